// Stand-in for the colour-picker library's dimension ids.
package f.c.a;

public final class g_2 {
    public static final int default_slider_height = f.c.a.R.dimen.default_slider_height;
}
