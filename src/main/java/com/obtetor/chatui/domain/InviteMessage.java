/*
 * A group invitation or application notice: who sent it, the group, a reason, a time, a display
 * name and avatar, plus a status from InviteMesageStatus. count serves both as a counter and as
 * the stored row id, because setId writes it. status stays null until setStatus is called.
 */
package com.obtetor.chatui.domain;

public class InviteMessage {

	private String from;
	private String groupName;
	private String groupId;
	private String reason;
	private String time;
	private String groupNote;
	private String nickname;
	
	public String getAvatar() {
		return avatar;
	}

	/**
	 * Shares count with setId, so calling one after the other replaces the earlier value.
	 */
	public void setCount(int count) {
		this.count = count;
	}

	public void setStatus(InviteMesageStatus status) {
		this.status = status;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	private String avatar;
	private int count;

	public String getGroupNote() {
		return groupNote;
	}

	public void setGroupNote(String groupNote) {
		this.groupNote = groupNote;
	}

	public String getFrom() {
		return from;
	}

	public void setFrom(String from) {
		this.from = from;
	}

	public String getReason() {
		return reason;
	}

	public void setReason(String reason) {
		this.reason = reason;
	}

	public String getTime() {
		return time;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public InviteMesageStatus getStatus() {
		return status;
	}

	public void setGroupName(String groupName) {
		this.groupName = groupName;
	}

	/**
	 * Returns the row id when setId was called last, and the count when setCount was.
	 */
	public int getCount() {
		return count;
	}

	/**
	 * 申请与被申请的状态
	 * 
	 */
	public enum InviteMesageStatus {
	    //被邀请
		BEINVITEED, 
		//被拒绝
		BEREFUSED, 
		//被同意
		BEAGREED, 
		//被申请，你的群通知
		BEAPPLYED, 
		//同意申请，（己方）
		AGREED, 
		//拒绝申请，（己方）
		REFUSED
	}

	/**
	 * Null until setStatus runs; getStatus returns it unchanged.
	 */
	private InviteMesageStatus status;

	public void setGroupId(String groupId) {
		this.groupId = groupId;
	}

	public String getGroupName() {
		return groupName;
	}

	public String getGroupId() {
		return groupId;
	}

	/** The stored message row id, kept in count. */
	public void setId(int id) {
		this.count = id;
	}
}
