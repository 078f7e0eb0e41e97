/*
 * Takes the camera and a MediaRecorder through one recording. The start button calls
 * startRecording, which opens and configures both and swaps the start button for the stop button.
 * Either the stop button or the recorder's max-duration event then calls stopRecording and
 * askToSend. releaseRecorder frees both the recorder and the camera, and it also runs on a start
 * failure and in onDestroy.
 */
package com.obtetor.chatui.activity;

import android.app.ProgressDialog;
import android.hardware.Camera;
import android.media.MediaRecorder;
import android.media.MediaScannerConnection;
import android.os.Bundle;
import android.view.SurfaceView;
import android.view.View;

import com.obtetor.chatui.R;

import java.io.File;

/**
 * Records a video (at most 30 s) with the back camera. Once stopped, the user sends it (the file
 * is scanned into the media store and its uri returned as "uri") or drops it (the file is
 * deleted).
 */
public class RecorderVideoActivity extends BaseActivity implements View.OnClickListener, MediaRecorder.OnInfoListener {
	private static final int MAX_DURATION = 30000;
	private SurfaceView surfaceView;
	private View startButton;
	private View stopButton;
	private Camera camera;
	private MediaRecorder recorder;
	String videoPath;
	ProgressDialog progressDialog;
	MediaScannerConnection scannerConnection;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.recorder_activity);
		surfaceView = (SurfaceView) findViewById(R.id.mVideoView);
		startButton = findViewById(R.id.recorder_start);
		stopButton = findViewById(R.id.recorder_stop);
		startButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		if (view.getId() == R.id.recorder_start) {
			if (startRecording()) {
				startButton.setVisibility(View.INVISIBLE);
				stopButton.setVisibility(View.VISIBLE);
			} else {
				// On failure no button is swapped; the dialog's only action goes to
				// CloseClickListener.
				new android.app.AlertDialog.Builder(this).setMessage(R.string.recorder_failed)
						.setPositiveButton(R.string.ok, new CloseClickListener(this)).setCancelable(false).show();
			}
		} else if (view.getId() == R.id.recorder_stop) {
			stopRecording();
			askToSend(new RecorderConfirmListener(this));
		}
	}

	@Override
	public void onInfo(MediaRecorder mr, int what, int extra) {
		if (what == MediaRecorder.MEDIA_RECORDER_INFO_MAX_DURATION_REACHED) {
			// Handled like a tap on stop, but with SendVideoClickListener as the send action.
			stopRecording();
			askToSend(new SendVideoClickListener(this));
		}
	}

	private void askToSend(android.content.DialogInterface.OnClickListener sendListener) {
		// The start button is already hidden, so while this dialog shows neither button is
		// visible.
		stopButton.setVisibility(View.INVISIBLE);
		new android.app.AlertDialog.Builder(this).setMessage(R.string.recorder_send)
				.setPositiveButton(R.string.ok, sendListener).setNegativeButton(R.string.cancel, new RecorderCancelListener(this))
				.setCancelable(false).show();
	}

	private boolean startRecording() {
		try {
			camera = Camera.open();
			// The camera must be unlocked before setCamera so that MediaRecorder can take it over.
			camera.unlock();
			recorder = new MediaRecorder();
			recorder.setCamera(camera);
			// MediaRecorder needs this order: sources first, then output format, then encoders,
			// then output file and preview, then prepare and start.
			recorder.setAudioSource(MediaRecorder.AudioSource.CAMCORDER);
			recorder.setVideoSource(MediaRecorder.VideoSource.CAMERA);
			recorder.setOutputFormat(MediaRecorder.OutputFormat.MPEG_4);
			recorder.setAudioEncoder(MediaRecorder.AudioEncoder.AAC);
			recorder.setVideoEncoder(MediaRecorder.VideoEncoder.H264);
			recorder.setMaxDuration(MAX_DURATION);
			recorder.setOnInfoListener(this);
			// The file name is the current time in milliseconds plus ".mp4", inside the app's
			// external files directory.
			videoPath = new File(getExternalFilesDir(null), System.currentTimeMillis() + ".mp4").getPath();
			recorder.setOutputFile(videoPath);
			recorder.setPreviewDisplay(surfaceView.getHolder().getSurface());
			recorder.prepare();
			recorder.start();
			return true;
		} catch (Exception e) {
			e.printStackTrace();
			// Whatever was opened is freed and videoPath is cleared, so a later sendVideo does
			// nothing.
			releaseRecorder();
			videoPath = null;
			return false;
		}
	}

	private void stopRecording() {
		if (recorder != null) {
			try {
				recorder.stop();
			} catch (RuntimeException e) {
				e.printStackTrace();
			}
		}
		releaseRecorder();
	}

	private void releaseRecorder() {
		if (recorder != null) {
			recorder.release();
			// The fields are nulled so that a second call, such as onDestroy after a stop, does
			// nothing.
			recorder = null;
		}
		if (camera != null) {
			camera.release();
			camera = null;
		}
	}

	/** Scans the recorded file into the media store; MediaScanCallback returns its uri. */
	public void sendVideo(View view) {
		if (videoPath == null)
			return;
		// The user cannot cancel this dialog while the media scan runs.
		progressDialog = ProgressDialog.show(this, null, getString(R.string.Is_loading), true, false);
		scannerConnection = new MediaScannerConnection(this, new MediaScanCallback(this));
		scannerConnection.connect();
	}

	@Override
	protected void onDestroy() {
		releaseRecorder();
		super.onDestroy();
	}
}
