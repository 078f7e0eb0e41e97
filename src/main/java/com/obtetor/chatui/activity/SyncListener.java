/*
 * Logs each sync state flag and forwards it to GroupFragment.handleLoadResult on the UI thread
 * through SyncResultRunnable2.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.FlagListener;
import com.obtetor.chatui.utils.LogUtils;

class SyncListener implements FlagListener {
	final GroupFragment owner;

	SyncListener(GroupFragment fg) {
		this.owner = fg;
	}

	@Override
	public void onStateChanged(final boolean state) {
		LogUtils.logWarn(GroupFragment.TAG, "onSyncSucess" + state);
		owner.getActivity().runOnUiThread(new SyncResultRunnable2(this, state));
	}
}
