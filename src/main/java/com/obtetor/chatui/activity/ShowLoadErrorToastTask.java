/*
 * Shows the no_content_to_load toast on the UI thread. ListLoadCallback posts it when a page
 * returns a map but yields no items.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class ShowLoadErrorToastTask implements Runnable {
	
	final ListLoadCallback owner;

	ShowLoadErrorToastTask(ListLoadCallback ownerX) {
		owner = ownerX;
	}

	public void run() {

		ToastUtils.showLongToast(owner.owner.owner.activity,
				owner.owner.owner.activity.getString(R.string.no_content_to_load));
	}
}
