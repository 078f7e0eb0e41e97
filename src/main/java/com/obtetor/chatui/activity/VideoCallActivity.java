/*
 * Builds the video call screen. onCreate reads the peer and the call's direction from the intent,
 * attaches both surfaces to the SDK's shared video helper and a camera helper, and registers
 * VideoCallStateListener with the chat manager. The call's later states arrive through that
 * listener. The buttons reject, answer or end the call through EMChatManager. ChatHelper's
 * isVideoCall flag is true from onCreate until onDestroy, which also stops the statistics thread
 * and the camera capture.
 */
package com.obtetor.chatui.activity;

import android.media.AudioManager;
import android.media.RingtoneManager;
import android.media.SoundPool;
import android.os.Bundle;
import android.os.Handler;
import android.view.SurfaceView;
import android.view.View;
import android.widget.Chronometer;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.easemob.chat.CameraHelper;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMVideoCallHelper;
import com.easemob.exceptions.EMServiceNotReadyException;

import java.util.UUID;

/**
 * A video call with "username": the other side full screen, this side's camera small. An
 * outgoing call is placed once the other side's surface is ready; an incoming one ("isComingCall")
 * is answered or refused. While the call runs, its statistics refresh every 1.5 s.
 */
public class VideoCallActivity extends CallActivity implements View.OnClickListener {
	/**
	 * Stream id that the hang-up button passes to soundPool.stop to end the outgoing tone.
	 */
	int soundStreamId;
	boolean answered;
	boolean callEnded;
	boolean callAccepted;
	/**
	 * Volatile because the statistics thread reads it while the UI thread clears it in onDestroy.
	 */
	volatile boolean statsRunning;
	Chronometer timer;
	TextView statusView;
	TextView statsView;
	ImageView callIcon;
	View connectingView;
	View rootView;
	/**
	 * The SDK's single shared helper, which draws the other side on opposite_surface.
	 */
	EMVideoCallHelper videoView;
	/**
	 * Drives this side's camera into local_surface; it is told when the call starts and stops
	 * capturing in onDestroy.
	 */
	CameraHelper videoLayout;
	Handler handler = new Handler();
	private View comingCallLayout;
	private View hangupButton;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_video_call);
		((ChatHelper) ChatHelper.getInstance()).isVideoCall = true;
		peerName = getIntent().getStringExtra("username");
		isIncoming = getIntent().getBooleanExtra("isComingCall", false);
		// Each screen gets a new random id for the message that records this call.
		callMessageId = UUID.randomUUID().toString();
		rootView = findViewById(R.id.root_layout);
		statusView = (TextView) findViewById(R.id.tv_call_state);
		statsView = (TextView) findViewById(R.id.tv_call_monitor);
		timer = (Chronometer) findViewById(R.id.chronometer);
		callIcon = (ImageView) findViewById(R.id.swing_card);
		connectingView = findViewById(R.id.tv_is_p2p);
		comingCallLayout = findViewById(R.id.ll_coming_call);
		hangupButton = findViewById(R.id.btn_hangup_call);
		UserDisplayUtils.setUserDisplayName(UserDisplayUtils.findUserByUsername(peerName).getUsername(), (TextView) findViewById(R.id.tv_nick));
		findViewById(R.id.btn_refuse_call).setOnClickListener(this);
		findViewById(R.id.btn_answer_call).setOnClickListener(this);
		hangupButton.setOnClickListener(this);

		SurfaceView oppositeSurface = (SurfaceView) findViewById(R.id.opposite_surface);
		SurfaceView localSurface = (SurfaceView) findViewById(R.id.local_surface);
		videoView = EMVideoCallHelper.getInstance();
		videoView.setSurfaceView(oppositeSurface);
		videoLayout = new CameraHelper(videoView, localSurface.getHolder());
		// Surface callbacks tie the camera and the call's start to the surfaces' lifecycles.
		localSurface.getHolder().addCallback(new VideoCallSurfaceListener(this));
		oppositeSurface.getHolder().addCallback(new VideoCallSurfaceCallback(this));

		callStateListener = new VideoCallStateListener(this);
		// Registered before any call is answered or placed, so the listener hears the first state
		// change.
		EMChatManager.getInstance().addCallStateChangeListener(callStateListener);
		if (isIncoming) {
			comingCallLayout.setVisibility(View.VISIBLE);
			hangupButton.setVisibility(View.INVISIBLE);
			statusView.setText(R.string.call_incoming);
			// Ringtone mode with the speaker on lets the ring be heard without holding the phone.
			audioManager.setMode(AudioManager.MODE_RINGTONE);
			audioManager.setSpeakerphoneOn(true);
			ringtone = RingtoneManager.getRingtone(this, RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE));
			// getRingtone may return null, for example when no default ringtone exists, so play is
			// guarded.
			if (ringtone != null)
				ringtone.play();
		} else {
			// One stream on the ring channel is enough for the single outgoing tone.
			soundPool = new SoundPool(1, AudioManager.STREAM_RING, 0);
			soundId = soundPool.load(this, R.raw.outgoing, 1);
			statusView.setText(R.string.call_connecting);
			// VideoCallInitTask runs 300 ms later rather than during onCreate.
			handler.postDelayed(new VideoCallInitTask(this), 300);
		}
	}

	/** Shows the call's statistics until the screen closes. */
	void startStatsLoop() {
		// Set before the thread starts so the loop's first check already sees true.
		statsRunning = true;
		new Thread(new VideoCallStatsLoop(this)).start();
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.btn_refuse_call:
			if (ringtone != null)
				ringtone.stop();
			EMChatManager.getInstance().rejectCall();
			// The refusal is kept in callState, the field shared with CallActivity.
			callState = CallingState.REFUESD;
			break;
		case R.id.btn_answer_call:
			if (ringtone != null)
				ringtone.stop();
			try {
				EMChatManager.getInstance().answerCall();
				answered = true;
				// The camera helper learns the call has started only after answerCall returns
				// without throwing.
				videoLayout.setCallStarted(true);
				comingCallLayout.setVisibility(View.INVISIBLE);
				hangupButton.setVisibility(View.VISIBLE);
			} catch (EMServiceNotReadyException e) {
				// On failure the incoming-call buttons stay visible, so the user can try again or
				// refuse.
				statusView.setText(R.string.call_failed);
			}
			break;
		case R.id.btn_hangup_call:
			// soundPool exists only for outgoing calls, so an answered incoming call skips this.
			if (soundPool != null)
				soundPool.stop(soundStreamId);
			callEnded = true;
			statusView.setText(R.string.In_the_hang_up);
			EMChatManager.getInstance().endCall();
			break;
		}
	}

	@Override
	protected void onDestroy() {
		// Clearing the flag ends the statistics loop; stopCapture releases the camera before the
		// activity goes.
		statsRunning = false;
		videoLayout.stopCapture();
		((ChatHelper) ChatHelper.getInstance()).isVideoCall = false;
		super.onDestroy();
	}
}
