/*
 * Click listener that closes owner.popup if it is still open; after dismissal,
 * PopupDismissListener sets the field to null.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
	final CommonJsToJava owner;
	DismissDialogListener(final CommonJsToJava owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		if(owner.popup != null)
			owner.popup.dismiss();
	}
}
