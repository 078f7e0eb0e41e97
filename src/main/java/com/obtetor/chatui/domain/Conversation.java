package com.obtetor.chatui.domain;

/**
 * One conversation entry. String fields start null, unreadCount and type start at 0, and muted and
 * top start false until set. No setter checks or rejects its input.
 */
public class Conversation {

	private String nickname;

	private String avatar;

	/**
	 * Nothing here stops unreadCount from going negative. Callers own the count.
	 */
	private int unreadCount;

	private int type;

	private boolean muted;

	private String lastMessage;

	private boolean top;

	private String draft;

	/**
	 * Both times are plain Strings, so any ordering or comparison on them is textual unless the
	 * caller parses them.
	 */
	private String createTime;
	private String updateTime;

	private String remark;

	private String groupId;

	private String phone;

	private String email;

	private String address;

	public Conversation() {
	}

	public String getNickname() {
		return nickname;
	}

	public void setUnreadCount(int unreadCount) {
		this.unreadCount = unreadCount;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setMuted(boolean muted) {
		this.muted = muted;
	}

	public int getUnreadCount() {
		return unreadCount;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setTop(boolean top) {
		this.top = top;
	}

	public int getType() {
		return type;
	}

	public void setLastMessage(String lastMessage) {
		this.lastMessage = lastMessage;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setDraft(String draft) {
		this.draft = draft;
	}

	public String getLastMessage() {
		return lastMessage;
	}

	public void setUpdateTime(String updateTime) {
		this.updateTime = updateTime;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public boolean isMuted() {
		return muted;
	}

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public boolean isTop() {
		return top;
	}

	public String getDraft() {
		return draft;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getUpdateTime() {
		return updateTime;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getRemark() {
		return remark;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getGroupId() {
		return groupId;
	}

	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}

	public String getPhone() {
		return phone;
	}

	public String getEmail() {
		return email;
	}

	public String getAddress() {
		return address;
	}

	public String getCreateTime() {
		return createTime;
	}
}
