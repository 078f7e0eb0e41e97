package com.obtetor.chatui.activity;

import android.media.MediaRecorder;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import java.io.File;

/**
 * The chat's press-to-speak button: the microphone records while the button is held; on release
 * the recording is sent as a voice message, its length in whole seconds (at least one). A
 * cancelled touch drops it.
 */
class PressToSpeakListener implements View.OnTouchListener {
	final ChatActivity activity;
	private MediaRecorder recorder;
	private File voiceFile;
	private long startTime;

	PressToSpeakListener(ChatActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		switch (event.getAction()) {
		case MotionEvent.ACTION_DOWN:
			view.setPressed(true);
			startRecording();
			return true;
		case MotionEvent.ACTION_UP:
			view.setPressed(false);
			if (stopRecording())
				activity.sendVoice(voiceFile, (int) Math.max(1, (SystemClock.elapsedRealtime() - startTime + 999) / 1000));
			return true;
		case MotionEvent.ACTION_CANCEL:
			view.setPressed(false);
			if (stopRecording())
				voiceFile.delete();
			return true;
		default:
			return false;
		}
	}

	private void startRecording() {
		voiceFile = new File(activity.getFilesDir(), "voice_" + System.currentTimeMillis() + ".amr");
		try {
			recorder = new MediaRecorder();
			recorder.setAudioSource(MediaRecorder.AudioSource.MIC);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.AMR_NB);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB);
			recorder.setOutputFile(voiceFile.getPath());
			recorder.prepare();
			recorder.start();
			startTime = SystemClock.elapsedRealtime();
		} catch (Exception e) {
			e.printStackTrace();
			recorder.release();
			recorder = null;
		}
	}

	/** True when a recording was running and is now complete. */
	private boolean stopRecording() {
		if (recorder == null)
			return false;
		try {
			recorder.stop();
			return true;
		} catch (RuntimeException e) {
			e.printStackTrace();
			return false;
		} finally {
			recorder.release();
			recorder = null;
		}
	}
}
