/*
 * Reports the outcome of a blacklist sync to the applib ChatHelper. Success notifies blacklist
 * listeners with true, and any error notifies them with false. The returned usernames are not
 * stored here.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.ChatHelper;
import com.easemob.EMValueCallBack;

import java.util.List;

/**
 * 黑名单同步回调
 */
final class BlacklistSyncCallback implements EMValueCallBack<List<String>> {

	/**
	 * 获取黑名单列表
	 */
	public void syncBlacklist(List<String> usernames) {
		ChatHelper.getInstance().notifyBlacklistListeners(true);
	}

	@Override
	public void onError(int error, String errorMsg) {
		ChatHelper.getInstance().notifyBlacklistListeners(false);
	}

	@Override
	public void onSuccess(List<String> usernames) {
		syncBlacklist(usernames);
	}
}
