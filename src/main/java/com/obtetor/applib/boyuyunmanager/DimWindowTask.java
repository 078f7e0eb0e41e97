/*
 * Dims the whole activity window by setting its alpha to 0.4 on the UI thread;
 * PopupDismissListener posts WindowAlphaRestorer when the popup closes.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.WindowManager;

class DimWindowTask implements Runnable {
	final CommonJsToJava owner;
	DimWindowTask(final CommonJsToJava owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		WindowManager.LayoutParams params = owner.activity.getWindow().getAttributes();
		params.alpha = 0.4f;
		owner.activity.getWindow().setAttributes(params);
	}
}
