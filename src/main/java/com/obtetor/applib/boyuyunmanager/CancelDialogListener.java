/*
 * Click listener that closes owner.popup if it is still set; PopupDismissListener sets that field
 * to null once the popup closes.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.View;

class CancelDialogListener implements View.OnClickListener {
	final CommonJsToJava owner;
	CancelDialogListener(final CommonJsToJava owner) {
		this.owner=owner;
	}
	@Override
	public void onClick(View v) {
		if(owner.popup != null)
			owner.popup.dismiss();
	}
}
