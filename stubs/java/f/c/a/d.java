// Stand-in for the colour-picker library's preview click handler.
package f.c.a;

import android.view.View;

public class d implements View.OnClickListener {
    private final c_2 picker;

    public d(c_2 picker) { this.picker = picker; }

    @Override
    public void onClick(View v) {
        picker.m = (Integer) v.getTag();
        picker.a(picker.getSelectedColor(), true);
    }
}
