/*
 * Draws a navigation icon that morphs from three horizontal bars into a left-pointing arrow as
 * progress goes from 0 to 1. The size is 24 dp converted to pixels; it serves as the intrinsic
 * width and height and scales each bar, and the stroke is a twelfth of it. setProgress stores the
 * value and invalidates, so the next draw uses it.
 */
package graphics;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;

/**
 * Three bars at progress 0 that turn into a left arrow at progress 1.
 */
public class ArrowDrawable extends Drawable {
    public float progress;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int size;

    public ArrowDrawable(Context context) {
        // At density 2 this gives 48 px, so the stroke is 4 px, the half-length 16.8 px and the
        // bar gap 12 px.
        size = Math.round(24 * context.getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
        paint.setStrokeWidth(size / 12f);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        Rect bounds = getBounds();
        float x = bounds.exactCenterX();
        float y = bounds.exactCenterY();
        float half = size * 0.35f;
        float gap = size * 0.25f;
        canvas.drawLine(x - half, y, x + half, y, paint);
        // The outer bars keep their left ends and swing their right ends in to form the head.
        float endX = x + half - progress * half;
        // At progress 0 the outer bars lie flat at plus or minus gap from the centre; at 1, startY
        // is 0 and endY is half, so each bar runs from the left tip to (x, y minus or plus half),
        // forming the head; at 0.5 with a 48 px size, endX is x+8.4, endY is 14.4 and startY is 6.
        float endY = gap + progress * (half - gap);
        float startY = gap - progress * gap;
        canvas.drawLine(x - half, y - startY, endX, y - endY, paint);
        canvas.drawLine(x - half, y + startY, endX, y + endY, paint);
    }

    @Override
    public int getIntrinsicWidth() {
        return size;
    }

    @Override
    public int getIntrinsicHeight() {
        return size;
    }

    @Override
    public void setAlpha(int alpha) {
        paint.setAlpha(alpha);
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        paint.setColorFilter(colorFilter);
    }

    @Override
    public int getOpacity() {
        // Translucent, because the anti-aliased strokes cover only part of the bounds.
        return PixelFormat.TRANSLUCENT;
    }
}
