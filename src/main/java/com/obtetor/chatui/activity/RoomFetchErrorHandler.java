/*
 * Hides the room details loading view when fetching the room fails, so that the view does not stay
 * on screen.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class RoomFetchErrorHandler implements Runnable {
	final RoomFetchTask parentTask;
	RoomFetchErrorHandler(RoomFetchTask roomFetchTask) {
		parentTask = roomFetchTask;
	}

	@Override
	public void run() {
		parentTask.activity.loadingView.setVisibility(View.INVISIBLE);
	}
}
