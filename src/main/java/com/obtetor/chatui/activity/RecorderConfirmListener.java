/*
 * Dialog listener that closes the dialog first, then calls the recorder activity's sendVideo with
 * a null argument.
 */
package com.obtetor.chatui.activity;

import android.content.DialogInterface;

class RecorderConfirmListener implements DialogInterface.OnClickListener {
	final RecorderVideoActivity activity;
	
	RecorderConfirmListener(RecorderVideoActivity activity){
		this.activity = activity;
	}
	
	
	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
        activity.sendVideo(null);
	}

}
