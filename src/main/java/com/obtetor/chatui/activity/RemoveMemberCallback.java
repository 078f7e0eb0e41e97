/*
 * Handles the parsed status reply of a group-description update. On success it sets the new
 * description on the activity's group, saves it through GroupDbHelper and queues the success
 * runnable. On failure it queues RemoveMemberFailureRunnable.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.utils.GroupDbHelper;

class RemoveMemberCallback implements ParseCallback {

	RemoveMemberCallback(RemoveMemberResponseHandler removememberresponsehandler) {
		responseHandler = removememberresponsehandler;
	}

	@Override
	public void onFailure(int i, String s) {
		responseHandler.task.activity.runOnUiThread(new RemoveMemberFailureRunnable(this));
	}

	@Override
	public void onSuccess(Object obj) {
		responseHandler.task.activity.group.setDescription(responseHandler.task.newDescription);
		GroupDbHelper.saveEntity(responseHandler.task.activity.group);
		responseHandler.task.activity.runOnUiThread(new RemoveMemberSuccessRunnable(this));
	}

	final RemoveMemberResponseHandler responseHandler;
}
