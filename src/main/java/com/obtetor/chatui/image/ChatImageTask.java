/*
 * Loads the picture for an image chat message off the main thread and shows it in a row's
 * ImageView. The background step decodes a bitmap scaled to 160 by 160 from the local file, or,
 * for a sent message, from its thumbnail. The UI step shows and caches the bitmap and makes the
 * view open the large image on click. A null result for a failed message starts a refetch when the
 * network is up. ShowImageClickListener and FetchMessageRunnable later read the fields this task
 * fills.
 */
package com.obtetor.chatui.image;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.widget.ImageView;

import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.ImageCache;
import com.easemob.chat.EMMessage;
import com.easemob.chat.EMMessage.ChatType;
import com.easemob.chat.EMMessage.Direct;
import com.easemob.chat.EMMessage.Status;
import com.easemob.util.ImageUtils;

import java.io.File;

public class ChatImageTask extends AsyncTask{
	Activity activity;
	private ImageView imageView = null;
	String localPath = null;
	String thumbPath = null;
	String remotePath = null;
	ChatType chatType;
	EMMessage message = null;
	
	/**
	 * The params must be, in order: local path, thumbnail path, remote path, chat type, ImageView,
	 * Activity and message.
	 */
	protected Bitmap decodeImage(Object...params) {
		localPath = (String)params[0];
		
		thumbPath = (String) params[1];
		remotePath = (String) params[2];
		chatType = (ChatType) params[3];
		imageView = (ImageView) params[4];
		activity = (Activity) params[5];
		message = (EMMessage)params[6];
		
		Bitmap bitmap = null;
		if (new File(localPath).exists()) {
			bitmap = ImageUtils.decodeScaleImage(localPath, 160, 160);
		} else if (message.direct == Direct.SEND) {
			bitmap = ImageUtils.decodeScaleImage(thumbPath, 160, 160);
		}	
		return bitmap;
	}

	protected void showImage(Bitmap bitmap) {
		if (bitmap != null) {
			imageView.setImageBitmap(bitmap);
			ImageCache.getInstance().putBitmap(localPath, bitmap);
			imageView.setClickable(true);
			imageView.setTag(localPath);
			imageView.setOnClickListener(new ShowImageClickListener(this));
		} else {
			if (message.status == EMMessage.Status.FAIL) {
				if (CommonUtils.isNetworkAvailable(activity)) {
					new Thread(new FetchMessageRunnable(this)).start();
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
		showImage((Bitmap) result);
	}

	@Override
	protected void onPreExecute() {
		super.onPreExecute();
	}
	
	
}
