package com.obtetor.chatui.widget.scheduleView;

import com.easemob.EMValueCallBack;

import java.util.List;

/**
 * Hands the synced schedule (or the error) to the schedule screen on its UI thread.
 */
class ScheduleCallback implements EMValueCallBack, Runnable {
	final ScheduleActivity activity;
	private List courses;
	private String error;

	ScheduleCallback(ScheduleActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onSuccess(Object value) {
		courses = (List) value;
		activity.runOnUiThread(this);
	}

	@Override
	public void onError(int code, String message) {
		error = message;
		activity.runOnUiThread(this);
	}

	@Override
	public void run() {
		if (courses != null) {
			activity.showCourses(courses);
		} else {
			activity.showError(error);
		}
	}
}
