/*
 * Chooses an image source in onCreate. An existing local file is decoded right away. A remote path
 * is downloaded through EMChatManager to a file under getFilesDir while a loading dialog shows,
 * and BigImageDownloadCallback takes over when the download answers. With neither source, the
 * placeholder image shows.
 */
package com.obtetor.chatui.activity;

import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.widget.ImageView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.easemob.chat.EMChatManager;
import com.easemob.util.ImageUtils;

import java.io.File;
import java.util.HashMap;

/**
 * An image message full size: "uri" is a local file, shown at once; otherwise "remotepath" is
 * downloaded into the app's files and shown when done. A tap closes the screen.
 */
public class ShowBigImage extends BaseActivity {
	ImageView imageView;
	Bitmap bitmap;
	String localFilePath;
	int defaultImageResId;
	boolean isDownloaded;
	LoadingDialog2 loadingDialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_show_big_image);
		imageView = (ImageView) findViewById(R.id.image);
		imageView.setOnClickListener(new CloseImageListener(this));
		defaultImageResId = R.drawable.photo_default;
		Uri uri = getIntent().getParcelableExtra("uri");
		String remotePath = getIntent().getStringExtra("remotepath");
		// A uri whose file is gone falls through to the remote path.
		if (uri != null && new File(uri.getPath()).exists()) {
			DisplayMetrics metrics = getResources().getDisplayMetrics();
			// Scaled to the screen's pixel size, so a large photo is not decoded at full
			// resolution.
			bitmap = ImageUtils.decodeScaleImage(uri.getPath(), metrics.widthPixels, metrics.heightPixels);
			if (bitmap == null)
				imageView.setImageResource(defaultImageResId);
			else
				imageView.setImageBitmap(bitmap);
		} else if (remotePath != null) {
			// The name comes from the remote path's hashCode, so the same path always maps to the
			// same local file.
			localFilePath = new File(getFilesDir(), "image_" + remotePath.hashCode() + ".jpg").getPath();
			loadingDialog = new LoadingDialog2(this);
			loadingDialog.setMessageText(getString(R.string.Is_Loading));
			loadingDialog.showDialog();
			EMChatManager.getInstance().downloadFile(remotePath, localFilePath, new HashMap(), new BigImageDownloadCallback(this));
		} else {
			imageView.setImageResource(defaultImageResId);
		}
	}
}
