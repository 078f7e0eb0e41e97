/*
 * Dialog listener that dismisses the dialog and then calls the recorder activity's sendVideo with
 * a null argument.
 */
package com.obtetor.chatui.activity;

import android.content.DialogInterface;

class SendVideoClickListener implements DialogInterface.OnClickListener {
	final RecorderVideoActivity activity;
	
	SendVideoClickListener(RecorderVideoActivity activity){
		this.activity = activity;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
        activity.sendVideo(null);
	}

}
