/*
 * Routes the raw SOAP result of an exit-group request. A non-null result is logged, and its first
 * property goes to the status parser with an ExitGroupCallback. A null result queues
 * ExitGroupSoapErrorRunnable on the UI thread.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import org.ksoap2.serialization.SoapObject;

class ExitGroupResponseHandler implements SoapResultCallback {

	ExitGroupResponseHandler(ExitGroupRunnable exitgrouprunnable) {
		task = exitgrouprunnable;
	}

	@Override
	public void onSoapResult(SoapObject obj) {
		if (obj != null) {
			String s = obj.getProperty(0).toString();
			Log.i(GroupDetailsActivity.TAG, (new StringBuilder()).append("onActivityResult exit2")
					.append(obj.toString()).toString());
			ResponseParser.parseStatusResponse(s, new ExitGroupCallback(this));
		} else {
			task.activity.runOnUiThread(new ExitGroupSoapErrorRunnable(this));
		}
	}

	final ExitGroupRunnable task;
}
