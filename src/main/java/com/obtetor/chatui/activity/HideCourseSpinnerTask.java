/*
 * UI-thread task that hides the class section when the first course has no classes, skipping the
 * change if classLayout is null.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class HideCourseSpinnerTask implements Runnable{
	final CourseListCallback callback;
	
	HideCourseSpinnerTask(CourseListCallback callback){
		this.callback = callback;
	}
	
	@Override
	public void run() {
		if(callback.activity.classLayout!=null){
			callback.activity.classLayout.setVisibility(View.GONE);
		}
	}
	
}
