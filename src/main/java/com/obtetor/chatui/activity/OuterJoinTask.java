/*
 * Wraps a call to the owning LoadGroupRunnable's activity.onNotify in a Runnable, so it can be
 * handed to APIs that take one.
 */
package com.obtetor.chatui.activity;

class OuterJoinTask implements Runnable {
	final LoadGroupRunnable owner;

	OuterJoinTask(LoadGroupRunnable o1) {
		owner = o1;
	}

	@Override
	public void run() {
		owner.activity.onNotify();
	}
}
