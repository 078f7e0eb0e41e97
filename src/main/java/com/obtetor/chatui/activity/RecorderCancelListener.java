/*
 * Dialog listener that discards a recording: if videoPath is set and the file exists, it deletes
 * the file, then finishes the activity either way.
 */
package com.obtetor.chatui.activity;

import android.content.DialogInterface;

import java.io.File;

class RecorderCancelListener implements DialogInterface.OnClickListener {
	final RecorderVideoActivity activity;
	
	RecorderCancelListener(RecorderVideoActivity activity){
		this.activity = activity;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (activity.videoPath != null) {
            File file = new File(activity.videoPath);
            if (file.exists()) {
                file.delete();
            }
        }
        activity.finish();
	}
}
