package com.obtetor.chatui.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.view.View;

/**
 * Overlay of the picture clipper: dims everything but a centred square frame (nine tenths of the
 * width) in the area below the top bar, and tells its listener once the frame is known.
 */
public class ClipView extends View {
	private final Paint dimPaint = new Paint();
	private final Paint borderPaint = new Paint();
	private int topBarHeight;
	private int clipWidth;
	private int clipLeft;
	private int clipTop;
	private ClipReadyListener listener;
	private boolean told;

	public ClipView(Context context) {
		super(context);
		dimPaint.setColor(0xAA000000);
		borderPaint.setColor(Color.WHITE);
		borderPaint.setStyle(Paint.Style.STROKE);
		borderPaint.setStrokeWidth(2);
	}

	public void setCustomTopBarHeight(int height) {
		topBarHeight = height;
	}

	public int getCustomTopBarHeight() {
		return topBarHeight;
	}

	public void setClipCallback(ClipReadyListener listener) {
		this.listener = listener;
	}

	/** Works the frame out again from the view's size. */
	public void refresh() {
		clipWidth = getWidth() * 9 / 10;
		clipLeft = (getWidth() - clipWidth) / 2;
		clipTop = topBarHeight + (getHeight() - topBarHeight - clipWidth) / 2;
		invalidate();
	}

	public int getClipWidth() {
		return clipWidth;
	}

	public int getClipHeight() {
		return clipWidth;
	}

	public int getClipLeftMargin() {
		return clipLeft;
	}

	public int getClipTopMargin() {
		return clipTop;
	}

	@Override
	protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		refresh();
		if (!told && listener != null) {
			told = true;
			listener.onClipReady();
		}
	}

	@Override
	protected void onDraw(Canvas canvas) {
		int right = clipLeft + clipWidth;
		int bottom = clipTop + clipWidth;
		canvas.drawRect(0, topBarHeight, getWidth(), clipTop, dimPaint);
		canvas.drawRect(0, clipTop, clipLeft, bottom, dimPaint);
		canvas.drawRect(right, clipTop, getWidth(), bottom, dimPaint);
		canvas.drawRect(0, bottom, getWidth(), getHeight(), dimPaint);
		canvas.drawRect(clipLeft, clipTop, right, bottom, borderPaint);
	}
}
