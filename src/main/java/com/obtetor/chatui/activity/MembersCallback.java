/*
 * Handles the parsed reply to an add-members request. On success it saves the users still in the
 * handler's map through UserDao under this group id and posts MembersSyncRunnable. On a parse
 * failure it posts ErrorToastRunnable with the parser's message.
 */
package com.obtetor.chatui.activity;

import android.content.Context;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.model.ClassInfo;
import com.obtetor.chatui.database.UserDao;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

class MembersCallback implements ParseCallback {

	MembersCallback(MembersResponseHandler membersresponsehandler) {
		responseHandler = membersresponsehandler;
	}

	@Override
	public void onFailure(int i, String s) {
		responseHandler.task.activity.runOnUiThread(new ErrorToastRunnable(this, s));
	}

	@Override
	public void onSuccess(Object obj) {
		ClassInfo classinfo = (ClassInfo) obj;
		// Code 201: some users were not added; drop them before saving.
		if (classinfo.getCode().equals("201")) {
			// Each tag that is a key in the shared map is removed from it, so that user is not
			// saved: for example, tags ["a"] with keys a and b leave only b.
			String as[] = classinfo.getTags();
			for (int i = 0; i < as.length; i++)
				if (responseHandler.userMap.containsKey(as[i]))
					responseHandler.userMap.remove(as[i]);

			// For code 201 this dialog-closing runnable is queued in addition to the save and
			// MembersSyncRunnable below, not in place of them.
			responseHandler.task.activity.runOnUiThread(new MembersRefreshRunnable(this));
		}
		List list = new ArrayList();
		Map.Entry entry;
		for (Iterator iterator = responseHandler.userMap.entrySet().iterator(); iterator.hasNext(); list
				.add(entry.getValue()))
			entry = (Map.Entry) iterator.next();

		Context context = com.obtetor.applib.chat.ChatHelper.getInstance()
				.getAppContext();
		(new UserDao(context)).saveUsers(list, responseHandler.task.activity.groupId);
		responseHandler.task.activity.runOnUiThread(new MembersSyncRunnable(this));
	}

	final MembersResponseHandler responseHandler;
}
