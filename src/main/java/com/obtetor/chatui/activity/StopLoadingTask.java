/*
 * Cleans up on the UI thread after a failed page load. It dismisses the retry dialog, clears the
 * adapter's loading state and stops the refresh spinner.
 */
package com.obtetor.chatui.activity;

class StopLoadingTask implements Runnable {
	
	final ListLoadCallback owner;

	StopLoadingTask(ListLoadCallback ownerX) {
		owner = ownerX;
	}

	public void run() {

		owner.owner.owner.activity.retryDialog.dismiss();
		owner.owner.owner.activity.adapter.setLoading(false);
		owner.owner.owner.activity.refreshLayout.setRefreshing(false);
	}
}
