package com.obtetor.chatui.services;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Keeps the app's process alive: ReStartReceiver starts it on each broadcast it hears, and the
 * system recreates it after a kill.
 */
public class KeepService extends Service {

	@Override
	public IBinder onBind(Intent intent) {
		return null;
	}

	@Override
	public int onStartCommand(Intent intent, int flags, int startId) {
		return START_STICKY;
	}
}
