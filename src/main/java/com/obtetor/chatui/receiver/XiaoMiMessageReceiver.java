/*
 * Receives Mi Push callbacks and keeps their results in instance fields: the registration id,
 * alias, topic and accepted time window, plus the latest message. The three message callbacks
 * follow one pattern. The two command callbacks update a field only when message.c() returns 0.
 */
package com.obtetor.chatui.receiver;

import android.content.Context;
import android.text.TextUtils;

import com.obtetor.chatui.utils.LogUtils;
import com.xiaomi.mipush.sdk.MiPushCommandMessage;
import com.xiaomi.mipush.sdk.MiPushMessage;
import com.xiaomi.mipush.sdk.PushMessageReceiver;

import java.util.List;

public class XiaoMiMessageReceiver extends PushMessageReceiver {
	private static final String TAG = XiaoMiMessageReceiver.class.getSimpleName();

	private String mRegId;
	private long mResultCode = -1;
	private String mMessage;
	private String mTopic;
	private String mAlias;
	private String mStartTime;
	private String mEndTime;

	@Override
	public void onReceivePassThroughMessage(Context context, MiPushMessage message) {
		LogUtils.logWarn(TAG, "onReceivePassThroughMessage");


		// mMessage is replaced on each callback, so only the latest value is kept.
		mMessage = message.c();
		// A non-empty e() wins over d(): when both are non-empty, only mTopic is updated and
		// mAlias keeps its old value.
		if (!TextUtils.isEmpty(message.e())) {
			mTopic = message.e();
		} else if (!TextUtils.isEmpty(message.d())) {
			mAlias = message.d();
		}

	}

	@Override
	public void onNotificationMessageArrived(Context context, MiPushMessage message) {
		LogUtils.logWarn(TAG, "onNotificationMessageArrived");

		mMessage = message.c();
		if (!TextUtils.isEmpty(message.e())) {
			mTopic = message.e();
		} else if (!TextUtils.isEmpty(message.d())) {
			mAlias = message.d();
		}
	}

	@Override
	public void onNotificationMessageClicked(Context context, MiPushMessage message) {
		LogUtils.logWarn(TAG, "onNotificationMessageClicked");


		mMessage = message.c();
		if (!TextUtils.isEmpty(message.e())) {
			mTopic = message.e();
		} else if (!TextUtils.isEmpty(message.d())) {
			mAlias = message.d();
		}
	}

	@Override
	public void onCommandResult(Context context, MiPushCommandMessage message) {
		LogUtils.logWarn(TAG, "onCommandResult");

		String command = message.a();
		List<String> arguments = message.b();
		// Each argument defaults to null when the list is null or too short, so a command with one
		// argument leaves cmdArg2 null.
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		if ("register".equals(command)) {
			// Each branch stores only when c() returns 0; any other value leaves the field as it
			// was.
			if (message.c() == 0) {
				mRegId = cmdArg1;
			}
		} else if ("set-alias".equals(command)) {
			if (message.c() == 0) {
				mAlias = cmdArg1;
			}
		} else if ("unset-alias".equals(command)) {
			// unset-alias and unsubscibe-topic also store their argument, so after an unset mAlias
			// holds the alias just removed rather than null.
			if (message.c() == 0) {
				mAlias = cmdArg1;
			}
		} else if ("subscribe-topic".equals(command)) {
			if (message.c() == 0) {
				mTopic = cmdArg1;
			}
		} else if ("unsubscibe-topic".equals(command)) {
			if (message.c() == 0) {
				mTopic = cmdArg1;
			}
		} else if ("accept-time".equals(command)) {
			// accept-time is the only command here that uses two arguments, taken as the start and
			// the end.
			if (message.c() == 0) {
				mStartTime = cmdArg1;
				mEndTime = cmdArg2;
			}
		}
	}

	@Override
	public void onReceiveRegisterResult(Context context, MiPushCommandMessage message) {
		LogUtils.logWarn(TAG, "onReceiveRegisterResult");

		String command = message.a();
		List<String> arguments = message.b();
		String cmdArg1 = ((arguments != null && arguments.size() > 0) ? arguments.get(0) : null);
		String cmdArg2 = ((arguments != null && arguments.size() > 1) ? arguments.get(1) : null);
		// Acts only on register, with the same argument handling and zero check as
		// onCommandResult.
		if ("register".equals(command)) {
			if (message.c() == 0) {
				mRegId = cmdArg1;
			}
		}
	}
}
