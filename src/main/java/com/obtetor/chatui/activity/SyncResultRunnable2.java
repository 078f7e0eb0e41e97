/*
 * Carries a sync result flag to the UI thread and passes it to the fragment's handleLoadResult.
 */
package com.obtetor.chatui.activity;

class SyncResultRunnable2 implements Runnable {
	final SyncListener listener;
	final boolean success;

	SyncResultRunnable2(SyncListener syncListener, boolean state) {
		this.listener = syncListener;
		success = state;
	}

	@Override
	public void run() {
		listener.owner.handleLoadResult(success);
	}
}
