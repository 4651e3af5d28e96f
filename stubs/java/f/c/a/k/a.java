// Stand-in for the colour-picker library's OK listener.
package f.c.a.k;

import android.content.DialogInterface;

public interface a {
    void a(DialogInterface dialog, int selectedColor, Integer[] allColors);
}
