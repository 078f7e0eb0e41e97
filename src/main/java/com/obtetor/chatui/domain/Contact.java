/*
 * A mutable bean whose one set of fields serves two record shapes: a contact, and an assess
 * activity whose setters write into the contact fields. Equality and hashing use userId alone, so
 * two Contacts with the same userId are equal whatever their other fields hold. For an assess
 * activity the userId field holds the start time, so two activities with the same start time also
 * compare equal.
 */
package com.obtetor.chatui.domain;

public class Contact {

	private String userId;

	private String name;

	private String nickname;

	private int level;

	private String avatar;

	private String remark;

	private String description;

	private String tag;

	private String sortKey;

	/**
	 * selected, pinned and locked start false and visible starts true; every other field takes the
	 * Java default of null or 0.
	 */
	private boolean selected = false;

	private boolean pinned = false;

	private boolean visible = true;

	private String ownerId;

	private boolean locked = false;

	private int count;

	private int position;

	public String getName() {
		return name;
	}

	public void setPosition(int position) {
		this.position = position;
	}

	public void setName(String name) {
		this.name = name;
	}

	public void setSelected(boolean selected) {
		this.selected = selected;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}

	public String getDescription() {
		return description;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public void setPinned(boolean pinned) {
		this.pinned = pinned;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public boolean isSelected() {
		return selected;
	}

	public String getUserId() {
		return userId;
	}

	public Contact() {

	}

	@Override
	public boolean equals(Object object) {

		if (object == null) {
			return false;
		}

		if (!(object instanceof Contact)) {
			return false;
		}

		// Compares userId values alone; any subclass instance passes the instanceof check, so it
		// can equal a plain Contact that has the same userId.
		return getUserId().equals(((Contact) object).getUserId());

	}

	@Override
	public int hashCode() {
		// Uses the userId's hash so that contacts equal by userId share a bucket; with a null
		// userId it falls back to Object's identity hash.
		return userId == null ? super.hashCode() : userId.hashCode();
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setSortKey(String sortKey) {
		this.sortKey = sortKey;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public boolean isVisible() {
		return visible;
	}

	public void setOwnerId(String ownerId) {
		this.ownerId = ownerId;
	}

	public boolean isPinned() {
		return pinned;
	}

	public int getPosition() {
		return position;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public int getCount() {
		return count;
	}

	public String getTag() {
		return tag;
	}

	public String getOwnerId() {
		return ownerId;
	}

	public int getLevel() {
		return level;
	}

	/*
	 * An assess activity: name is its id, avatar its name, userId and nickname its start and end
	 * time, tag its sort, ownerId its target, selected its state, pinned its submitted status,
	 * level its stage, count the list's total (see ChatDatabaseDao.saveStudentAssess).
	 */
	public void setId(String id) {
		this.name = id;
	}

	public void setStartTime(String startTime) {
		this.userId = startTime;
	}

	public void setEndTime(String endTime) {
		this.nickname = endTime;
	}

	public void setSort(String sort) {
		this.tag = sort;
	}

	public void setStudentAssessTarget(String studentAssessTarget) {
		this.ownerId = studentAssessTarget;
	}

	public void setState(boolean state) {
		this.selected = state;
	}

	public void setStatus(boolean status) {
		this.pinned = status;
	}

	public void setStage(int stage) {
		this.level = stage;
	}

	/**
	 * setStudentId writes position, a field the assess comment above does not list; getPosition
	 * reads it back.
	 */
	public void setStudentId(int studentId) {
		this.position = studentId;
	}

	public void setTotal(int total) {
		this.count = total;
	}

	/**
	 * The status code and message go into remark and description, so getDescription returns the
	 * message after setMessage.
	 */
	public void setStatusCode(String statusCode) {
		this.remark = statusCode;
	}

	public void setMessage(String message) {
		this.description = message;
	}
}
