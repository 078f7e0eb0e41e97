/*
 * Callback for loading the knowledge list. onSuccess casts the result to a List and passes it to
 * onItemsLoaded, which posts KnowledgeTreeShowTask to build the tree on the UI thread. onError
 * posts KnowledgeErrorTask. Both paths end by dismissing the activity's loading dialog.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import java.util.List;

class KnowledgeListCallback implements EMValueCallBack {
	final KnowledgeCheckActivity activity;
	final List items;

	KnowledgeListCallback(KnowledgeCheckActivity activity, List items) {
		this.activity = activity;
		this.items = items;
	}

	public void onItemsLoaded(List items) {
		// Clears the list given to the constructor, but the tree is built from the received list,
		// and the held list is not refilled here.
		this.items.clear();
		LogUtils.logInfo(KnowledgeCheckActivity.tag, "dev-knowledge:" + items.size());
		activity.runOnUiThread(new KnowledgeTreeShowTask(this, items));

	}

	@Override
	public void onError(final int code, final String message) {
		activity.runOnUiThread(new KnowledgeErrorTask(this, message));
	}

	@Override
	public void onSuccess(Object object) {
		onItemsLoaded((List) object);
	}
}
