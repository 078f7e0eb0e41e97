/*
 * Timer task that, each time it fires, sends message code 1 to the handler of the activity reached
 * through the owner's callback chain.
 */
package com.obtetor.chatui.activity;

import android.os.Message;

import java.util.TimerTask;

class RefreshTimerTask extends TimerTask {

	final MembersSyncRunnable owner;

	RefreshTimerTask(MembersSyncRunnable parent) {
		this.owner = parent;
	}

	@Override
	public void run() {
		Message msg = new Message();
		msg.what = 1;
		owner.callback.responseHandler.task.activity.handler.sendMessage(msg);
	}
}
