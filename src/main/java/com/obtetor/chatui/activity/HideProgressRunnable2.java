/*
 * Hides the conversation fragment's connection bar once connected; GONE also frees its space in
 * the layout.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class HideProgressRunnable2 implements Runnable{
	final MainConnectionListener listener;

	HideProgressRunnable2(MainConnectionListener listener) {
		this.listener = listener;
	}

	/**
	 * 关闭加载中的进度条
	 */
	@Override
	public void run() {

		listener.activity.conversationFragment.connectionLayout.setVisibility(View.GONE);
	}
}
