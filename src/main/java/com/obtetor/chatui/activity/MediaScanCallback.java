/*
 * Media scanner client for the recorded video. Once connected, it asks the scanner to scan
 * videoPath. When the scan completes, it disconnects, closes the progress dialog, returns the
 * scanned Uri as the uri extra with RESULT_OK and finishes the activity.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.media.MediaScannerConnection;
import android.net.Uri;

import com.easemob.util.EMLog;

class MediaScanCallback implements MediaScannerConnection.MediaScannerConnectionClient {
	final RecorderVideoActivity activity;
	
	MediaScanCallback(RecorderVideoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onMediaScannerConnected() {
		activity.scannerConnection.scanFile(activity.videoPath, "video/*");
	}

	@Override
	public void onScanCompleted(String path, Uri uri) {
		EMLog.d("RecorderVideoActivity", "scanner completed");
		activity.scannerConnection.disconnect();
		activity.progressDialog.dismiss();
		activity.setResult(Activity.RESULT_OK, activity.getIntent().putExtra("uri", uri));
		activity.finish();
	}

}
