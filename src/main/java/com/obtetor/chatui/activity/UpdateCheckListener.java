package com.obtetor.chatui.activity;

import android.content.Intent;

import com.obtetor.chatui.utils.LogUtils;

class UpdateCheckListener implements com.xiaomi.market.sdk.c {
	final MainActivity activity;

	UpdateCheckListener(final MainActivity activity) {
		this.activity = activity;
	}
	@Override
	public void a(int code, com.xiaomi.market.sdk.a_2 info) {
		switch (code) {
		case 0:
			Intent intent = new Intent(activity, UpdateDialogActivity.class);
			intent.putExtra("updateLog", info.a);
			activity.startActivity(intent);
			LogUtils.logDebug(MainActivity.TAG, "updateInfo:" + info.a);
			break;
		default:
			break;
		}
	}
}
