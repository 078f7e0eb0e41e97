/*
 * Common parent activity that ties app-wide behaviour to each screen's lifecycle. On resume it
 * refreshes the chat model, starts analytics tracking, opens LockActivity when the static
 * ObtetorApplication.enabled flag is false and the lock setting is on, and registers a receiver
 * for update notices. On pause it stops tracking and unregisters that receiver. onStop sets the
 * shared flag from whether the process is still in the foreground, which decides if the next
 * resume locks the screen. The receiver pops up an update dialog built from the broadcast's
 * extras.
 */
package com.obtetor.chatui.activity;

import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.util.Log;

import com.obtetor.applib.chat.ChatHelper;
import com.obtetor.applib.model.SettingsModel;
import com.obtetor.applib.parser.LockScreenHelper;
import com.obtetor.applib.view.DialogFactory;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BaseActivity extends FragmentActivity {
	private SettingsModel lockManager;
	private boolean pendingLock = false;
	DialogFactory updateDialog;
	private BroadcastReceiver updateReceiver;
	private IntentFilter updateFilter;
	// Only apps signed like this one may send the update notice.
	static final String UPDATE_PERMISSION = "com.obtetor.chatui.permission.UPDATE_NOTICE";

	// Whether this app's process is currently in the foreground.
	private boolean onNotify() {
		ActivityManager am = (ActivityManager) getApplicationContext()
				.getSystemService(Context.ACTIVITY_SERVICE);
		String mPackageName = getApplicationContext().getPackageName();
		List<RunningAppProcessInfo> processes = am.getRunningAppProcesses();
		if (processes != null) {
			for (RunningAppProcessInfo running : processes) {
				if (running.processName.equals(mPackageName)
						&& running.importance == RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
					return true;
				}
			}
		}
		return false;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		lockManager = ChatHelper.getInstance().getAppModel();
		updateFilter = new IntentFilter("easemob.demo.cilent.changeevent.toast");
		// Registered in onResume and unregistered in onPause. The two calls must stay paired,
		// because unregistering a receiver that is not registered throws IllegalArgumentException.
		updateReceiver = new CommonReceiver(this);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd("com.obtetor.chatui.activity.MainActivity");
		MobclickAgent.onPause(this);
		unregisterReceiver(updateReceiver);
	}

	@Override
	protected void onResume() {
		super.onResume();
		ChatHelper.getInstance().getChatModel().refresh();
		MobclickAgent.onPageStart("com.obtetor.chatui.activity.MainActivity");
		MobclickAgent.onResume(this);
		// enabled is only cleared in onStop when the process has left the foreground. Moving
		// between this app's own activities therefore does not lock the screen, while coming back
		// from another app does.
		if (!ObtetorApplication.enabled && lockManager.isLockEnabled()) {
			startActivity(new Intent(this, LockActivity.class));
			LockScreenHelper.onLockShown(getApplication());
		}
		// Because the receiver is registered only while the activity is resumed, an update dialog
		// can appear only on the visible screen.
		registerReceiver(updateReceiver, updateFilter, UPDATE_PERMISSION, null);
	}

	@Override
	protected void onStop() {

		super.onStop();
		if (!onNotify()) {
			ObtetorApplication.enabled = false;
		} else {
			ObtetorApplication.enabled = true;
		}
	}

	// Shows the update dialog with the received download URL and change log.
	public static class CommonReceiver extends BroadcastReceiver {
		final BaseActivity activity;

		public CommonReceiver(BaseActivity base) {
			activity = base;
		}

		@Override
		public void onReceive(final Context context, Intent intent) {
			final String URL = intent.getStringExtra("apkUrl");
			final String content = intent.getStringExtra("updateLog");
			Log.v("更新注意路径", URL);
			Log.v("更新注意日志", content);
			// The dialog is stored on the activity's updateDialog field, so a newer notice
			// replaces the reference to an earlier one.
			activity.updateDialog = DialogFactory.create(context,
					R.style.CrystalDialog,
					activity.getResources().getString(R.string.exist_update),
					content,
					activity.getResources().getString(
							R.string.dialog_title_show_2), activity
							.getResources().getString(R.string.btn_cancel),
					new UpdateApkClickListener(this, URL, context));
			activity.updateDialog.setCancelable(true);
			activity.updateDialog.show();
		}
	}
}
