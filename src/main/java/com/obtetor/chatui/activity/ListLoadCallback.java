/*
 * Collects the values of one page's result map into items, in map order. It then posts the UI
 * tasks that fit the outcome. Both onSuccess and onError clear the loading flag on
 * ManagementLoadRunnable's owner, so another load can start.
 */
package com.obtetor.chatui.activity;

import com.easemob.EMValueCallBack;

import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map.Entry;

/**
 * Takes one page of results into this page's list; RefreshDoneTask adds it to the activity's
 * shared data list on the UI thread.
 */
class ListLoadCallback implements EMValueCallBack {
	
	final ManagementLoadRunnable owner;

	final List items;

	final int pageIndex;

	ListLoadCallback(ManagementLoadRunnable ownerX, List itemsX, int pageIndexX) {
		owner = ownerX;
		items = itemsX;
		pageIndex = pageIndexX;
	}
	public void handleResult(LinkedHashMap pairs) {

		if (pairs != null) {
			Iterator it = pairs.entrySet().iterator();
			while (it.hasNext()) {
				Entry entry = (Entry) it.next();
				items.add(entry.getValue());
			}
			// A non-empty page advances the activity's page counter, so the next request asks for
			// the following page. An empty page leaves the counter and posts a toast, but
			// RefreshDoneTask is still posted.
			if (items.size() > 0) {
				owner.owner.activity.page++;
			} else {
				owner.owner.activity
						.runOnUiThread(new ShowLoadErrorToastTask(this));
			}
			owner.owner.activity.runOnUiThread(new RefreshDoneTask(this));
		} else {
			// A null map shows the empty message only while the activity's own loading flag is
			// set.
			if (owner.owner.activity.loading) {
				owner.owner.activity
						.runOnUiThread(new ShowEmptyMessageTask(this));
			}
		}
	}
	
	@Override
	public void onError(int code, String message) {

		owner.owner.loading = false;
		owner.owner.activity.runOnUiThread(new StopLoadingTask(this));
	}

	@Override
	public void onSuccess(Object result) {

		handleResult((LinkedHashMap) result);
		// The flag is cleared after handleResult, so it stays set while the UI tasks are being
		// queued.
		owner.owner.loading = false;
	}
}
