/*
 * Confirm button of the date picker: it closes the popup if it is open, then posts a
 * DateCallbackTask that sends the date with index and fieldId.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.View;

class DatePickerConfirmListener implements View.OnClickListener {
	final CommonJsToJava owner;
	final int index;
	final String fieldId;
	DatePickerConfirmListener(final CommonJsToJava owner,final int index,final String fieldId) {
		this.owner=owner;
		this.index=index;
		this.fieldId=fieldId;
	}
	@Override
	public void onClick(View v) {
		if(owner.popup != null)
			owner.popup.dismiss();
		owner.activity.runOnUiThread(new DateCallbackTask(this));
	}
}
