/*
 * Completes the contact sync requested from MainActivity. On success it notifies group listeners
 * with true and marks the app inited when contacts are already synced. It then flags the group
 * manager as synced and broadcasts ACTION_CONTACT_SYNC_COMPLETE through the application context.
 * On error it notifies group listeners with false.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.content.Intent;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMValueCallBack;

import java.util.List;

/**
 * 联系人同步回调
 */
final class ContactSyncCallback2 implements EMValueCallBack<List<String>> {
	/**
	 * 联系人同步
	 */
	public void syncContacts(List<String> usernames) {
		LogUtils.logInfo(MainActivity.TAG, "联系人同步化");
		Context mAppContext = ChatHelper.getInstance().getAppContext();
		ChatHelper.getInstance().notifyGroupListeners(true);

		if (ChatHelper.getInstance().isContactsSynced()) {
			ChatHelper.getInstance().setAppInited2();
		}
		((ChatHelper) ChatHelper.getInstance()).getGroupManager().setSynced(true);
		// 发送同步联系人完成的广播
		Intent intent = new Intent();
		intent.setAction(MainActivity.ACTION_CONTACT_SYNC_COMPLETE);
		mAppContext.sendBroadcast(intent);
	}

	@Override
	public void onError(int error, String errorMsg) {
		ChatHelper.getInstance().notifyGroupListeners(false);
	}

	@Override
	public void onSuccess(List<String> usernames) {
		syncContacts(usernames);
	}
}
