/*
 * Handles the button of the alert dialog built by JsAlertWebChromeClient. A click on the view with
 * id R.id.confirm confirms the page's JsResult and dismisses the dialog held in the owner's
 * alertDialog field.
 */
package com.obtetor.applib.boyuyunmanager;

import android.view.View;
import android.webkit.JsResult;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.DialogButtonListener;

class AlertConfirmListener implements DialogButtonListener {
	final JsAlertWebChromeClient owner;
	final JsResult result;
	AlertConfirmListener(final JsAlertWebChromeClient owner,final JsResult result) {
		this.owner=owner;
		this.result=result;
	}
	@Override
	public void onButtonClick(View v) {
		if(v.getId()==R.id.confirm){
			result.confirm();
			owner.alertDialog.dismiss();
		}
	}
}
