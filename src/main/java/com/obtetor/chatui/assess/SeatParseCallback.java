/*
 * Handles the UserProfile seating list parsed for a TemplateParseSoapCallback. It deletes the
 * stored "classRoom" assess modes for that owner's templateMap and removes the parsed users
 * through ChatDataDispatcher. It then builds a map keyed by each user's parent id and delivers it,
 * or reports error 404 when the list is empty.
 */
package com.obtetor.chatui.assess;

import android.util.Log;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.database.ChatDatabaseDao;
import com.obtetor.chatui.domain.UserProfile;
import com.obtetor.chatui.utils.ChatDataDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class SeatParseCallback implements ParseCallback {

	final TemplateParseSoapCallback owner;

	SeatParseCallback(TemplateParseSoapCallback owner) {
		this.owner = owner;
	}

	@Override
	public void onSuccess(Object result) {
		Log.v(AssessDataRepository.TAG, "座次解析完成：" + System.currentTimeMillis());
		List<UserProfile> users = (List<UserProfile>) result;
		// The stored entries are cleared before the list is checked, so this deletion runs even
		// when no users were parsed.
		ChatDatabaseDao.getInstance().deleteAssessModes(owner.templateMap, "classRoom");
		ChatDataDispatcher.removeContacts(users);
		// With a HashMap, two users who share a parent id leave only the later one in the map.
		Map<String, UserProfile> userMap = new HashMap<String, UserProfile>();
		for (UserProfile user : users) {
			// Keyed by the seated student's id (parent), as the stored "classRoom" map is.
			userMap.put(user.getParent(), user);
		}
		// Logs the milliseconds elapsed since AssessDataRepository.lastSeatSyncTime.
		Log.v(AssessDataRepository.TAG, "座次数据库存储完成时间(s)：" + Long.toString(System.currentTimeMillis() - AssessDataRepository.lastSeatSyncTime));
		if (!users.isEmpty()) {
			Log.v(AssessDataRepository.TAG, "座次解析完成并回调：" + System.currentTimeMillis());
			owner.callback.onSuccess(userMap);
		} else {
			owner.callback.onError(404, "用户信息不存在");
		}

	}

	@Override
	public void onFailure(int errcode, String err) {
		owner.callback.onError(errcode, err);
	}
}
