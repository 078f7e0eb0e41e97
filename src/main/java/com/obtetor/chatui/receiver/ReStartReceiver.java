/*
 * Starts KeepService on every broadcast it receives, after logging the broadcast's action; it
 * never checks which action arrived.
 */
package com.obtetor.chatui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.obtetor.chatui.services.KeepService;
import com.obtetor.chatui.utils.LogUtils;

public class ReStartReceiver extends BroadcastReceiver {

	@Override
	public void onReceive(Context context, Intent intent) {

		LogUtils.logWarn("lwj", intent.getAction());
		Intent restartService = new Intent(context, KeepService.class);

		context.startService(restartService);

	}

}
