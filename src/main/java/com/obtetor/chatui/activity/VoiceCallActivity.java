/*
 * Runs the voice call screen. onCreate reads the peer and the call's direction, binds five buttons
 * to onClick and registers VoiceCallStateListener with the chat manager. An incoming call rings
 * over the speaker. An outgoing one loads the outgoing tone, posts VoiceCallInitTask after 300 ms
 * and places the call at once. onClick also toggles microphone mute and the speaker, and each
 * button's selected state mirrors its flag. ChatHelper's isVoiceCall flag is true from onCreate
 * until onDestroy.
 */
package com.obtetor.chatui.activity;

import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.Chronometer;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EMServiceNotReadyException;

import java.util.UUID;

/**
 * A voice call with "username": placed at once, or, when "isComingCall", answered or refused by
 * the user. The call's states arrive through VoiceCallStateListener; its end is saved as a
 * message of the chat.
 */
public class VoiceCallActivity extends CallActivity implements View.OnClickListener {
	int soundStreamId;
	/**
	 * Speaker state toggled by the handsfree button; it starts off.
	 */
	boolean speakerOn;
	boolean answered;
	boolean callEnded;
	Chronometer timer;
	TextView statusView;
	/**
	 * The status text is kept as a string as well as shown.
	 */
	String statusText;
	Handler handler = new Handler();
	private boolean muted;
	private View comingCallLayout;
	private View hangupButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_voice_call);
		((ChatHelper) ChatHelper.getInstance()).isVoiceCall = true;
		peerName = getIntent().getStringExtra("username");
		isIncoming = getIntent().getBooleanExtra("isComingCall", false);
		callMessageId = UUID.randomUUID().toString();
		statusView = (TextView) findViewById(R.id.tv_call_state);
		timer = (Chronometer) findViewById(R.id.chronometer);
		comingCallLayout = findViewById(R.id.ll_coming_call);
		hangupButton = findViewById(R.id.btn_hangup_call);
		UserDisplayUtils.setUserDisplayName(UserDisplayUtils.findUserByUsername(peerName).getUsername(), (TextView) findViewById(R.id.tv_nick));
		// The five buttons share this activity as listener; onClick tells them apart by id.
		int[] buttons = { R.id.btn_refuse_call, R.id.btn_answer_call, R.id.btn_hangup_call, R.id.iv_mute, R.id.iv_handsfree };
		for (int id : buttons)
			findViewById(id).setOnClickListener(this);
		callStateListener = new VoiceCallStateListener(this);
		EMChatManager.getInstance().addCallStateChangeListener(callStateListener);
		if (isIncoming) {
			comingCallLayout.setVisibility(View.VISIBLE);
			hangupButton.setVisibility(View.INVISIBLE);
			statusView.setText(R.string.call_incoming);
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(true);
			// getRingtone may return null, hence the check before play.
			ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
			if (ringtone != null)
				ringtone.play();
		} else {
			soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
			soundId = soundPool.load(this, R.raw.outgoing, 1);
			statusText = getString(R.string.call_connecting);
			statusView.setText(statusText);
			handler.postDelayed(new VoiceCallInitTask(this), 300);
			try {
				// Placed in onCreate itself; only the tone and VoiceCallInitTask wait 300 ms.
				EMChatManager.getInstance().makeVoiceCall(peerName);
			} catch (EMServiceNotReadyException e) {
				// If the service is not ready, a toast reports the failure and the screen closes
				// without a call.
				runOnUiThread(new VoiceCallToastTask(this, getString(R.string.call_failed)));
				finish();
			}
		}
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_refuse_call:
			if (ringtone != null)
				ringtone.stop();
			EMChatManager.getInstance().rejectCall();
			callState = CallingState.REFUESD;
			break;
		case R.id.btn_answer_call:
			if (ringtone != null)
				ringtone.stop();
			try {
				EMChatManager.getInstance().answerCall();
				answered = true;
				comingCallLayout.setVisibility(View.INVISIBLE);
				hangupButton.setVisibility(View.VISIBLE);
			} catch (EMServiceNotReadyException e) {
				// A failed answer keeps the incoming-call buttons, so the user can retry or
				// refuse.
				runOnUiThread(new VoiceCallToastTask(this, getString(R.string.call_failed)));
			}
			break;
		case R.id.btn_hangup_call:
			// soundPool is created only for outgoing calls, so it is null when an incoming call is
			// hung up.
			if (soundPool != null)
				soundPool.stop(soundStreamId);
			callEnded = true;
			statusView.setText(R.string.In_the_hang_up);
			EMChatManager.getInstance().endCall();
			break;
		case R.id.iv_mute:
			// Each tap flips mute; two taps return to the unmuted start.
			muted = !muted;
			audioManager.setMicrophoneMute(muted);
			view.setSelected(muted);
			break;
		case R.id.iv_handsfree:
			// Each tap flips the speaker, routing sound through enableSpeaker or disableSpeaker.
			speakerOn = !speakerOn;
			if (speakerOn)
				enableSpeaker();
			else
				disableSpeaker();
			view.setSelected(speakerOn);
			break;
		}
	}

	@Override
	protected void onDestroy() {
		((ChatHelper) ChatHelper.getInstance()).isVoiceCall = false;
		super.onDestroy();
	}
}
