// Stand-in for the ColorSeekBar library: a colour bar of seed colours, and an optional alpha bar
// below it, picked by touch.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.LinearGradient;
import android.graphics.Paint;
import android.graphics.Shader;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ColorSeekBar extends View {

    private int[] seeds = {Color.BLACK, Color.WHITE};
    private int maxPosition = 100;
    private int colorPosition;
    private int alpha = 255;
    private boolean showAlphaBar;
    private float barHeight = 5, thumbHeight = 30, barMargin = 10;
    private OnColorChangeListener listener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /**
     * The bar's own XML attributes are not read here, unlike the library, which takes seeds,
     * maximum position and the alpha bar from them. Only the setters change these settings.
     */
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaxPosition(int maxPosition) {
        this.maxPosition = maxPosition;
        invalidate();
    }

    public void setColorSeeds(int arrayRes) {
        TypedArray array = getResources().obtainTypedArray(arrayRes);
        seeds = new int[array.length()];
        for (int i = 0; i < seeds.length; i++) {
            seeds[i] = array.getColor(i, 0);
        }
        array.recycle();
        invalidate();
    }

    public void setShowAlphaBar(boolean show) {
        showAlphaBar = show;
        invalidate();
    }

    /**
     * Sizes are used as raw pixels here, unlike the library, whose setBarHeight, setThumbHeight
     * and setBarMargin take dp and convert them.
     */
    public void setBarHeight(float px) {
        barHeight = px;
        invalidate();
    }

    public void setThumbHeight(float px) {
        thumbHeight = px;
        invalidate();
    }

    public void setBarMargin(float px) {
        barMargin = px;
        invalidate();
    }

    public void setOnColorChangeListener(OnColorChangeListener listener) {
        this.listener = listener;
    }

    /** The colour at the current position, channels interpolated between its two seeds. */
    private int getColor() {
        float p = maxPosition == 0 ? 0 : (float) colorPosition / maxPosition * (seeds.length - 1);
        int i = Math.min((int) p, seeds.length - 2);
        float t = p - i;
        int a = seeds[i], b = seeds[i + 1];
        return Color.argb(alpha, mix(Color.red(a), Color.red(b), t),
                mix(Color.green(a), Color.green(b), t), mix(Color.blue(a), Color.blue(b), t));
    }

    private static int mix(int from, int to, float t) {
        return Math.round(from + (to - from) * t);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float left = barMargin, right = getWidth() - barMargin;
        float y = showAlphaBar ? getHeight() / 4f : getHeight() / 2f;
        paint.setShader(new LinearGradient(left, 0, right, 0, seeds, null, Shader.TileMode.CLAMP));
        canvas.drawRect(left, y - barHeight / 2, right, y + barHeight / 2, paint);
        float radius = Math.min(thumbHeight, getHeight() / 2f) / 2;
        int color = getColor();
        paint.setShader(null);
        paint.setColor(color | 0xFF000000);
        canvas.drawCircle(left + (right - left) * colorPosition / Math.max(maxPosition, 1), y, radius, paint);
        if (showAlphaBar) {
            y = getHeight() * 3 / 4f;
            paint.setShader(new LinearGradient(left, 0, right, 0, color & 0xFFFFFF, color | 0xFF000000, Shader.TileMode.CLAMP));
            canvas.drawRect(left, y - barHeight / 2, right, y + barHeight / 2, paint);
            paint.setShader(null);
            paint.setColor(color);
            canvas.drawCircle(left + (right - left) * alpha / 255, y, radius, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int action = event.getActionMasked();
        if (action != MotionEvent.ACTION_DOWN && action != MotionEvent.ACTION_MOVE) {
            return true;
        }
        float f = (event.getX() - barMargin) / (getWidth() - 2 * barMargin);
        f = Math.max(0, Math.min(1, f));
        if (showAlphaBar && event.getY() >= getHeight() / 2f) {
            alpha = Math.round(f * 255);
        } else {
            colorPosition = Math.round(f * maxPosition);
        }
        invalidate();
        if (listener != null) {
            listener.onColorChangeListener(colorPosition, alpha, getColor());
        }
        return true;
    }

    public interface OnColorChangeListener {
        void onColorChangeListener(int colorBarPosition, int alphaBarPosition, int color);
    }
}
