/*
 * Toggles microphone mute from the overlay's mute icon, keeping the icon, the label colour and the
 * service's muted flag in step with the AudioManager setting.
 */
package com.obtetor.chatui.services;

import android.graphics.Color;
import android.view.View;

import com.obtetor.chatui.R;

class MuteClickListener implements View.OnClickListener {
	final PhoneStatusService service;
	MuteClickListener (PhoneStatusService service){
		this.service = service;
	}
	public void onClick(View v) {
		// muted holds the current state, so each tap flips it; when it is true, the microphone is
		// unmuted and the off icon is shown.
		if (service.muted) {
			service.muteIcon.setImageResource(R.drawable.ic_voip_mute_off);
			service.muteText.setTextColor(Color.parseColor("#bcbcbc"));
			service.audioManager.setMicrophoneMute(false);
			service.muted = false;
		} else {
			service.muteIcon.setImageResource(R.drawable.ic_voip_mute_on);
			service.muteText.setTextColor(Color.parseColor("#068eff"));
			service.audioManager.setMicrophoneMute(true);
			service.muted = true;
		}
	}
}
