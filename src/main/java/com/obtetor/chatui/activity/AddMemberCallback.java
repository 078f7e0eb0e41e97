/*
 * Handles the parsed status reply of a group-name update by storing the new name on the activity's
 * group and saving it, or by reporting failure on the UI thread.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.utils.GroupDbHelper;

class AddMemberCallback implements ParseCallback {

	AddMemberCallback(AddMemberResponseHandler addmemberresponsehandler) {
		responseHandler = addmemberresponsehandler;
	}

	@Override
	public void onFailure(int i, String s) {
		responseHandler.task.activity.runOnUiThread(new AddMemberFailureRunnable(this));
	}

	@Override
	public void onSuccess(Object obj) {
		// The name is set on the activity's shared group object before saving, so the saved row
		// carries the new name.
		responseHandler.task.activity.group.setGroupName(responseHandler.task.newName);
		GroupDbHelper.saveEntity(responseHandler.task.activity.group);
		responseHandler.task.activity.runOnUiThread(new AddMemberSuccessRunnable(this));
	}

	final AddMemberResponseHandler responseHandler;
}
