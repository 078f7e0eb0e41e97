/*
 * Error path of KnowledgeListCallback: it dismisses the activity's loading dialog and shows the
 * message given to onError as a short toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

class KnowledgeErrorTask implements Runnable {
	final KnowledgeListCallback parent;
	final String message;

	KnowledgeErrorTask(KnowledgeListCallback parent1, String message1) {
		parent = parent1;
		message = message1;
	}

	@Override
	public void run() {
		parent.activity.loadingDialog.dismissDialog();
		ToastUtils.showShortToast(parent.activity, message);
	}
}
