package com.obtetor.chatui.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Counts a verification code's minute down; AutoCodeTimer then clears the user name and stops
 * the service.
 */
public class AutoCodeService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		new AutoCodeTimer(this, 60000, 1000).start();
		return START_NOT_STICKY;
	}
}
