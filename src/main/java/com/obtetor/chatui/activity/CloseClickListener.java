/*
 * Dialog button listener that finishes the video recorder activity, whichever button it is bound
 * to.
 */
package com.obtetor.chatui.activity;

import android.content.DialogInterface;

class CloseClickListener implements DialogInterface.OnClickListener {
	
	final RecorderVideoActivity activity;
	
	CloseClickListener(RecorderVideoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		activity.finish();
	}

}
