/*
 * Runs on the UI thread after the course list fails to load. It dismisses the loading dialog,
 * hides the course, class and submit sections, and makes the submit button unclickable. It then
 * toasts the error message and shows a LoadingDialog set to type 0.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.view.LoadingDialog;

class CourseListErrorTask implements Runnable {
	final CourseListCallback callback;
	final String message;
	
	CourseListErrorTask(CourseListCallback callback2, String message) {
		callback = callback2;
		this.message = message;
	}

	@Override
	public void run() {
		callback.activity.loadingDialog.dismiss();
		callback.activity.courseLayout.setVisibility(View.GONE);
		callback.activity.classLayout.setVisibility(View.GONE);
		callback.activity.submitLayout.setVisibility(View.GONE);
		callback.activity.submitButton.setClickable(false);
		ToastUtils.showShortToast(callback.activity, message);
		LoadingDialog.show(callback.activity).setType(0);
	}
}
