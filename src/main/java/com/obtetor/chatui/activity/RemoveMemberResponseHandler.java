/*
 * Routes the SOAP result of the description update: a non-null result has its first property sent
 * to the status parser with a RemoveMemberCallback, and a null result queues
 * RemoveMemberSoapFailureRunnable on the UI thread.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class RemoveMemberResponseHandler implements SoapResultCallback {
	RemoveMemberResponseHandler(RemoveMemberRunnable removememberrunnable) {
		task = removememberrunnable;
	}

	@Override
	public void onSoapResult(SoapObject obj) {
		if (obj != null)
			ResponseParser.parseStatusResponse(obj.getProperty(0).toString(),
					new RemoveMemberCallback(this));
		else
			task.activity.runOnUiThread(new RemoveMemberSoapFailureRunnable(this));
	}

	final RemoveMemberRunnable task;
}
