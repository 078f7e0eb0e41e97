/*
 * Draws a spinner: a round-capped three-quarter arc whose start angle comes from an endless
 * ValueAnimator. start and stop run and cancel the animator. Each animation frame stores the angle
 * and redraws both the drawable and its host view.
 */
package com.obtetor.chatui.widget.view;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.ColorFilter;
import android.graphics.Paint;
import android.graphics.PixelFormat;
import android.graphics.RectF;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.view.animation.LinearInterpolator;

/**
 * Spinner drawable: a three-quarter arc that turns while started, in the first scheme colour.
 */
class MaterialProgressDrawable extends Drawable implements Animatable, ValueAnimator.AnimatorUpdateListener {
	private final View parent;
	private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
	private final ValueAnimator animator = ValueAnimator.ofFloat(0f, 360f);
	private final int size;
	private float rotation;

	MaterialProgressDrawable(Context context, View parent) {
		this.parent = parent;
		float density = context.getResources().getDisplayMetrics().density;
		// 40 dp and 3 dp in pixels, so density 2 gives a size of 80 px and a stroke of 6 px.
		size = (int) (40 * density);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(3 * density);
		paint.setStrokeCap(Paint.Cap.ROUND);
		animator.setDuration(1000);
		// One steady turn from 0 to 360 degrees per second, repeated until stop.
		animator.setRepeatCount(ValueAnimator.INFINITE);
		animator.setInterpolator(new LinearInterpolator());
		animator.addUpdateListener(this);
	}

	public void setColorSchemeColors(int[] colors) {
		// Only the first colour is used, and the array must hold at least one or indexing it
		// throws.
		paint.setColor(colors[0]);
	}

	@Override
	public void draw(Canvas canvas) {
		RectF arc = new RectF(getBounds());
		float inset = size / 4f;
		// The arc sits a quarter of the size in from each edge, so 80 px bounds with size 80 give
		// a 40 px circle inset by 20 px.
		arc.inset(inset, inset);
		// Starts at the current rotation and sweeps 270 degrees, leaving a quarter-circle gap.
		canvas.drawArc(arc, rotation, 270f, false, paint);
	}

	@Override
	public void onAnimationUpdate(ValueAnimator animation) {
		rotation = (Float) animation.getAnimatedValue();
		invalidateSelf();
		// Also invalidates the host view, so it redraws even when the drawable has no callback
		// set.
		parent.invalidate();
	}

	@Override
	public void start() {
		animator.start();
	}

	@Override
	public void stop() {
		// cancel leaves rotation at its last value, so a stopped spinner keeps its angle.
		animator.cancel();
	}

	@Override
	public boolean isRunning() {
		return animator.isRunning();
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
		return PixelFormat.TRANSLUCENT;
	}
}
