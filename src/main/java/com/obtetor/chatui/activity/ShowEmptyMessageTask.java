/*
 * Runs on the UI thread when a page load returns a null map during loading. It dismisses the retry
 * dialog, stops refreshing, clears the adapter's loading state and shows the messageisnull toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class ShowEmptyMessageTask implements Runnable {
	
	final ListLoadCallback owner;

	ShowEmptyMessageTask(ListLoadCallback ownerX) {
		owner = ownerX;
	}

	public void run() {

		owner.owner.owner.activity.retryDialog.dismiss();
		owner.owner.owner.activity.refreshLayout.setRefreshing(false);
		owner.owner.owner.activity.adapter.setLoading(false);
		ToastUtils.showLongToast(owner.owner.owner.activity, owner.owner.owner.activity
				.getString(R.string.messageisnull));
	}
}
