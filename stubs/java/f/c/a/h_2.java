// Stand-in for the colour-picker library's view ids.
package f.c.a;

public final class h_2 {
    public static final int image_preview = f.c.a.R.id.image_preview;
}
