/*
 * Countdown that, when it runs out, clears the application's stored username and stops the owning
 * AutoCodeService.
 */
package com.obtetor.chatui.services;

import android.os.CountDownTimer;

import com.obtetor.chatui.ObtetorApplication;

class AutoCodeTimer extends CountDownTimer {
	final AutoCodeService service;

	public AutoCodeTimer(AutoCodeService service, long millisInFuture,
			long countDownInterval) {
		super(millisInFuture, countDownInterval);
		this.service = service;
	}

	@Override
	public void onFinish() {
		ObtetorApplication.getInstance().setUsername(null);
		service.stopSelf();
	}

	/**
	 * Ticks do nothing, so only the total duration given to the constructor matters.
	 */
	@Override
	public void onTick(long millisUntilFinished) {
	}
}
