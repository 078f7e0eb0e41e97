/*
 * Routes the raw SOAP result of the group-name update: a non-null result has its first property
 * sent to the status parser with an AddMemberCallback, and a null result queues
 * AddMemberSoapFailureRunnable on the UI thread.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class AddMemberResponseHandler implements SoapResultCallback {

	AddMemberResponseHandler(AddMemberRunnable addmemberrunnable) {
		task = addmemberrunnable;
	}

	@Override
	public void onSoapResult(SoapObject obj) {
		if (obj != null)
			ResponseParser.parseStatusResponse(obj.getProperty(0).toString(),
					new AddMemberCallback(this));
		else
			task.activity.runOnUiThread(new AddMemberSoapFailureRunnable(this));
	}

	final AddMemberRunnable task;
}
