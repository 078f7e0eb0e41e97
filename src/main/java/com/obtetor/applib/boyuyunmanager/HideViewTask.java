/*
 * Hides owner.rootLayout with GONE, so it takes no layout space, and skips the call when the
 * layout is null.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.View;

class HideViewTask implements Runnable {
	final CommonJsToJava owner;
	HideViewTask(final CommonJsToJava owner) {
		this.owner=owner;
	}
	@Override
	public void run() {
		if(owner.rootLayout != null)
			owner.rootLayout.setVisibility(View.GONE);
	}
}
