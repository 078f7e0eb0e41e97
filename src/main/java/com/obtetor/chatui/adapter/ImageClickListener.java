/*
 * Opens an image viewer for one history item. On click it replaces the shared
 * AttachmentStore.imagePaths list with the item's image paths. It then shows a
 * DialogFragmentWindow through the adapter context's support fragment manager, and only logs when
 * that context is not a FragmentActivity.
 */
package com.obtetor.chatui.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentManager;
import android.util.Log;
import android.view.View;

import com.obtetor.chatui.activity.DialogFragmentWindow;
import com.obtetor.chatui.domain.ClassInfo;
import com.obtetor.chatui.utils.upload.AttachmentStore;

import java.util.ArrayList;

class ImageClickListener implements View.OnClickListener{
	final ImageHistoryAdapter adapter;
	final ClassInfo item;

	ImageClickListener(ImageHistoryAdapter adapter2, ClassInfo item) {
		this.adapter = adapter2;
		this.item = item;
	}

	@Override
	public void onClick(View v) {
		ArrayList<String> imagePaths = item.getImagePaths();
		// The static list is emptied first so that paths from a previously tapped item are not
		// shown again.
		AttachmentStore.imagePaths.clear();
		for (int i = 0; i < imagePaths.size(); i++) {
			AttachmentStore.imagePaths.add(imagePaths.get(i));
		}
		try {
			FragmentManager fragmentManager = ((FragmentActivity) adapter.context)
					.getSupportFragmentManager();
			DialogFragmentWindow fragmentWindow = DialogFragmentWindow
					.newInstance(0, false);
			fragmentWindow.show(fragmentManager, " ");
		} catch (ClassCastException e) {
			Log.e(adapter.TAG, "Can't get fragment manager");
		}
	}
	
}
