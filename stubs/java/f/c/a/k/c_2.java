// Stand-in for the colour-picker library's dialog builder.
package f.c.a.k;

import android.content.Context;
import android.graphics.Color;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.appcompat.app.AlertDialog;

public class c_2 {
    public AlertDialog.Builder a;
    public LinearLayout b;
    public f.c.a.c_2 c;
    public f.c.a.m.c_2 d;
    public f.c.a.m.b e;
    public EditText f_4;
    public LinearLayout g;
    public boolean h = true, i = true, j = true, k = false, l = false;
    public int m = 1;
    public Integer[] p = new Integer[]{null, null, null, null, null};

    public c_2(Context context) {
        a = new AlertDialog.Builder(context);
        b = new LinearLayout(a.getContext());
        b.setOrientation(LinearLayout.VERTICAL);
        c = new f.c.a.c_2(a.getContext());
        b.addView(c, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
        a.setView(b);
    }

    public Integer b(Integer[] colours) {
        int index = 0;
        for (int n = 0; n < colours.length; n++) if (colours[n] != null) index = n;
        return index;
    }

    public int a(Integer[] colours) {
        Integer color = colours[b(colours)];
        return color == null ? Color.WHITE : color;
    }

    public static int a(Context context, int dimenResId) {
        return context.getResources().getDimensionPixelSize(dimenResId);
    }
}
