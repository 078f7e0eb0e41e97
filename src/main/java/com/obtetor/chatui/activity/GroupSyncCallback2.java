/*
 * Reports a group sync result to the applib ChatHelper. Success notifies the other listeners with
 * true and an error notifies them with false; progress reports are ignored.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.ChatHelper;
import com.easemob.EMCallBack;

final class GroupSyncCallback2 implements EMCallBack {

	@Override
	public void onError(int error, String erroMsg) {

		ChatHelper.getInstance().notifyOtherListeners(false);
	}

	@Override
	public void onProgress(int progress, String status) {

	}

	@Override
	public void onSuccess() {

		ChatHelper.getInstance().notifyOtherListeners(true);
	}
}
