/*
 * ListView measured with an AT_MOST height of Integer.MAX_VALUE >> 2, the largest size that fits
 * beside MeasureSpec's two mode bits, so it reports the full height of all rows.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

public class BaseListView extends ListView {
	public BaseListView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	@Override
	protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
		int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
				MeasureSpec.AT_MOST);
		super.onMeasure(widthMeasureSpec, expandSpec);
	}
}
