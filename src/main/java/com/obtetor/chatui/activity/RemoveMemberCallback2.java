/*
 * Receives the SOAP reply to a remove-member request. A non-null result has its first property
 * parsed as ClassInfo for RemoveMemberResultCallback. A null result posts ShowRemoveFailedRunnable
 * to the UI thread.
 */
package com.obtetor.chatui.activity;

import org.ksoap2.serialization.SoapObject;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

class RemoveMemberCallback2 implements SoapResultCallback {
	final RemoveMemberRunnable2 parent;

	RemoveMemberCallback2(RemoveMemberRunnable2 removeMemberRunnable2) {
		this.parent = removeMemberRunnable2;
	}

	@Override
	public void onSoapResult(SoapObject result) {
		if (result != null) {
			ResponseParser.parseClassInfo(result
					.getProperty(0).toString(),
					new RemoveMemberResultCallback(this));
		} else {
			parent.parent.adapter.activity
					.runOnUiThread(new ShowRemoveFailedRunnable(this));
		}
	}
}
