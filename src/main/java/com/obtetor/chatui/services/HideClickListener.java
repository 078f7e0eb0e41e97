/*
 * Click handler whose only effect is setting PhoneStatusService's stopRing flag to false.
 */
package com.obtetor.chatui.services;

import android.view.View;

class HideClickListener implements View.OnClickListener {
	final PhoneStatusService service;
	HideClickListener (PhoneStatusService service){
		this.service = service;
	}
	@Override
	public void onClick(View v) {
		service.stopRing = false;
	}

}
