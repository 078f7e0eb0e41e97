/*
 * ViewGroup holding one CircleImageViewSupport whose image is an animated
 * MaterialProgressDrawable. Style attributes choose the circle size and the circle and progress
 * colors at construction. showProgress and hideProgress toggle the circle's visibility together
 * with the animation, while start and stop run the animation alone.
 */
package com.obtetor.chatui.widget.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import com.obtetor.chatui.R;

public class MaterialProgressBarSupport extends ViewGroup {

	private MaterialProgressDrawable progressDrawable;
	private CircleImageViewSupport circleView;

	public MaterialProgressBarSupport(Context context) {
		this(context, null);
	}

	public MaterialProgressBarSupport(Context context, AttributeSet attrs) {
		super(context, attrs);
		initAttrs(attrs);
	}

	private void initAttrs(AttributeSet attrs) {
		TypedArray a = getContext().obtainStyledAttributes(attrs,
				R.styleable.MaterialProgressBarSupport);

		// Passed as a radius that CircleImageViewSupport doubles, so 40 gives a 40 dp circle and
		// 56 a 56 dp one.
		int circleRadius = 40; // default
		// attribute 0: size, true for the small circle
		if (a.hasValue(0)) {
			boolean small = a.getBoolean(0, true);
			circleRadius = small ? 40 : 56;
		}
		int circleBgColor = 0xFFFAFAFA;
		// attribute 2: circle background color
		if (a.hasValue(2)) {
			circleBgColor = a.getColor(2, circleBgColor);
		}
		int progressColor = 0xFF000000;
		// attribute 1: progress color
		if (a.hasValue(1)) {
			progressColor = a.getColor(1, progressColor);
		}
		a.recycle();

		circleView = new CircleImageViewSupport(getContext(), circleBgColor, circleRadius / 2);
		progressDrawable = new MaterialProgressDrawable(getContext(), this);
		progressDrawable.setColorSchemeColors(new int[] { progressColor });
		circleView.setImageDrawable(progressDrawable);
		addView(circleView);
	}

	public void showProgress() {
		circleView.setVisibility(View.VISIBLE);
		// Alpha is set to full opacity before starting; hideProgress does not change it.
		progressDrawable.setAlpha(255);
		progressDrawable.start();
	}

	public void hideProgress() {
		circleView.setVisibility(View.GONE);
		progressDrawable.stop();
	}

	public void start() {
		progressDrawable.start();
	}

	public void stop() {
		progressDrawable.stop();
	}

	@Override
	protected void onLayout(boolean changed, int l, int t, int r, int b) {
		// The circle fills the group's own bounds, converted from parent coordinates to local
		// ones.
		circleView.layout(0, 0, r - l, b - t);
	}
}
