/*
 * Handles the parsed group list of a group sync and stores it on the helper. A lone item with a
 * non-"200" status code is treated as an error reply. Otherwise the code carries over locally
 * stored blocks, sorts the items into custom, class and office maps by id, and hands those maps to
 * the chatui helper. It then saves the whole list to the group database.
 */
package com.obtetor.applib.chat;

import android.content.Context;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.database.GroupDao;
import com.obtetor.chatui.domain.PostItem;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ContactsResultCallback implements ParseCallback {
	private final GroupsResultCallback groupsCallback;

	ContactsResultCallback(GroupsResultCallback boardPostsCallback) {
		groupsCallback = boardPostsCallback;
	}

	// carries the "isBlock" remark of locally stored groups over to the fresh list
	private void markBlockedContacts() {
		GroupDao dao = new GroupDao(
				groupsCallback.thread.helper.chatContext);

		Map<String, PostItem> postList = dao.getGroupMap();

		List<PostItem> friendList = new ArrayList<PostItem>();
		for (Map.Entry<String, PostItem> entry : postList.entrySet()) {
			friendList.add(entry.getValue());
		}

		for (PostItem item : friendList) {
			if (item.getRemark() != null
					&& item.getRemark().equals("isBlock")) {
				// Matched by heading, so every fresh item sharing a blocked item's heading is
				// marked. Contact headings must be non-null.
				for (int i = 0; i < groupsCallback.thread.helper.contacts
						.size(); i++) {
					if (groupsCallback.thread.helper.contacts.get(i)
							.getHeading().equals(item.getHeading())) {
						groupsCallback.thread.helper.contacts
								.get(i).setRemark("isBlock");
					}
				}
			}
		}
	}
	
	@Override
	public void onSuccess(Object obj) { 
		groupsCallback.thread.helper.contacts = new ArrayList<PostItem>();
		groupsCallback.thread.helper.contacts = (List<PostItem>) obj;

		// For example, a one-item list with status "500" takes the error path. A list of two or
		// more items, or an empty one, is processed normally whatever its status.
		if (groupsCallback.thread.helper.contacts.size() == 1
				&& !(groupsCallback.thread.helper.contacts.get(0).getStatusCode()
						.equals("200"))) {
			groupsCallback.thread.helper.contactsSynced = true;
			groupsCallback.thread.helper.groupsSyncing = false;
		} else {
			markBlockedContacts();

			HashMap group_class_room = new HashMap();
			HashMap group_common = new HashMap();
			HashMap group_office = new HashMap();

			for (int i = 0, l = groupsCallback.thread.helper.contacts.size(); i < l; i++) {
				PostItem postItem = groupsCallback.thread.helper.contacts.get(i);
				String contact_name = postItem.getHeading();
				// Items whose id matches none of the three values are left out of the maps but
				// still saved below. A repeated heading keeps the last item.
				if (postItem.getId().equals("自定义群")) {
					group_common.put(contact_name, postItem);
				} else if (postItem.getId().equals("班级群")) {
					group_class_room.put(contact_name, postItem);
				} else if (postItem.getId().equals("办公群")) {
					group_office.put(contact_name, postItem);
				}
			}

			((com.obtetor.chatui.ChatHelper) ChatHelper.getInstance())
					.setCustomGroupMap(group_common);
			((com.obtetor.chatui.ChatHelper) ChatHelper.getInstance()).setGroupMap(
					group_class_room);
			((com.obtetor.chatui.ChatHelper) ChatHelper.getInstance())
					.setOfficeGroupMap(group_office);

			Context appContext = ChatHelper.getInstance()
					.getAppContext();
			GroupDao dao = new GroupDao(appContext);
			dao.saveGroups(groupsCallback.thread.helper.contacts);
		}

	}

	@Override
	public void onFailure(int code, String error) {

	}
}
