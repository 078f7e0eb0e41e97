/*
 * A contact row for the chat lists, built on EMContact and passed between Android components as a
 * Parcelable. Several names reach one field: getMobile returns email, getSign hometown, getSex
 * address, getUserType birthday, getBelongClass school, getFlagId position, getCourseName remark,
 * getHxid title and getHeader pinyin. equals and hashCode rest on the username alone, and toString
 * falls back to it when no nickname is set.
 */
package com.obtetor.chatui.domain;

import android.os.Parcel;
import android.os.Parcelable;

import com.easemob.chat.EMContact;

import java.util.List;

public class User extends EMContact implements Parcelable {

	/**
	 * Package-private, and each is reachable under two names, so writing through one accessor
	 * changes what the other returns.
	 */
	String title;
	String phone;
	String avatar;
	String email;
	String address;
	String gender;
	String birthday;
	String hometown;
	String company;
	String position;
	String school;
	private String remark;
	private int level;
	private String firstLetter;
	private String pinyin;
	private String note;
	private String department;
	/**
	 * Set only by the two-argument constructor; getMembers returns this same list, or null for a
	 * User built any other way.
	 */
	private List members;

	public User() {
		
	}

	public User(String username) {
		this.username = username;
	}

	/**
	 * Leaves username unset, so it must be set before equals or hashCode is called on this object.
	 */
	public User(String school, List members){
		this.school = school;
		this.members = members;
	}
	
	public String getRemark() {
		return remark;
	}

	public void setLevel(int level) {
		this.level = level;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public String getPinyin() {
		return pinyin;
	}

	public void setPinyin(String pinyin) {
		this.pinyin = pinyin;
	}

	public int getLevel() {
		return level;
	}

	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getTitle() {
		return title;
	}

	
	public void setPhone(String phone) {
		this.phone = phone;
	}

	@Override
	public int describeContents() {
		return 0;
	}

	public String getPhone() {
		return phone;
	}

	
	public void setEmail(String email) {
		this.email = email;
	}
	
	/**
	 * Compares usernames only. This object's username must be non-null, while a null username on
	 * the other object gives false.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null){
			return false;
		} else if (o instanceof User){
			return getUsername().equals(((User)o).getUsername());
		} else {
			return false;
		}
	}

	public String getEmail() {
		return email;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	
	public String getAvatar() {
		return avatar;
	}

	public void setAddress(String address) {
		this.address = address;
	}
	
	public String getAddress() {
		return address;
	}
	
	public void setBirthday(String birthday) {
		this.birthday = birthday;
	}

	/**
	 * Matches equals by using only the username: "a" hashes to 97, giving 1649.
	 */
	@Override
	public int hashCode() {
		return getUsername().hashCode() * 17;
	}
	
	public String getBirthday() {
		return birthday;
	}

	public void setGender(String gender) {
		this.gender = gender;
	}
	
	public String getGender() {
		return gender;
	}

	public void setHometown(String hometown) {
		this.hometown = hometown;
	}
	
	public String getHometown() {
		return hometown;
	}


	public void setCompany(String company) {
		this.company = company;
	}
	
	public String getCompany() {
		return company;
	}

	
	public void setPosition(String position) {
		this.position = position;
	}
	
	public String getPosition() {
		return position;
	}

	public void setSchool(String school) {
		this.school = school;
	}
	
	public String getSchool() {
		return school;
	}

	public void setNote(String note) {
		this.note = note;
	}
	
	public String getNote() {
		return note;
	}

	public void setDepartment(String department) {
		this.department = department;
	}
	
	public String getDepartment() {
		return department;
	}


	public void setFirstLetter(String firstLetter) {
		this.firstLetter = firstLetter;
	}


	public List getMembers() {
		return members;
	}
	
	/**
	 * Shows the nickname when one is set, and the username otherwise; both are EMContact fields.
	 */
	@Override
	public String toString() {
		return nick == null ? this.username : nick;
	}

	@Override
	public void writeToParcel(Parcel out, int i) {
		// The base class writes its part first, then eleven strings follow in this fixed order,
		// and CREATOR must read them back in the same order. remark, level, pinyin, firstLetter,
		// note, department, members, grade, role, className, signature and classes are not written
		// here.
		super.writeToParcel(out, i);
		out.writeString(this.avatar);
		out.writeString(this.title);
		out.writeString(this.phone);
		out.writeString(this.email);
		out.writeString(this.address);
		out.writeString(this.birthday);
		out.writeString(this.gender);
		out.writeString(this.hometown);
		out.writeString(this.company);
		out.writeString(this.position);
		out.writeString(this.school);
	}

	private String grade;
	private String role;
	private String className;
	private String signature;
	private String classes;

	/*
	 * The parsers fill a user through the older names (UserListTask: email -> setPhone, mobile ->
	 * setEmail, sign -> setHometown, sex -> setAddress, userType -> setBirthday, belongClass ->
	 * setSchool, flagId -> setPosition, courseName -> setRemark, id -> setTitle); the database and
	 * screens use the names below for the same fields.
	 */
	public String getMobile() {
		return email;
	}

	public void setMobile(String mobile) {
		// The mobile number lives in email, so setEmail and setMobile overwrite each other.
		this.email = mobile;
	}

	public String getSign() {
		return hometown;
	}

	public void setSign(String sign) {
		this.hometown = sign;
	}

	public String getSex() {
		return address;
	}

	public void setSex(String sex) {
		this.address = sex;
	}

	public String getUserType() {
		return birthday;
	}

	public void setUserType(String userType) {
		this.birthday = userType;
	}

	public String getBelongClass() {
		return school;
	}

	public void setBelongClass(String belongClass) {
		this.school = belongClass;
	}

	public String getFlagId() {
		return position;
	}

	public void setFlagId(String flagId) {
		this.position = flagId;
	}

	public String getCourseName() {
		return remark;
	}

	public void setCourseName(String courseName) {
		this.remark = courseName;
	}

	public String getHxid() {
		return title;
	}

	/** A row that stands for a group carries the group's id as its chat id. */
	public void setGroupId(String groupId) {
		// setGroupId and setHxid both write title, which getHxid and getTitle read back.
		this.title = groupId;
	}

	public void setHxid(String hxid) {
		this.title = hxid;
	}

	/** The sort letter, the same field as the pinyin. */
	public String getHeader() {
		return pinyin;
	}

	public void setHeader(String header) {
		this.pinyin = header;
	}

	public String getFirstLetter() {
		return firstLetter;
	}

	public String getGrade() {
		return grade;
	}

	public void setGrade(String grade) {
		this.grade = grade;
	}

	public String getRole() {
		return role;
	}

	public void setRole(String role) {
		this.role = role;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getSignature() {
		return signature;
	}

	public void setSignature(String signature) {
		this.signature = signature;
	}

	public String getClasses() {
		return classes;
	}

	/**
	 * Android finds this static field by name to rebuild a User from a Parcel.
	 */
	public static final Parcelable.Creator CREATOR = new UserCreator();
}
