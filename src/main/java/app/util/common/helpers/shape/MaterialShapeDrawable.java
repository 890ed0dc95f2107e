/*
 * A drawable that fills its whole bounds with one anti-aliased paint and keeps elevation values in
 * a separate state object. Alpha and colour filter changes go straight to that paint and then ask
 * for a redraw. draw does not read the elevation state, so updateZ only asks for a redraw.
 */
package app.util.common.helpers.shape;

import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.drawable.Drawable;

import app.util.common.helpers.elevation.ElevationOverlayProvider;

/**
 * A filled background whose elevation, its own and its parents', is kept in its state.
 */
public class MaterialShapeDrawable extends Drawable {
    public static class MaterialShapeDrawableState {
        public float elevation;
        public float parentAbsoluteElevation;
        public ElevationOverlayProvider elevationOverlayProvider;
    }

    public final MaterialShapeDrawableState drawableState = new MaterialShapeDrawableState();
    public final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    /** Redraws after a change of elevation. */
    public void updateZ() {
        invalidateSelf();
    }

    @Override
    public void draw(Canvas canvas) {
        canvas.drawRect(getBounds(), fillPaint);
    }

    @Override
    public void setAlpha(int alpha) {
        fillPaint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        fillPaint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // TRANSLUCENT, since setAlpha can make the fill less than fully opaque.
        return PixelFormat.TRANSLUCENT;
    }
}
