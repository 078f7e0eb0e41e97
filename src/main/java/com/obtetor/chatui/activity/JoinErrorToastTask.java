/*
 * Hides the progress bar of the LoadGroupRunnable's activity and shows a long toast made of
 * message followed directly by the exception's message, with no separator added.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.Toast;

import com.easemob.exceptions.EaseMobException;

class JoinErrorToastTask implements Runnable {
	final LoadGroupRunnable parent;
	final String message;
	final EaseMobException exception;

	JoinErrorToastTask(LoadGroupRunnable parent1, String message1, EaseMobException e2) {
		parent = parent1;
		message = message1;
		exception = e2;
	}

	@Override
	public void run() {
		parent.activity.progressBar.setVisibility(View.INVISIBLE);
		Toast.makeText(parent.activity, message + exception.getMessage(), Toast.LENGTH_LONG).show();
	}
}
