/*
 * Ends the current call from the overlay's hang-up button, showing a status text from resources
 * first and then removing the overlay window.
 */
package com.obtetor.chatui.services;

import android.view.View;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.CallUtils;

class HangUpClickListener implements View.OnClickListener {
	final PhoneStatusService service;
	final View rootView;
	
	HangUpClickListener(PhoneStatusService service, View view) {
		this.service = service;
		this.rootView = view;
	}

	public void onClick(View v) {
		service.statusText.setText(service.getResources().getString(R.string.off_the));
		CallUtils.endCall(service);
		// After this removal, PhoneStatusService.onDestroy finds the view already gone and ignores
		// the resulting exception.
		if (rootView != null) {
			service.windowManager.removeView(rootView);
		}
	}
}
