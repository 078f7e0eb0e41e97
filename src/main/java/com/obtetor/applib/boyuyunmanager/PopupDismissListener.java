/*
 * When the popup closes, posts WindowAlphaRestorer to the UI thread and clears owner.popup, so the
 * null checks in the other listeners skip dismissing it.
 */
package com.obtetor.applib.boyuyunmanager;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener{
	final CommonJsToJava owner;
	PopupDismissListener(final CommonJsToJava owner) {
		this.owner=owner;
	}
	@Override
	public void onDismiss() {
		owner.activity.runOnUiThread(new WindowAlphaRestorer(this));
		owner.popup = null;
	}
}
