/*
 * Receives contact events from the chat SDK for MainActivity and routes most of them through
 * user-info lookups before touching storage or the UI. Additions, agreements and refusals call
 * requestUserInfo and continue in callback chains. Deletions update the user map, dao and
 * conversation directly, then post ContactsDeletedRunnable. Invitations start a FetchUserThread,
 * whose result comes back through fetchUser and addInvitation.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.ResponseParser;
import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMContactListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class ContactChangeListener implements EMContactListener {
	final MainActivity activity;

	ContactChangeListener(MainActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onContactAdded(List<String> usernameList) {
		LogUtils.logWarn(MainActivity.TAG, "sfq--保存增加的联系人");
		// 保存增加的联系人
		Map<String, User> users = ((ChatHelper) ChatHelper.getInstance()).getUserMap();
		// 增加的联系人
		final Map<String, User> newUsers = new HashMap<String, User>();

		// Each username gets its own lookup, but all lookups share users and newUsers;
		// UserMapUpdater merges the results on the UI thread.
		for (String username : usernameList) {
			AppHolder.getInstance().getObtetorManager().requestUserInfo(username, new ContactLookupCallback(this,users,newUsers));

		}
	}

	@Override
	public void onContactDeleted(final List<String> usernameList) {
		// 被删除
		LogUtils.logInfo(MainActivity.TAG, "sfq-receiveonContactDeleted");
		Map<String, User> users = ((ChatHelper) ChatHelper.getInstance()).getUserMap();
		for (String username : usernameList) {
			//获取User
			User user = UserDisplayUtils.findUserByUsername(username);
			// The user is removed from memory, the user table and the invite table under its
			// username, while the conversation is looked up by its title.
			users.remove(user.getUsername());

			activity.userDao.removeUser(user.getUsername());
			activity.inviteMessageDao.removeInviteMessage(user.getUsername());
			// 将与被删除人的消息标记为已读
			EMChatManager.getInstance().getConversation(user.getTitle()).markAllMessagesAsRead();
		}
		// UI work is posted once for the whole list, after all removals.
		activity.runOnUiThread(new ContactsDeletedRunnable(this, usernameList));
	}

	@Override
	public void onContactInvited(String username, String reason) {
		LogUtils.logWarn(MainActivity.TAG, "sfq--getinviteMsg");
		// Invitations whose username equals the current user's title are ignored.
		if(!((ChatHelper) ChatHelper.getInstance()).getGroupManager().getCurrentUser().getTitle().equals(username)) {
			handleInvite(username, reason);
		}
	}

	@Override
	public void onContactAgreed(String username) {
		// An agreement from someone who already has a stored invite message is dropped.
		List<InviteMessage> msgs = activity.inviteMessageDao.getMessagesList();
		for (InviteMessage inviteMessage : msgs) {
			if (inviteMessage.getFrom().equals(username)) {
				return;
			}
		}

		// Only a repeat of the remembered name is filtered. Starting from null, "a" is stored and
		// handled; a second "a" clears it and returns; a third "a" is handled again. A different
		// name while "a" is stored is handled and leaves "a" in place.
		if (activity.lastAgreedUsername == null) {
			activity.lastAgreedUsername = username;
		} else if (activity.lastAgreedUsername.equals(username)) {
			LogUtils.logWarn(MainActivity.TAG, "拦截相同的同意信息");
			activity.lastAgreedUsername = null;
			return;
		}
		AppHolder.getInstance().getObtetorManager().requestUserInfo(username, new AcceptInviteCallback(this, username));
	}

	@Override
	public void onContactRefused(String username) {
		LogUtils.logDebug(MainActivity.TAG, username + "拒绝了你的好友请求");
		AppHolder.getInstance().getObtetorManager().requestUserInfo(username,new RefuseInviteCallback(this, username));
	}

	private void handleInvite(String username, String reason) {
	    LogUtils.logInfo(MainActivity.TAG, "sfq-release:"+username);
		new FetchUserThread(this,username,reason).start();
	}
	/**
	 * Returns whatever UserHolderCallback put in the one-element array by the time parseUserInfo
	 * returns, or null if onSuccess was not called by then.
	 */
	final User fetchUser(String userName) {
		final User[] result = {null};
		ResponseParser.parseUserInfo(userName, new UserHolderCallback(this, result));
		return result[0];
	}
	/**
	 * Posts AddInviteRunnable to the UI thread with the values in this order.
	 */
	final void addInvitation(String username,String reason,String nick,String status,String img) {
		activity.runOnUiThread(new AddInviteRunnable(this,username,reason,nick,status,img));
	}

}
