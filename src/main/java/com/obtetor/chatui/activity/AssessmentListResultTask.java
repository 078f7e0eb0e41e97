package com.obtetor.chatui.activity;

import java.util.LinkedHashMap;

/**
 * Hands one batch of assessments to AssessmentListCallback on the UI thread, where the activity's
 * list and its adapter are used.
 */
class AssessmentListResultTask implements Runnable {

	final AssessmentListCallback owner;

	final LinkedHashMap pairs;

	AssessmentListResultTask(AssessmentListCallback ownerX, LinkedHashMap pairsX) {
		owner = ownerX;
		pairs = pairsX;
	}

	public void run() {

		owner.handleResult(pairs);
	}
}
