/*
 * Applies a loaded page on the UI thread. It appends the items to the shared data list, stops
 * refreshing, dismisses the retry dialog, scrolls to pageIndex and redraws.
 */
package com.obtetor.chatui.activity;

class RefreshDoneTask implements Runnable {
	
	final ListLoadCallback owner;

	RefreshDoneTask(ListLoadCallback ownerX) {
		owner = ownerX;
	}

	public void run() {

		owner.owner.owner.activity.dataList.addAll(owner.items);
		owner.owner.owner.activity.refreshLayout.setRefreshing(false);
		// A short page, e.g. 7 items against a pageSize of 10, calls setState(false, true).
		if (owner.items.size() < owner.owner.owner.activity.pageSize) {
			owner.owner.owner.activity.adapter.setState(false, true);
		}
		owner.owner.owner.activity.retryDialog.dismiss();
		owner.owner.owner.activity.recyclerView.scrollToPosition(owner.pageIndex);
		owner.owner.owner.activity.adapter.notifyDataSetChanged();
	}
}
