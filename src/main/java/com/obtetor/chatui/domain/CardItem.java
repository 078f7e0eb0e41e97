/*
 * A list row made only of strings and one flag, which the list parsers also fill with group
 * members through alias setters that reuse the generic fields. Each alias writes into a field that
 * also has its own setter, so filling one object through both sets of names overwrites values, and
 * the last call wins. Reads go through the generic getters: a member's avatar comes back from
 * getCode, its id from getName and its nickname from getRemark.
 */
package com.obtetor.chatui.domain;

public class CardItem extends BaseItem{


	private String name;
	private String code;
	private String key;
	private String summary;
	private String detail;

	private String remark;
	private String icon;
	private String cover;

	private String url;


	private String type;
	private String status;
	private String time;

	private boolean enabled;

	private String label;

	public void setEnabled(boolean enabled) {
		this.enabled = enabled;
	}
	public boolean isEnabled(){
		return this.enabled;
	}


	public String getLabel(){
		return this.label;
	}
	
	public String getName() {
		return name;
	}

	public void setLabel(String label){
		this.label = label;
	}

	public String getIcon() {
		return icon;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getCover() {
		return cover;
	}

	public void setIcon(String icon) {
		this.icon = icon;
	}

	public String getUrl() {
		return url;
	}

	public void setCover(String cover) {
		this.cover = cover;
	}

	public String getStatus() {
		return status;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public String getTime() {
		return time;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public String getType() {
		return type;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public String getKey() {
		return key;
	}

	/**
	 * Overrides BaseItem.setType, so a type set on a CardItem, even through a BaseItem reference,
	 * lands in this field and not in the inherited title.
	 */
	public void setType(String type) {
		this.type = type;
	}

	public String getCode() {
		return code;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public String getSummary() {
		return summary;
	}

	public void setCode(String code) {
		this.code = code;
	}

	public String getDetail() {
		return detail;
	}

	public void setSummary(String summary) {
		this.summary = summary;
	}
	
	public String getRemark() {
		return remark;
	}

	public void setDetail(String detail) {
		this.detail = detail;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	/* A group member, as UserListParser fills it: the database's pairing of the fields (see ChatDatabaseDao.saveGroupMembers). */
	public void setAvatar(String avatar) {
		this.code = avatar;
	}

	public void setId(String id) {
		this.name = id;
	}

	/**
	 * A member's sign shares the type field with setType, so getType returns whichever was written
	 * last.
	 */
	public void setSign(String sign) {
		this.type = sign;
	}

	public void setJoinDate(String joinDate) {
		this.label = joinDate;
	}

	public void setNickName(String nickName) {
		this.remark = nickName;
	}

	public void setUserName(String userName) {
		this.summary = userName;
	}

	public void setOwnerGroupId(String ownerGroupId) {
		this.key = ownerGroupId;
	}

	public void setUserType(String userType) {
		this.status = userType;
	}

	public void setEmail(String email) {
		this.icon = email;
	}

	public void setSex(String sex) {
		this.url = sex;
	}

	/**
	 * Stored inverted: setInBlackList(true) leaves isEnabled() false, and a member who is not
	 * blacklisted reads as enabled.
	 */
	public void setInBlackList(boolean inBlackList) {
		this.enabled = !inBlackList;
	}

	/**
	 * The total goes to BaseItem's title, and BaseItem declares no getter for title.
	 */
	public void setTotal(String total) {
		setTitle(total);
	}
}
