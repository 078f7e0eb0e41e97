/*
 * Unbound sticky service that asks the manager for splash picture info when it is created.
 * LocalServiceCallback and SyncCallback then update the stored splash image and, on a successful
 * parse, stop this service.
 */
package com.obtetor.chatui.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.util.Log;

import com.obtetor.applib.parser.AppHolder;

public class LocalService extends Service {
	static final String TAG = LocalService.class.getSimpleName();

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		Log.i(TAG, "onStartCommand");
		// START_STICKY asks the system to recreate the service if its process is killed.
		return START_STICKY;
	}

	@Override
	public void onCreate() {
		// The request is sent before super.onCreate, and its results arrive later through the
		// callback chain.
		AppHolder.getInstance().getObtetorManager()
				.getSplashPicInfo(new LocalServiceCallback(this));
		super.onCreate();
	}

	@Override
	public void onDestroy() {
		Log.i(TAG, "onDestroy");
		super.onDestroy();
	}

	@Override
	public void onStart(Intent intent, int startId) {
		Log.i(TAG, "onStart");
		super.onStart(intent, startId);
	}

}
