/*
 * Callbacks for an image load: its start, progress updates and the finished bitmap.
 */
package com.obtetor.chatui.image;

import android.graphics.Bitmap;

public interface ImageLoadListener {
	void onStart();
	void onProgress(int progress);
	void onComplete(Bitmap bitmap);
}
