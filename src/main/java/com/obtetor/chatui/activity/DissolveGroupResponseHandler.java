/*
 * Routes the raw SOAP result of a dissolve-group request: a non-null result has its first property
 * sent to the status parser with a DissolveGroupCallback, and a null result queues
 * DissolveGroupSoapErrorRunnable on the UI thread.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class DissolveGroupResponseHandler implements SoapResultCallback {
	DissolveGroupResponseHandler(DissolveGroupRunnable dissolvegrouprunnable) {
		task = dissolvegrouprunnable;
	}

	@Override
	public void onSoapResult(SoapObject obj) {
		if (obj != null)
			ResponseParser.parseStatusResponse(obj.getProperty(0).toString(),
					new DissolveGroupCallback(this));
		else
			task.activity.runOnUiThread(new DissolveGroupSoapErrorRunnable(this));
	}

	final DissolveGroupRunnable task;
}
