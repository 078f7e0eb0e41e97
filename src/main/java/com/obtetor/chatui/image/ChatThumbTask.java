/*
 * Loads the 120 by 120 thumbnail of a video chat message from its local path in the background. It
 * then shows and caches the bitmap and makes the view open the video player on click. When no
 * bitmap comes back for a failed or received message and the network is up, FetchMessageTask
 * refetches the message and then refreshes the adapter.
 */
package com.obtetor.chatui.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.BaseAdapter;
import android.widget.ImageView;

import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.ImageCache;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Status;
import com.easemob.util.ImageUtils;

import java.io.File;

public class ChatThumbTask extends AsyncTask {
	Activity activity;
	BaseAdapter adapter;
	private ImageView imageView = null;
	String localPath = null;
	String remotePath = null;
	EMMessage message;

	/**
	 * The params must be, in order: local path, remote path, ImageView, Activity, message and list
	 * adapter.
	 */
	protected Bitmap decodeImage(Object... params) {
		localPath = (String) params[0];
		remotePath = (String) params[1];
		imageView = (ImageView) params[2];
		activity = (Activity) params[3];
		message = (EMMessage) params[4];
		adapter = (BaseAdapter) params[5];

		Bitmap bitmap = null;
		// Unlike ChatImageTask, this has no thumbnail fallback: a missing local file yields null.
		if (new File(localPath).exists()) {
			bitmap = ImageUtils.decodeScaleImage(localPath, 120, 120);

		}
		return bitmap;
	}

	protected void showImage(Bitmap bitmap) {
		super.onPostExecute(bitmap);
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			ImageCache.getInstance().putBitmap(localPath, bitmap);
			imageView.setClickable(true);
			imageView.setTag(localPath);
			imageView.setOnClickListener(new VideoClickListener(this));
		} else {
			if (message.status == EMMessage.Status.FAIL || message.direct == Direct.RECEIVE) {
				if (CommonUtils.isNetworkAvailable(activity)) {
					new FetchMessageTask(this).execute(new Void[0]);
				}
			}
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return decodeImage(params);
	}

	@Override
	protected void onPostExecute(Object result) {
		showImage((Bitmap)result);
	}

	
}
