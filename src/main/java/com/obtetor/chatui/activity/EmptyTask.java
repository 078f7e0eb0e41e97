/*
 * Runnable bound to a course-list callback; its run method has no body.
 */
package com.obtetor.chatui.activity;

class EmptyTask implements Runnable{
	final CourseListCallback callback;
	
	EmptyTask(CourseListCallback callback){
		this.callback = callback;
	}
	@Override
	public void run() {
		
	}
}
