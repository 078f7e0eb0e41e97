/*
 * Finishes the UserInfoCallback2 flow. The parsed UserProfile list is used to delete stored assess
 * modes through deleteAssessModesByGrand and to remove those contacts through ChatDataDispatcher.
 * A map keyed by user id is then delivered, and unlike the seating flow, an empty list still
 * counts as a success.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.UserProfile;
import com.obtetor.chatui.utils.ChatDataDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class UserMapCallback implements ParseCallback {

	final UserInfoCallback2 parent;

	UserMapCallback(UserInfoCallback2 parent) {
		this.parent = parent;
	}

	@Override
	public void onFailure(int errcode, String err) {
		parent.callback.onError(errcode, err);
	}

	@Override
	public void onSuccess(Object result) {
		List<UserProfile> users = (List<UserProfile>) result;
		ChatDatabaseDao.getInstance().deleteAssessModesByGrand(users);
		ChatDataDispatcher.removeContacts(users);
		Map<String, UserProfile> userMap = new HashMap<>();
		for (UserProfile user : users) {
			// If two users share an id, only the later one stays in the map.
			userMap.put(user.getId(), user);
		}
		parent.callback.onSuccess(userMap);

	}

}
