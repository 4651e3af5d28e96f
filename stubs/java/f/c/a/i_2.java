// Stand-in for the colour-picker library's layout ids.
package f.c.a;

public final class i_2 {
    public static final int color_edit = f.c.a.R.layout.color_edit;
    public static final int color_preview = f.c.a.R.layout.color_preview;
    public static final int color_selector = f.c.a.R.layout.color_selector;
}
