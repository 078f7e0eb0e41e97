/*
 * Makes owner.rootLayout visible on the UI thread and skips the call when it is null; HideViewTask
 * does the reverse.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.View;

class ShowViewTask implements Runnable {
	final CommonJsToJava owner;
	ShowViewTask(final CommonJsToJava owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		if(owner.rootLayout != null)
			owner.rootLayout.setVisibility(View.VISIBLE);
	}
}
