/*
 * Reacts to chat connection changes for MainActivity. On connect, it reloads data in a background
 * thread when both sync flags are true, or otherwise requests only the syncs whose flags are
 * false. It then starts further syncs gated by three other ChatHelper flags and hides the
 * connection bar. On disconnect it loads two strings and posts DisconnectedRunnable.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMConnectionListener;

/**
 * 连接监听listener
 */
class MainConnectionListener implements EMConnectionListener {
	final MainActivity activity;

	MainConnectionListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onConnected() {

		boolean contacts = ChatHelper.getInstance().isContactsSynced();
		boolean blacklist = ChatHelper.getInstance().isBlacklistSynced();

		LogUtils.logInfo(MainActivity.TAG, "联系人同步" + Boolean.toString(blacklist));
		LogUtils.logInfo(MainActivity.TAG, "群同步" + Boolean.toString(contacts));
		// 判断群组和联系人是否同步成功，如果没有同步成功做请求同步
		if (contacts && blacklist) {
			// 加载数据
			new ReloadDataThread().start();

		} else {
              // A false contacts flag triggers syncGroups and a false blacklist flag triggers
              // syncContacts; both can run on the same connect.
              if(!contacts){
            	  MainActivity.syncGroups();
              }      
              if(!blacklist){
            	  MainActivity.syncContacts();
              }
		}

		LogUtils.logInfo(MainActivity.TAG, "黑名单同步：" + Boolean.toString(ChatHelper.getInstance().isPushEnabled()));
		// The push, sandbox and debug flags each gate one sync, independently of the branch above.
		if (!ChatHelper.getInstance().isPushEnabled()) {
			MainActivity.syncBlacklist();
		}

		LogUtils.logInfo(MainActivity.TAG, "群成员同步：" + Boolean.toString(ChatHelper.getInstance().isSandboxEnabled()));
		if (!ChatHelper.getInstance().isSandboxEnabled()) {
			MainActivity.syncGroupMembers();
		}
		LogUtils.logInfo(MainActivity.TAG, "审批同步：" + Boolean.toString(ChatHelper.getInstance().isDebugEnabled()));
		if (!ChatHelper.getInstance().isDebugEnabled()) {
			MainActivity.syncApprovals();
		}
		// 关闭加载中的进度条
		activity.runOnUiThread(new HideProgressRunnable2(this));

	}

	@Override
	public void onDisconnected(final int error) {
		// The strings are read here and passed in, so the runnable only has to choose between
		// them.
		final String st1 = activity.getResources().getString(R.string.can_not_connect_chat_server_connection);
		final String st2 = activity.getResources().getString(R.string.the_current_network);
		activity.runOnUiThread(new DisconnectedRunnable(this, st1, st2, error));
	}
}
