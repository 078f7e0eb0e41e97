/*
 * Keeps one Matrix as the image matrix. refresh() resets it to fit the view and centres the
 * picture. Pinch scaling from the ScaleGestureDetector and one-finger panning are applied on top
 * of it, and keepInside() realigns the picture after each change. Zoom is the matrix's x scale
 * divided by the fit scale, so 1 is the fitted picture. isZoomed() uses it to decide whether drags
 * pan the picture and whether lifting the finger counts as a click.
 */
package com.obtetor.chatui.widget.gestureimage;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.widget.ImageView;

/**
 * Image view that fits its picture to the view and lets two fingers zoom it (1x to 4x) and one
 * finger move a zoomed picture within its edges; refresh() fits it again.
 */
public class GestureImageView extends ImageView implements ScaleGestureDetector.OnScaleGestureListener {
	private static final float MAX_ZOOM = 4f;

	private final Matrix matrix = new Matrix();
	private final ScaleGestureDetector scaleDetector;
	/**
	 * The fit scale from the last refresh that found both a size and a drawable; otherwise the
	 * earlier value stays.
	 */
	private float baseScale = 1f;
	private float lastX;
	private float lastY;

	public GestureImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setScaleType(ScaleType.MATRIX);
		scaleDetector = new ScaleGestureDetector(context, this);
	}

	/** Fits the picture to the view again, centred, at no zoom. */
	public void refresh() {
		Drawable drawable = getDrawable();
		matrix.reset();
		if (drawable != null && getWidth() > 0 && drawable.getIntrinsicWidth() > 0) {
			int dw = drawable.getIntrinsicWidth();
			int dh = drawable.getIntrinsicHeight();
			// Example: a 1080x1920 view and a 2000x1000 drawable give min(0.54, 1.92) = 0.54. The
			// picture becomes 1080x540 and is shifted down by 690 to centre it.
			baseScale = Math.min(getWidth() / (float) dw, getHeight() / (float) dh);
			matrix.postScale(baseScale, baseScale);
			matrix.postTranslate((getWidth() - dw * baseScale) / 2, (getHeight() - dh * baseScale) / 2);
		}
		setImageMatrix(matrix);
	}

	/** Zoom relative to the fitted picture. */
	float getZoom() {
		float[] values = new float[9];
		matrix.getValues(values);
		// MSCALE_X equals the scale only while the matrix has no rotation or skew, and nothing
		// here adds either.
		return values[Matrix.MSCALE_X] / baseScale;
	}

	boolean isZoomed() {
		// The small margin above 1 keeps float drift after zooming back out from counting as
		// zoomed.
		return getZoom() > 1.01f;
	}

	@Override
	public void setImageDrawable(Drawable drawable) {
		super.setImageDrawable(drawable);
		// Guards calls made from the ImageView constructor, which can run before this class's
		// field initialisers have set the matrix.
		if (matrix != null) {
			refresh();
		}
	}

	@Override
	protected void onSizeChanged(int w, int h, int oldw, int oldh) {
		super.onSizeChanged(w, h, oldw, oldh);
		refresh();
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// The detector sees every event first, so isInProgress below reflects the current event.
		scaleDetector.onTouchEvent(event);
		switch (event.getActionMasked()) {
		case MotionEvent.ACTION_DOWN:
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_MOVE:
			// Pans only with one pointer, no pinch in progress and a zoomed picture. The last
			// position is updated in every case, so a pan that starts later does not jump.
			if (event.getPointerCount() == 1 && !scaleDetector.isInProgress() && isZoomed()) {
				matrix.postTranslate(event.getX() - lastX, event.getY() - lastY);
				keepInside();
			}
			lastX = event.getX();
			lastY = event.getY();
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// When a finger lifts, tracking moves to a pointer that is still down, so the next
			// one-finger move does not jump.
			int index = event.getActionIndex() == 0 ? 1 : 0;
			lastX = event.getX(index);
			lastY = event.getY(index);
			break;
		case MotionEvent.ACTION_UP:
			if (!isZoomed()) {
				performClick();
			}
			break;
		}
		// Always claims the event, so this view receives the whole gesture.
		return true;
	}

	@Override
	public boolean onScale(ScaleGestureDetector detector) {
		float zoom = getZoom();
		float factor = detector.getScaleFactor();
		// Clamps the factor so the zoom stays between 1 and 4. At zoom 3, a factor of 1.5 becomes
		// 4/3, giving zoom 4.
		factor = Math.max(1f / zoom, Math.min(MAX_ZOOM / zoom, factor));
		matrix.postScale(factor, factor, detector.getFocusX(), detector.getFocusY());
		keepInside();
		return true;
	}

	@Override
	public boolean onScaleBegin(ScaleGestureDetector detector) {
		return true;
	}

	@Override
	public void onScaleEnd(ScaleGestureDetector detector) {
	}

	/** A picture larger than the view covers it, a smaller one stays centred. */
	private void keepInside() {
		Drawable drawable = getDrawable();
		if (drawable == null) {
			return;
		}
		RectF rect = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
		matrix.mapRect(rect);
		// On each axis, a picture no larger than the view is centred. A larger one has any gap at
		// an edge closed: for example, 1500 wide in a 1080 view with left at 100 gives dx = -100.
		float dx = rect.width() <= getWidth() ? getWidth() / 2f - rect.centerX()
				: rect.left > 0 ? -rect.left : rect.right < getWidth() ? getWidth() - rect.right : 0;
		float dy = rect.height() <= getHeight() ? getHeight() / 2f - rect.centerY()
				: rect.top > 0 ? -rect.top : rect.bottom < getHeight() ? getHeight() - rect.bottom : 0;
		matrix.postTranslate(dx, dy);
		setImageMatrix(matrix);
	}
}
