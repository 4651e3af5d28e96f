// Stand-in for the colour-picker library's colour wheel view.
package f.c.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import java.util.ArrayList;
import java.util.List;

public class c_2 extends View {
    public enum b { FLOWER, CIRCLE }

    public List<f_2> u = new ArrayList<>();
    public Integer[] l = new Integer[]{null, null, null, null, null};
    public int m;
    public LinearLayout z;
    private f.c.a.l.c_2 renderer = new f.c.a.l.c_2(b.FLOWER);
    private int density = 10, alpha = 255;
    private boolean border = true;
    private final float[] hsv = {0f, 0f, 1f};
    private f.c.a.m.c_2 lightnessSlider;
    private f.c.a.m.b alphaSlider;
    private EditText colorEdit;
    private final Paint borderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public c_2(Context context) {
        super(context);
        borderPaint.setStyle(Paint.Style.STROKE);
        borderPaint.setColor(Color.GRAY);
    }

    public void setRenderer(f.c.a.l.c_2 renderer) { this.renderer = renderer; invalidate(); }
    public void setDensity(int density) { this.density = density; invalidate(); }
    public void setShowBorder(boolean border) { this.border = border; invalidate(); }
    public Integer[] getAllColors() { return l; }
    public int getSelectedColor() { return l[m] == null ? Color.WHITE : l[m]; }

    public void setLightnessSlider(f.c.a.m.c_2 slider) {
        lightnessSlider = slider;
        if (slider != null) slider.link(this, getSelectedColor());
    }

    public void setAlphaSlider(f.c.a.m.b slider) {
        alphaSlider = slider;
        if (slider != null) slider.link(this, getSelectedColor());
    }

    public void setColorEdit(EditText edit) {
        colorEdit = edit;
        // This stub only makes the field visible; the library also attaches a text watcher to it,
        // so a colour typed there updates the picker.
        if (edit != null) edit.setVisibility(VISIBLE);
    }

    public void a(int color, boolean notify) {
        l[m] = color;
        alpha = Color.alpha(color);
        // Colours built from hsv keep it exactly; black keeps the old hue and saturation.
        if (color != Color.HSVToColor(alpha, hsv)) {
            float[] next = new float[3];
            Color.colorToHSV(color, next);
            if (next[2] > 0) { hsv[0] = next[0]; hsv[1] = next[1]; }
            hsv[2] = next[2];
        }
        if (lightnessSlider != null) lightnessSlider.setColor(color);
        if (alphaSlider != null) alphaSlider.setColor(color);
        if (colorEdit != null) colorEdit.setText(toHex(color, alphaSlider != null));
        if (z != null && m < z.getChildCount()) {
            ImageView image = z.getChildAt(m).findViewById(h_2.image_preview);
            if (image != null) image.setImageDrawable(new ColorDrawable(color));
        }
        if (notify) for (f_2 listener : u) listener.a(color);
        invalidate();
    }

    public void setLightness(float value) { hsv[2] = value; a(Color.HSVToColor(alpha, hsv), true); }
    public void setAlphaValue(float value) { alpha = Math.round(value * 255); a(Color.HSVToColor(alpha, hsv), true); }

    public static String toHex(int color, boolean alpha) {
        return alpha ? String.format("#%08X", color) : String.format("#%06X", color & 0xFFFFFF);
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        boolean free = MeasureSpec.getMode(widthSpec) == MeasureSpec.UNSPECIFIED;
        int size = MeasureSpec.getSize(free ? heightSpec : widthSpec);
        setMeasuredDimension(size, size);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = getWidth() / 2f;
        renderer.a(canvas, getWidth(), density);
        if (border) canvas.drawCircle(half, half, half - 1, borderPaint);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action > MotionEvent.ACTION_MOVE) return super.onTouchEvent(event); // DOWN, UP, MOVE are 0..2
        float[] picked = new float[3];
        Color.colorToHSV(renderer.a(event.getX(), event.getY(), getWidth(), density), picked);
        hsv[0] = picked[0];
        hsv[1] = picked[1];
        a(Color.HSVToColor(alpha, hsv), true);
        return true;
    }
}
