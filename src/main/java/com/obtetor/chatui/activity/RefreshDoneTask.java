package com.obtetor.chatui.activity;

class RefreshDoneTask implements Runnable {
	
	final ListLoadCallback owner;

	RefreshDoneTask(ListLoadCallback ownerX) {
		owner = ownerX;
	}

	public void run() {

		owner.owner.owner.activity.dataList.addAll(owner.items);
		owner.owner.owner.activity.retryDialog.dismiss();
		// Moves the list to the pageIndex given when the callback was built.
		owner.owner.owner.activity.recyclerView.scrollToPosition(owner.pageIndex);
		owner.owner.owner.activity.adapter.notifyDataSetChanged();
	}
}
