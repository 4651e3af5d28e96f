// Stand-in for the colour-picker library's wheel renderer.
package f.c.a.l;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

public class c_2 {
    private final f.c.a.c_2.b type;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(f.c.a.c_2.b type) { this.type = type; }

    // Ring n sits n * unit from the centre; the last of the density rings is the rim.
    public void a(Canvas canvas, int size, int density) {
        int rings = Math.max(2, density);
        float half = size / 2f, unit = half / rings;
        for (int n = 0; n < rings; n++) {
            float t = n / (float) (rings - 1);
            float dot = unit * (type == f.c.a.c_2.b.FLOWER ? 0.25f + 0.75f * t : 0.4f);
            int count = Math.max(1, Math.round((float) (2 * Math.PI * n)));
            for (int j = 0; j < count; j++) {
                double angle = 2 * Math.PI * j / count;
                paint.setColor(Color.HSVToColor(new float[]{(float) Math.toDegrees(angle), t, 1f}));
                canvas.drawCircle(half + (float) (n * unit * Math.cos(angle)), half - (float) (n * unit * Math.sin(angle)), dot, paint);
            }
        }
    }

    public int a(float x, float y, int size, int density) {
        int rings = Math.max(2, density);
        float half = size / 2f, rim = half * (rings - 1) / rings;
        double dx = x - half, dy = half - y, degrees = Math.toDegrees(Math.atan2(dy, dx));
        float hue = (float) (degrees < 0 ? degrees + 360 : degrees);
        float sat = rim <= 0 ? 0f : (float) Math.min(1, Math.hypot(dx, dy) / rim);
        return Color.HSVToColor(new float[]{hue, sat, 1f});
    }
}
