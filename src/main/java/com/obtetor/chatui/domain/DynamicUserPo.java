package com.obtetor.chatui.domain;

import com.obtetor.applib.weibo.BaseEntity;

/**
 * User profile entry. checked is a selection flag kept apart from the profile fields and is false
 * until set.
 */
public class DynamicUserPo extends BaseEntity{

	private String userId;
	private String avatarUrl;
	private String remark;
	private String nickname;
	private String sign;
	private String region;
	private String school;
	private String grade;
	private String birthday;
	
	boolean checked;

	public void setSchool(String school) {
		this.school = school;
	}

	public void setChecked(boolean checked) {
		this.checked = checked;
	}
	
	public boolean isChecked(){
		return this.checked;
	}

	public String getBirthday() {
		return birthday;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getNickname() {
		return nickname;
	}

	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getRemark() {
		return remark;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public String getRegion() {
		return region;
	}

	public void setAvatarUrl(String avatarUrl) {
		this.avatarUrl = avatarUrl;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public void setRegion(String region) {
		this.region = region;
	}
}
