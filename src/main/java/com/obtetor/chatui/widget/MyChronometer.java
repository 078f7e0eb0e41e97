/*
 * A Chronometer whose parent class is always told that the window is visible, so changes in window
 * visibility do not pause its ticking.
 */
package com.obtetor.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Chronometer;

/**
 * 自定义计时器
 * 界面发生切换时计时不会被暂停
 */
public class MyChronometer extends Chronometer{



	public MyChronometer(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
	}

	public MyChronometer(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public MyChronometer(Context context) {
		super(context);
	}



	/**
	 * 重写onWindowVisibilityChanged（int visibility）
	 * 始终按可见处理，防止界面在发生切换时计时被暂停
	 */
	@Override
	protected void onWindowVisibilityChanged(int visibility) {
		// Any value, including GONE or INVISIBLE, is overwritten with VISIBLE before the
		// superclass sees it.
		visibility = View.VISIBLE;
		super.onWindowVisibilityChanged(visibility);

	}

}
