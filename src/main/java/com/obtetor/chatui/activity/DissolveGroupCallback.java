/*
 * Acts on the parsed reply to a dissolve-group request. A ClassInfo with code "200" deletes the
 * group locally and queues the success runnable, and any other code queues
 * DissolveGroupFailureRunnable. A parse failure queues DissolveGroupSoapFailureRunnable.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.model.ClassInfo;
import com.obtetor.chatui.utils.GroupDbHelper;

class DissolveGroupCallback implements ParseCallback {

	DissolveGroupCallback(DissolveGroupResponseHandler dissolvegroupresponsehandler) {
		responseHandler = dissolvegroupresponsehandler;
	}

	@Override
	public void onFailure(int i, String s) {
		responseHandler.task.activity.runOnUiThread(new DissolveGroupSoapFailureRunnable(this));
	}

	@Override
	public void onSuccess(Object obj) {
		ClassInfo classinfo = (ClassInfo) obj;
		if (classinfo.getCode().equals("200")) {
			// The local delete runs on the current thread before the UI is told, so the row is
			// already removed when the screen closes.
			GroupDbHelper.deleteGroup(responseHandler.task.activity.groupId);
			responseHandler.task.activity.runOnUiThread(new DissolveGroupSuccessRunnable(this));
		} else {
			responseHandler.task.activity.runOnUiThread(new DissolveGroupFailureRunnable(this));
		}
	}

	final DissolveGroupResponseHandler responseHandler;
}
