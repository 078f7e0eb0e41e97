/*
 * Failure path of JoinGroupTask: it dismisses the shared loading dialog and shows errorPrefix
 * followed by the exception message as a short toast.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.easemob.exceptions.EaseMobException;

class JoinGroupFailureTask implements Runnable {
	final EaseMobException exception;
	final JoinGroupTask parent;

	JoinGroupFailureTask(JoinGroupTask parent1, EaseMobException e1) {
		parent = parent1;
		exception = e1;
	}

	@Override
	public void run() {
		parent.dialog.dismissDialog();
		Toast.makeText(parent.activity, parent.errorPrefix + exception.getMessage(), Toast.LENGTH_SHORT).show();
	}
}
