/*
 * onCreate chooses between playing at once and downloading; whichever path it settles on stays in
 * localFilePath, the download callback is given this activity, and playVideo is the exit that
 * starts the external player and closes this screen.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.obtetor.chatui.R;
import com.easemob.chat.EMChatManager;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

/**
 * A video message: a "localpath" that exists plays at once; otherwise "remotepath" (with its
 * "secret") is downloaded there, with a progress bar, and plays when done. Playing hands the
 * file to the device's video player.
 */
public class ShowVideoActivity extends BaseActivity {
	RelativeLayout loadingLayout;
	ProgressBar progressBar;
	String localFilePath;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.showvideo_activity);
		loadingLayout = (RelativeLayout) findViewById(R.id.loading_layout);
		progressBar = (ProgressBar) findViewById(R.id.progressBar);
		localFilePath = getIntent().getStringExtra("localpath");
		String remotePath = getIntent().getStringExtra("remotepath");
		// The null test comes before new File(...), so no File is built from null. A path that is
		// given but absent is kept as the download's target. If there is neither a usable local
		// file nor a remote path, nothing starts and the screen stays open.
		if (localFilePath != null && new File(localFilePath).exists()) {
			playVideo(localFilePath);
		} else if (!TextUtils.isEmpty(remotePath)) {
			// With no local path, the name comes from the remote path's hash: a hash of -42 gives
			// video_-42.mp4 in the app's external files directory, so one remote path always maps
			// to one name.
			if (localFilePath == null)
				localFilePath = new File(getExternalFilesDir(null), "video_" + remotePath.hashCode() + ".mp4").getPath();
			loadingLayout.setVisibility(View.VISIBLE);
			Map headers = new HashMap();
			String secret = getIntent().getStringExtra("secret");
			if (!TextUtils.isEmpty(secret))
				headers.put("share-secret", secret);
			EMChatManager.getInstance().downloadFile(remotePath, localFilePath, headers, new VideoDownloadCallback(this));
		}
	}

	void playVideo(String path) {
		Intent intent = new Intent(Intent.ACTION_VIEW);
		intent.setDataAndType(Uri.fromFile(new File(path)), "video/mp4");
		startActivity(intent);
		// finish() right after startActivity means going back from the player skips this screen.
		finish();
	}
}
