package com.obtetor.applib.boyuyunmanager;

import android.view.View;

/** Shows a picker that a page script asked for; the script's calls come on a WebView thread. */
class ShowPopupTask implements Runnable {
	final CommonJsToJava owner;
	final View view;
	ShowPopupTask(final CommonJsToJava owner, View view) {
		this.owner=owner;
		this.view=view;
	}
	@Override
	public void run() {
		owner.showPopup(view);
	}
}
