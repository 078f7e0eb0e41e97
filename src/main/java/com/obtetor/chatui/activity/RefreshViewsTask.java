/*
 * Final UI-thread step of loading courses: it redraws the course and class grids from the refilled
 * lists and dismisses the loading dialog.
 */
package com.obtetor.chatui.activity;

class RefreshViewsTask implements Runnable {
	final CourseListCallback callback;
	
	RefreshViewsTask(CourseListCallback callback){
		this.callback = callback;
	}

	@Override
	public void run() {
		callback.activity.courseAdapter.notifyDataSetChanged();
		callback.activity.classAdapter.notifyDataSetChanged();
		callback.activity.loadingDialog.dismiss();
		
	}
}
