/*
 * Draws an image over a filled circle whose color is given at construction and can be changed with
 * setBackgroundColor. From Lollipop on it uses elevation for the shadow. On earlier releases it
 * paints a shadow layer in software, pads the image by shadowRadius, and grows its measured size
 * by the same amount on each side. Animation start and end are forwarded to an optional listener.
 */
package com.obtetor.chatui.widget.view;

import android.content.Context;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.OvalShape;
import android.os.Build;
import android.support.v4.view.ViewCompat;
import android.view.View;
import android.view.animation.Animation;
import android.widget.ImageView;

/**
 * Circular image view that draws its own shadow before Lollipop.
 */
public class CircleImageViewSupport extends ImageView {
	private Animation.AnimationListener animationListener;
	int shadowRadius;

	public CircleImageViewSupport(Context context, int color, float radius) {
		super(context);
		ShapeDrawable circle;
		final float density = getContext().getResources().getDisplayMetrics().density;
		// radius is in dp: 20 at density 2 gives an 80 px diameter.
		final int diameter = (int) (radius * density * 2);
		final int shadowYOffset = (int) (1.75f * density);
		final int shadowXOffset = (int) (0f * density);
		shadowRadius = (int) (3.5f * density);

		if (isLollipopOrLater()) {
			circle = new ShapeDrawable(new OvalShape());
			ViewCompat.setElevation(this, density * 4);
		} else {
			OvalShadow oval = new OvalShadow(this, shadowRadius, diameter);
			circle = new ShapeDrawable(oval);

			// Paint shadow layers on shapes are drawn only in software rendering, so the layer
			// type is switched before the shadow is set.
			ViewCompat.setLayerType(this, View.LAYER_TYPE_SOFTWARE, circle.getPaint());
			circle.getPaint().setShadowLayer(shadowRadius, shadowXOffset,
					shadowYOffset, 0x1E000000);
			int padding = shadowRadius;
			// set padding so the inner image sits correctly within the shadow.
			setPadding(padding, padding, padding, padding);
		}
		circle.getPaint().setColor(color);
		setBackgroundDrawable(circle);
	}

	private boolean isLollipopOrLater() {
		return Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP;
	}

	@Override
	public void onAnimationEnd() {
		super.onAnimationEnd();
		if (animationListener != null) {
			animationListener.onAnimationEnd(getAnimation());
		}
	}

	@Override
	public void onAnimationStart() {
		super.onAnimationStart();
		if (animationListener != null) {
			animationListener.onAnimationStart(getAnimation());
		}
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		// With a shadowRadius of 7 px, a 100 px measurement becomes 114 px.
		if (!isLollipopOrLater()) {
			// Leave room for the shadow on every side.
			setMeasuredDimension(getMeasuredWidth() + shadowRadius * 2,
					getMeasuredHeight() + shadowRadius * 2);
		}
	}

	public void setAnimationListener(Animation.AnimationListener listener) {
		animationListener = listener;
	}

	@Override
	public void setBackgroundColor(int color) {
		// Only a ShapeDrawable background is recolored; with any other background the call has no
		// effect, and View's own behaviour is not used.
		if (getBackground() instanceof ShapeDrawable) {
			((ShapeDrawable) getBackground()).getPaint().setColor(color);
		}
	}

	public void setBackgroundColorRes(int colorRes) {
		setBackgroundColor(getContext().getResources().getColor(colorRes));
	}

}
