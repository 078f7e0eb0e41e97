/*
 * Hides the activity's noticeDot while keeping its layout space. AssessmentListCallback posts this
 * first when a batch arrives.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class HideEmptyViewTask implements Runnable {
	
	final AssessmentListCallback owner;

	HideEmptyViewTask(AssessmentListCallback ownerX) {
		owner = ownerX;
	}

	public void run() {

		owner.activity.noticeDot.setVisibility(View.INVISIBLE);
	}
}
