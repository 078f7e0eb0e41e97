/*
 * Refreshes the group details screen on the UI thread after the new group name is saved. It
 * rebuilds the activity's member list from ChatHelper's map for the group id and writes the new
 * name with the member count into the header label. It writes the plain name into the name label,
 * then closes any showing dialog and shows the success toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.widget.TextView;
import android.widget.Toast;

import com.obtetor.chatui.ChatHelper;

import java.util.Iterator;
import java.util.Map;

class AddMemberSuccessRunnable implements Runnable {

	public void run() {
		// Clearing first stops the list from holding both the old entries and the reloaded ones.
		callback.responseHandler.task.activity.members.clear();
		Map map = ((ChatHelper) com.obtetor.applib.chat.ChatHelper
				.getInstance()).queryMap(callback.responseHandler.task.activity.groupId);
		Map.Entry entry;
		// Only the map's values are copied, in the map's iteration order. The header below then
		// reads, for example, name "Class" with 3 members as "Class(3" followed by a fixed suffix.
		for (Iterator iterator = map.entrySet().iterator(); iterator.hasNext(); callback.responseHandler.task.activity.members
				.add(entry.getValue()))
			entry = (Map.Entry) iterator.next();

		((TextView) callback.responseHandler.task.activity.findViewById(R.id.group_name)).setText((new StringBuilder()).append(callback.responseHandler.task.newName).append("(")
				.append(callback.responseHandler.task.activity.members.size()).append("\u4eba)").toString());
		((TextView) callback.responseHandler.task.activity.findViewById(R.id.tvgroup_name)).setText(callback.responseHandler.task.newName);
		if (callback.responseHandler.task.activity.progressDialog != null && callback.responseHandler.task.activity.progressDialog.isDialogShowing())
			callback.responseHandler.task.activity.progressDialog.dismissDialog();
		Toast.makeText(callback.responseHandler.task.activity.getApplicationContext(), callback.responseHandler.task.successMessage, Toast.LENGTH_SHORT).show();
	}

	AddMemberSuccessRunnable(AddMemberCallback addmembercallback) {
		callback = addmembercallback;
	}

	final AddMemberCallback callback;
}
