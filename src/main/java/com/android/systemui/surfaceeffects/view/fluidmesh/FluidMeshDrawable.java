/*
 * Paints a fluid mesh shader as a circle inscribed in the drawable's bounds, and works out the
 * shader's time each frame from the clock rather than from animator values. onBoundsChange feeds
 * the resolution uniform, start() records the start time and runs the animator, and isRunning()
 * mirrors that animator. The public paint, shader and animator fields must be assigned before any
 * bounds change, draw or start.
 */
package com.android.systemui.surfaceeffects.view.fluidmesh;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;

import com.android.systemui.surfaceeffects.core.fluidmesh.FluidMeshShader;

public final class FluidMeshDrawable extends Drawable implements Animatable {
    // 0 until the first start()
    public long startTimeMillis;

    public Paint paint;
    public FluidMeshShader shader;
    public ValueAnimator animator;

    // Offset added to the shader time
    public float seed;

    @Override
    public void draw(Canvas canvas) {
        // Software canvases draw nothing, because RuntimeShader only renders on
        // hardware-accelerated canvases.
        if (!canvas.isHardwareAccelerated()) {
            return;
        }
        // uTime is the seconds since start(), offset by the seed.
        float progress = (SystemClock.elapsedRealtime() - startTimeMillis) / 1000.0f;
        // For example, 2.5 s after start with seed 0.5 gives uTime 3.0. Before the first start,
        // progress is the whole elapsed realtime.
        shader.setFloatUniform("uTime", progress + seed);
        // Half the shorter side, so 200x100 bounds give radius 50 and the circle fits inside them.
        float radius = (getBounds().width() > getBounds().height()) ? getBounds().height() / 2.0f : getBounds().width() / 2.0f;
        canvas.drawCircle(getBounds().exactCenterX(), getBounds().exactCenterY(), radius, paint);
    }

    @Override
    public void onBoundsChange(Rect bounds) {
        super.onBoundsChange(bounds);
        float width = bounds.width();
        float height = bounds.height();
        // Keep the resolution at least 1x1, the shader divides by it.
        shader.setFloatUniform("uResolution", width < 1.0f ? 1.0f : width, height < 1.0f ? 1.0f : height);
    }

    @Override
    public void setAlpha(int alpha) {
        this.paint.setAlpha(alpha);
        invalidateSelf();
    }

    @Override
    public void setColorFilter(ColorFilter colorFilter) {
        this.paint.setColorFilter(colorFilter);
        invalidateSelf();
    }

    @Override
    public int getOpacity() {
        // Translucent because the corners outside the circle stay undrawn.
        return PixelFormat.TRANSLUCENT;
    }

    @Override
    public void start() {
        // Without this guard a repeated start would reset startTimeMillis and make the animation
        // time jump back.
        if (isRunning()) {
            return;
        }
        startTimeMillis = SystemClock.elapsedRealtime();
        animator.start();
    }

    @Override
    public void stop() {
        // startTimeMillis is kept, so a draw after stopping still measures time from the last
        // start.
        if (isRunning()) {
            animator.cancel();
        }
    }

    @Override
    public boolean isRunning() {
        return animator.isRunning();
    }
}
