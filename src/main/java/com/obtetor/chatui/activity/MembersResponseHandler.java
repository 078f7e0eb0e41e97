/*
 * Holds the add-members task and the title-to-user map and routes the SOAP result: a non-null
 * result goes through parseFailedUserIds into a MembersCallback, and a null result queues
 * ResourceToastRunnable on the UI thread.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.boyuyunmanager.SoapResultCallback;
import com.obtetor.applib.parser.ResponseParser;

import java.util.Map;

import org.ksoap2.serialization.SoapObject;

class MembersResponseHandler implements SoapResultCallback {

	MembersResponseHandler(LoadMembersRunnable loadmembersrunnable, Map map) {
		task = loadmembersrunnable;
		userMap = map;
	}

	@Override
	public void onSoapResult(SoapObject obj) {
		if (obj != null)
			ResponseParser.parseFailedUserIds(obj.getProperty(0).toString(),
					new MembersCallback(this));
		else
			task.activity.runOnUiThread(new ResourceToastRunnable(this));
	}

	final LoadMembersRunnable task;
	final Map userMap;
}
