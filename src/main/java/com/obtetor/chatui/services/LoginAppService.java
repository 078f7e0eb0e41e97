/*
 * Unbound sticky service that logs the saved user back in when it is created. It stops itself at
 * once when no network is available. Otherwise it sends the stored username and MD5 password to
 * the manager, and LoginCallback with LoginResultCallback only log the outcome.
 */
package com.obtetor.chatui.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.LogUtils;

public class LoginAppService extends Service {
	static final String TAG = LoginAppService.class.getSimpleName();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		LogUtils.logWarn(TAG, "onStartCommand");
		// Being sticky, the service is recreated after its process is killed, which runs onCreate
		// and the login again.
		return START_STICKY;
	}

	@Override
	public void onCreate() {
		// Returning right after stopSelf skips the login request.
		if (!CommonUtils.isNetworkAvailable(LoginAppService.this)) {
			stopSelf();
			return;
		}
		// Both values come from Settings, so the login uses whichever account was last saved
		// there.
		String username = Settings.getInstance().getCurrentUserName();
		String pwd = Settings.getInstance().getMd5Pwd();
		AppHolder.getInstance().getObtetorManager()
				.login(username, pwd, new LoginCallback(this));
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		LogUtils.logWarn(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		LogUtils.logWarn(TAG, "onStart");
		super.onStart(intent, startId);
	}

}
