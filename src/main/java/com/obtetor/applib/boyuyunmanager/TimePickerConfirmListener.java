/*
 * Confirm button of the time picker: it closes the popup if it is still open and posts a
 * TimeCallbackTask that sends the time with index and fieldId.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.View;

class TimePickerConfirmListener implements View.OnClickListener {
	final CommonJsToJava owner;
	final String fieldId;
	final int index;
	TimePickerConfirmListener(final CommonJsToJava owner,final int index,final String fieldId) {
		this.owner=owner;
		this.index=index;
		this.fieldId=fieldId;
	}
	@Override
	public void onClick(View v) {
		if(owner.popup != null)
			owner.popup.dismiss();
		owner.activity.runOnUiThread(new TimeCallbackTask(this));
	}
}
