// Stand-in for the colour-picker library's alpha slider.
package f.c.a.m;

import android.content.Context;
import android.graphics.Color;

public class b extends c_2 {
    public b(Context context) { super(context); }

    @Override protected float valueOf(int color) { return Color.alpha(color) / 255f; }
    @Override protected int startColor() { return color & 0x00FFFFFF; }
    @Override protected int endColor() { return color | 0xFF000000; }
    @Override protected void apply(float value) { picker.setAlphaValue(value); }
}
