/*
 * Handles outgoing call and phone state broadcasts, acting only on numbers that ChatHelper's
 * lookup map returns entries for. For an outgoing call to a known number it posts a
 * DelayedCheckTask after 500 ms. For other broadcasts with a known incoming number it registers a
 * CallStateListener with the TelephonyManager. That listener then starts or stops
 * PhoneStatusService as the call state changes.
 */
package com.obtetor.chatui.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.telephony.PhoneStateListener;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.utils.LogUtils;

import java.util.Map;

public class PhoneStateReceiver extends BroadcastReceiver {
	private TelephonyManager telephonyManager = null;
	Context context;
	/**
	 * The lock is static, so every receiver instance and its listeners synchronize on the same
	 * monitor.
	 */
	static final Object lock = new Object();
	private PhoneStateListener listener;

	private boolean isNumberRegistered(String phoneNum) {
		// Casts the library ChatHelper instance to this app's ChatHelper subclass to reach
		// getLookupMap; a number counts as registered when the returned map has at least one
		// entry.
		Map myresult = ((ChatHelper) com.obtetor.applib.chat.ChatHelper.getInstance()).getLookupMap(phoneNum);

		LogUtils.logInfo("电话号码查询结果", Integer.toString(myresult.size()));

		if (myresult.size() == 0) {
			return false;
		} else {
			return true;
		}


	}


	@Override
	public void onReceive(final Context context, Intent intent) {
		Log.i("电话", "广播接受");
		this.context = context;
		// A fresh listener and the current context are stored on every broadcast;
		// CallStateListener reads this context when the call state later changes.
		this.listener = new CallStateListener(this);

		if (intent.getAction().equals("android.intent.action.NEW_OUTGOING_CALL")) {
			Log.i("电话", "广播接受去电");

			String outphoneNumber = intent.getStringExtra(Intent.EXTRA_PHONE_NUMBER);


			Log.v("电话号码存在否", outphoneNumber + "???" + Boolean.toString(isNumberRegistered(outphoneNumber)));
			// The lookup runs a second time here, after the one inside the log line above.
			if (isNumberRegistered(outphoneNumber) == true) {

				// new Handler() binds to the current thread's looper, and onReceive runs on the
				// main thread.
				Handler handler2 = new Handler();
				handler2.postDelayed(new DelayedCheckTask(this), 500);


			}
		} else {

			Log.d("PhoneReceiver", "phoneRing++" + intent.getAction());
			String incomingNumber = intent.getStringExtra("incoming_number");
			if (isNumberRegistered(incomingNumber))

			{
				((TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE))
						.listen(listener, PhoneStateListener.LISTEN_CALL_STATE);

			}

		}
	}
}
