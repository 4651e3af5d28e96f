// Stand-in for the colour-picker library's colour-changed listener.
package f.c.a;

public interface f_2 {
    void a(int color);
}
