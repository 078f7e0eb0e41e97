/*
 * An image-loading listener that acts only when loading completes. It passes the loaded bitmap to
 * CommonUtils.saveBitmap under the current user name read from Settings. Start, failure and cancel
 * events do nothing. UserDisplayUtils attaches it only when loading the current user's avatar.
 */
package com.obtetor.chatui.utils;

import android.graphics.Bitmap;
import android.view.View;

import com.obtetor.applib.parser.Settings;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;

/**
 * 用作头像存储到本地 
 */
final class BitmapSaveListener implements ImageLoadingListener {
	@Override
	public void onLoadingStarted(String imageUri, View view) {
	}

	@Override
	public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
	}

	@Override
	public void onLoadingComplete(String imageUri, View view, Bitmap loadedImage) {
		CommonUtils.saveBitmap(
				loadedImage,
				Settings
						.getInstance()
						.getCurrentUserName());
	}

	@Override
	public void onLoadingCancelled(String imageUri, View view) {
	}
}
