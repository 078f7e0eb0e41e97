/*
 * A user profile entity built on BaseEntity. The post screens also fill it as one comment through
 * the comment aliases, which write into the profile fields. Reads then use the profile getters:
 * getSign yields the comment text, getSchool the replied-to nick, getNickname the commenter's id,
 * getBirthday the time, and isChecked whether it is a reply. setId and setUserId share one field,
 * and calls through the two name sets overwrite each other.
 */
package com.obtetor.chatui.domain;

import com.obtetor.applib.weibo.BaseEntity;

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
	
	/**
	 * Package-private, so classes in the same package may read it directly; it also serves as the
	 * reply flag through setReply.
	 */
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

	/*
	 * A comment on a post: the commenter's id in nickname (the reply target), nick in avatarUrl,
	 * avatar in remark; sign holds the text, birthday the time, checked whether it is a reply, and
	 * region, school and grade the replied-to user's avatar, nick and id.
	 */
	public void setCommentUserId(String commentUserId) {
		this.nickname = commentUserId;
	}

	public void setCommentUserNickName(String commentUserNickName) {
		this.avatarUrl = commentUserNickName;
	}

	public void setCommentUserAvatar(String commentUserAvatar) {
		this.remark = commentUserAvatar;
	}

	public void setContent(String content) {
		this.sign = content;
	}

	public void setCommentTime(String commentTime) {
		this.birthday = commentTime;
	}

	/**
	 * Goes through setChecked, so the reply flag and the selection flag are one value; marking a
	 * row as checked also changes what isChecked reports for a comment.
	 */
	public void setReply(boolean reply) {
		setChecked(reply);
	}

	public void setReplyToUserAvatar(String replyToUserAvatar) {
		this.region = replyToUserAvatar;
	}

	public void setReplyToUserNickName(String replyToUserNickName) {
		this.school = replyToUserNickName;
	}

	public void setReplyToUserId(String replyToUserId) {
		this.grade = replyToUserId;
	}

	public void setId(String id) {
		this.userId = id;
	}

	public String getSign() {
		return sign;
	}

	public String getSchool() {
		return school;
	}
}
