/*
 * Runs on the UI thread after an incoming friend invitation's user info has been fetched, and
 * decides how to record it. A sender already present in the chat user map, matched by title, is
 * accepted at once. Anyone else gets a fresh BEINVITEED invite message, which replaces older
 * contact invitations from the same sender.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.chat.EMChatManager;
import com.easemob.exceptions.EaseMobException;

import java.util.List;
import java.util.Map;

class AddInviteRunnable implements  Runnable {
	private ContactChangeListener listener;
	private String username;
	private String reason;
	private String nickname;
	/**
	 * Values arrive from addInvitation in the order username, reason, nick, status, img, and are
	 * copied into the stored message.
	 */
	private String status;
	private String img;
	
	public AddInviteRunnable(ContactChangeListener listener,String username,String reason,String nickname,String status,String img){
		this.listener=listener;
		this.username=username;
		this.reason=reason;
		this.nickname=nickname;
		this.status=status;
		this.img=img;
	}
	@Override
			public void run() {
				// Read once, before the removal loop below.
				List<InviteMessage> oldMsgs = listener.activity.inviteMessageDao.getMessagesList();
				Boolean isHave = false;
				ChatHelper chatHelper = (ChatHelper) ChatHelper.getInstance();
				Map<String, User> userMaps = chatHelper.getUserMap();
				// A null map counts as no existing friend, so the invitation is stored.
				if (userMaps != null) {
					for (Map.Entry<String, User> entry : userMaps.entrySet()) {
						// The loop does not stop at the first match; each matching entry logs a
						// warning.
						if (username.equals(entry.getValue().getTitle())) {
							isHave = true;
							LogUtils.logWarn(MainActivity.TAG, entry.getValue().getTitle() + "已是好友，不再重复提醒" + username);
						}
					}
				}

				if (!isHave) {
					for (InviteMessage msg : oldMsgs) {
						// Only entries without a group name are contact invitations; group
						// applications carry a group name and are kept. removeInviteMessage
						// deletes by username, so several matches call it repeatedly with the same
						// argument.
						if (msg.getGroupName() == null && (msg.getFrom().equals(username))) {
							listener.activity.inviteMessageDao.removeInviteMessage(username);
						}
					}
					InviteMessage finalMsg = new InviteMessage();
					finalMsg.setFrom(username);
					finalMsg.setAvatar(status);
					finalMsg.setGroupNote(nickname);
					finalMsg.setNickname(img);
					finalMsg.setTime(reason);
					// BEINVITEED marks the entry as a pending request awaiting the user's answer.
					finalMsg.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
					//提示有新消息
					listener.activity.addInviteMessage(finalMsg);
				} else {

					// An existing friend is accepted at once, with no prompt. If that fails, the
					// invitation is stored like any other so it can be handled later.
					try {
						//已是好友，直接接受邀请，不需要提示
						EMChatManager.getInstance().acceptInvitation(username);
					} catch (EaseMobException e) {
						e.printStackTrace();
						InviteMessage pendingMsg = new InviteMessage();
						pendingMsg.setFrom(username);
						pendingMsg.setAvatar(status);
						pendingMsg.setGroupNote(nickname);
						pendingMsg.setNickname(img);
						pendingMsg.setTime(reason);
						pendingMsg.setStatus(InviteMessage.InviteMesageStatus.BEINVITEED);
						listener.activity.addInviteMessage(pendingMsg);
					}
				}

			}
		}
