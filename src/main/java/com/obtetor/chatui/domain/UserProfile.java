package com.obtetor.chatui.domain;

/**
 * Profile record with no validation in any setter. Numbers start at 0, online starts false, and
 * status starts as the String "0".
 */
public class UserProfile {
	private String id;
	private String name;
	private String phone;
	private String email;
	private String note;
	private String avatar;
	private String url;
	private String key;
	private String token;
	private String ext;
	private String memo;
	private String nick;
	private String remark;

	private String birthday;
	private String sign;
	private String address;
	private String company;
	private String position;
	private String tag;
	private int flag;
	/**
	 * status is a String, so its default is the text "0", not the number zero. Compare it with
	 * equals.
	 */
	private String status = "0";
	private String extra;
	private String lastMsg;
	private String group;

	private int age;
	private int unread = 0;
	private int priority = 0;
	private int sort;
	private int type = 0;
	private int count = 0;

	private boolean online = false;

	public String getExt() {
		return ext;
	}

	public String getId() {
		return id;
	}

	public void setAge(int age) {
		this.age = age;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setOnline(boolean online) {
		this.online = online;
	}

	public String getName() {
		return name;
	}

	public void setUnread(int unread) {
		this.unread = unread;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getLastMsg() {
		return lastMsg;
	}

	public void setPriority(int priority) {
		this.priority = priority;
	}

	public void setLastMsg(String lastMsg) {
		this.lastMsg = lastMsg;
	}

	public String getEmail() {
		return email;
	}

	public void setCount(int count) {
		this.count = count;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public String getAddress() {
		return address;
	}

	public void setType(int type) {
		this.type = type;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getSign() {
		return sign;
	}

	public void setSort(int sort) {
		this.sort = sort;
	}

	public void setSign(String sign) {
		this.sign = sign;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setFlag(int flag) {
		this.flag = flag;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	// The location is stored in the address field.
	public String getLocation() {

		return address;
	}

	/**
	 * Location and address share one field, so setLocation and setAddress overwrite each other and
	 * the last call wins.
	 */
	public void setLocation(String location) {
		this.address = location;
	}

	public String getBirthday() {

		return birthday;
	}

	public void setBirthday(String birthday) {

		this.birthday = birthday;
	}

	public String getStatus() {
		return status;
	}

	public void setRemark(String remark) {
		this.remark = remark;
	}

	public void setGroup(String group) {
		this.group = group;
	}

	public boolean isOnline() {
		return online;
	}

	public String getCompany() {
		return company;
	}

	public void setStatus(String status) {
		this.status = status;
	}

	public void setCompany(String company) {
		this.company = company;
	}

	public String getPosition() {
		return position;
	}

	public void setPosition(String position) {
		this.position = position;
	}

	public int getUnread() {
		return unread;
	}

	public int getPriority() {
		return priority;
	}

	public void setUrl(String url) {
		this.url = url;
	}

	public int getCount() {
		return count;
	}

	public void setExtra(String extra) {
		this.extra = extra;
	}

	public String getUrl() {
		return url;
	}

	public void setKey(String key) {
		this.key = key;
	}

	public int getType() {
		return type;
	}

	public void setTag(String tag) {
		this.tag = tag;
	}

	public void setMemo(String memo) {
		this.memo = memo;
	}

	public String getExtra() {
		return extra;
	}

	public String getTag() {
		return tag;
	}

	public void setNick(String nick) {
		this.nick = nick;
	}

	public int getSort() {
		return sort;
	}

	public void setToken(String token) {
		this.token = token;
	}

	public String getMemo() {
		return memo;
	}

	public void setExt(String ext) {
		this.ext = ext;
	}

	public int getFlag() {
		return flag;
	}

	public void setNote(String note) {
		this.note = note;
	}

	public String getNick() {
		return nick;
	}

	public String getToken() {
		return token;
	}
}
