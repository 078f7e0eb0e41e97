/*
 * Declines the incoming call from the overlay's reject button by ending it through CallUtils, then
 * removes the overlay window; unlike hang-up, it leaves the status text unchanged.
 */
package com.obtetor.chatui.services;

import android.view.View;

import com.obtetor.chatui.utils.CallUtils;

class RejectClickListener implements View.OnClickListener {
	final PhoneStatusService service;
	final View rootView;
	
	RejectClickListener(PhoneStatusService service, View view) {
		this.service = service;
		this.rootView = view;
	}

	public void onClick(View v) {
		CallUtils.endCall(service);
		if (rootView != null) {
			service.windowManager.removeView(rootView);
		}
	}
}
