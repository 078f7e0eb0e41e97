/*
 * Handles a tap on the answer button of the incoming-call overlay. It answers the call through
 * CallUtils, swaps the answer controls for the in-call controls, then removes the overlay window.
 */
package com.obtetor.chatui.services;

import android.view.View;

import com.obtetor.chatui.utils.CallUtils;

class AnswerClickListener implements View.OnClickListener {
	final PhoneStatusService service;
	final View rootView;
	
	AnswerClickListener(PhoneStatusService service, View view) {
		this.service = service;
		this.rootView = view;
	}

	public void onClick(View v) {
		// Disabled first so a second tap cannot start another answer while this one runs.
		service.answerButton.setEnabled(false);
		service.statusText.setText("正在接听...");
		// Chooses the answer routine by a platform version check.
		if (CallUtils.isGingerbreadOrLater()) {
			CallUtils.answerCallCompat(service);
		} else {
			CallUtils.answerCall(service);
		}
		service.answerLayout.setVisibility(View.INVISIBLE);
		service.hangUpButton.setVisibility(View.VISIBLE);
		service.callLayout.setVisibility(View.VISIBLE);
		// rootView is the overlay view added to windowManager, so removing it closes the overlay.
		if (rootView != null) {
			service.windowManager.removeView(rootView);
		}
	}
}
