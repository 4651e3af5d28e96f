// Stand-in for the colour-picker library's lightness slider.
package f.c.a.m;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.view.MotionEvent;
import android.view.View;

public class c_2 extends View {
    protected int color = Color.WHITE;
    protected float value = 1f;
    protected f.c.a.c_2 picker;
    private boolean border = true;
    private final Paint bar = new Paint(Paint.ANTI_ALIAS_FLAG), line = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(Context context) {
        super(context);
        line.setStyle(Paint.Style.STROKE);
        line.setStrokeWidth(2f);
        line.setColor(Color.GRAY);
    }

    public void setColor(int color) { this.color = color; value = valueOf(color); invalidate(); }
    public void setShowBorder(boolean border) { this.border = border; invalidate(); }
    public void link(f.c.a.c_2 picker, int color) { this.picker = picker; setColor(color); }
    protected int startColor() { return Color.BLACK; }
    protected void apply(float value) { picker.setLightness(value); }

    protected float valueOf(int color) {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        return hsv[2];
    }

    protected int endColor() {
        float[] hsv = new float[3];
        Color.colorToHSV(color, hsv);
        hsv[2] = 1f;
        return Color.HSVToColor(hsv);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight(), pad = h / 2f, right = getWidth() - pad;
        bar.setShader(new LinearGradient(pad, 0, right, 0, startColor(), endColor(), Shader.TileMode.CLAMP));
        canvas.drawRect(pad, h / 4f, right, h * 3f / 4f, bar);
        if (border) canvas.drawRect(pad, h / 4f, right, h * 3f / 4f, line);
        canvas.drawCircle(pad + value * (right - pad), h / 2f, h / 3f, line);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getActionMasked() > MotionEvent.ACTION_MOVE) return super.onTouchEvent(event);
        float pad = getHeight() / 2f, span = getWidth() - 2 * pad;
        value = span <= 0 ? 0f : Math.max(0f, Math.min(1f, (event.getX() - pad) / span));
        if (picker != null) apply(value);
        invalidate();
        return true;
    }
}
