/*
 * Upload listener that only logs the name and path of each uploaded attachment. onError and
 * onUploadFailed do nothing.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.model.AttachItem;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.upload.ImageLoadListener;

import java.util.Map;

class ImageAttachCallback implements ImageLoadListener {
	ImageAttachCallback(ImageAttachActivity activity) {
	}

	@Override
	public void onError(String fileUri) {
	}

	@Override
	public void onUploaded(Map albums) {
		// Looks entries up with the autoboxed Integer keys 0 to size-1, so the map must be keyed
		// by consecutive ints starting at 0.
		for (int i = 0; i < albums.size(); i++) {
			LogUtils.logDebug("ImageAttachActivity", ((AttachItem) albums.get(i)).getName() + ";;"
					+ ((AttachItem) albums.get(i)).getPath());
		}
	}

	@Override
	public void onUploadFailed(Map albums) {
	}

}
