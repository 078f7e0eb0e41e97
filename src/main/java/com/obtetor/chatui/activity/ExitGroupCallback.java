/*
 * Acts on the parsed reply to an exit-group request. Code "200" deletes the group from local
 * storage and queues ExitGroupSuccessRunnable, and any other code queues ExitGroupFailureRunnable.
 * A parse failure queues ExitGroupSoapFailureRunnable.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.model.ClassInfo;
import com.obtetor.chatui.utils.GroupDbHelper;

class ExitGroupCallback implements ParseCallback {

	ExitGroupCallback(ExitGroupResponseHandler exitgroupresponsehandler) {
		responseHandler = exitgroupresponsehandler;
	}

	@Override
	public void onFailure(int i, String s) {
		responseHandler.task.activity.runOnUiThread(new ExitGroupSoapFailureRunnable(this));
	}

	@Override
	public void onSuccess(Object obj) {
		ClassInfo classinfo = (ClassInfo) obj;
		if (classinfo.getCode().equals("200")) {
			Log.i(GroupDetailsActivity.TAG, "onActivityResult exit3");
			// The delete happens before the UI runnable is posted, so the local row is removed
			// even if the screen closes before that runnable executes.
			GroupDbHelper.deleteGroup(responseHandler.task.activity.groupId);
			responseHandler.task.activity.runOnUiThread(new ExitGroupSuccessRunnable(this));
		} else {
			Log.i(GroupDetailsActivity.TAG, "run diss3");
			responseHandler.task.activity.runOnUiThread(new ExitGroupFailureRunnable(this));
		}
	}

	final ExitGroupResponseHandler responseHandler;
}
