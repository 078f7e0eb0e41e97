/*
 * A profile bean whose fields are reused both by an assess mode row and by a seat table parser's
 * one-letter setters. The aliased accessors share storage with the profile accessors: setGrand
 * writes avatar, setChild writes address and setBedNo writes flag. Filling one view therefore
 * overwrites the other, and an instance can hold only one kind of record at a time. Only classId,
 * stage, assessType, studentId, studentName and groupSort have fields of their own. Most
 * one-letter setters delegate to the named setters, so changing a named setter also changes the
 * parser path.
 */
package com.obtetor.chatui.domain;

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
	 * status starts as the string "0" rather than null; a fresh profile's getStatus returns "0"
	 * until setStatus or k writes another value.
	 */
	private String status = "0";
	private String extra;
	private String lastMsg;
	private String group;

	private int age;
	/**
	 * unread, priority, type and count start at 0 explicitly; sort, age and flag get the same
	 * value by default.
	 */
	private int unread = 0;
	private int priority = 0;
	private int sort;
	private int type = 0;
	private int count = 0;

	/**
	 * online starts false until setOnline(true) is called.
	 */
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
	private String classId;
	/**
	 * stage is a String, while its sort number lives in the int sort field through setStageSort.
	 */
	private String stage;
	private String assessType;
	private String studentId;
	private String studentName;
	private int groupSort;

	/*
	 * An assess mode row (class room seat, dorm, group): grand is kept in avatar and its name in
	 * lastMsg, parent in phone, parent name in email, short class name in memo, sex in company, seat
	 * y and x in sign and address (stored as child name and child), dorm name and sort in extra and type,
	 * group name in url, bed id, name and number in token, nick and flag; the sort numbers in sort
	 * (stage), priority (grade) and unread (class). The one-letter setters are the seat table
	 * parser's names for the same fields.
	 */
	public String getGrand() {
		return avatar;
	}

	public void setGrand(String grand) {
		this.avatar = grand;
	}

	public String getGrandName() {
		return lastMsg;
	}

	public void setGrandName(String grandName) {
		this.lastMsg = grandName;
	}

	public String getParent() {
		return phone;
	}

	public void setParent(String parent) {
		this.phone = parent;
	}

	public String getParentName() {
		return email;
	}

	public void setParentName(String parentName) {
		this.email = parentName;
	}

	public String getChild() {
		return address;
	}

	public void setChild(String child) {
		this.address = child;
	}

	public String getChildName() {
		return sign;
	}

	public void setChildName(String childName) {
		this.sign = childName;
	}

	public String getSex() {
		return company;
	}

	public void setSex(String sex) {
		this.company = sex;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getShortClassName() {
		return memo;
	}

	public void setShortClassName(String shortClassName) {
		this.memo = shortClassName;
	}

	public String getStage() {
		return stage;
	}

	public void setStage(String stage) {
		this.stage = stage;
	}

	public int getStageSort() {
		// sort is shared with setSort, so one instance cannot hold a profile sort and a stage sort
		// at once.
		return sort;
	}

	public void setStageSort(int stageSort) {
		this.sort = stageSort;
	}

	public int getSortNum1() {
		// getSortNum1 reads priority, so setPriority and c(int) change it too.
		return priority;
	}

	public void setSortNum1(int sortNum1) {
		this.priority = sortNum1;
	}

	public int getSortNum2() {
		return unread;
	}

	public void setSortNum2(int sortNum2) {
		this.unread = sortNum2;
	}

	public String getGroupName() {
		return url;
	}

	public void setGroupName(String groupName) {
		this.url = groupName;
	}

	public int getGroupSort() {
		// groupSort has its own field, unlike the other sort numbers, which borrow profile fields.
		return groupSort;
	}

	public void setGroupSort(int groupSort) {
		this.groupSort = groupSort;
	}

	public String getDormName() {
		return extra;
	}

	public void setDormName(String dormName) {
		this.extra = dormName;
	}

	public int getDormSort() {
		// getDormSort reads type, so setType(int) and setDormSort overwrite each other.
		return type;
	}

	public void setDormSort(int dormSort) {
		this.type = dormSort;
	}

	/** The assess mode's type: "classRoom", "dorm", ... */
	public String getAssessType() {
		return assessType;
	}

	/**
	 * setType(String) overloads setType(int), and the argument type picks the field: a String sets
	 * assessType, while an int sets type, the dorm sort.
	 */
	public void setType(String assessType) {
		this.assessType = assessType;
	}

	public String getBedId() {
		return token;
	}

	public void setBedId(String bedId) {
		this.token = bedId;
	}

	public String getBedName() {
		return nick;
	}

	public void setBedName(String bedName) {
		this.nick = bedName;
	}

	/** The bed number, by which beds are sorted (ByScoreComparator reads it as the flag). */
	public int getBedNo() {
		return flag;
	}

	public void setBedNo(int bedNo) {
		this.flag = bedNo;
	}

	public String getStudentName() {
		return studentName;
	}

	public void a(String id) {
		// a and b go through setId and setName, the profile's own id and name, with no aliasing.
		setId(id);
	}

	public void b(String name) {
		setName(name);
	}

	public void c(String grandName) {
		setGrandName(grandName);
	}

	public void d(String parentName) {
		setParentName(parentName);
	}

	public void e(String x) {
		// e and f call setAddress and setSign directly rather than setChild and setChildName, but
		// the result is the same two fields.
		setAddress(x);
	}

	public void f(String y) {
		setSign(y);
	}

	public void g(String grand) {
		setGrand(grand);
	}

	public void h(String parent) {
		setParent(parent);
	}

	public void j(String type) {
		// j takes a String, so it resolves to setType(String) and fills assessType, not the int
		// type field.
		setType(type);
	}

	public void k(String statusCode) {
		// k and l store a status code and a message in status and remark; k replaces the initial
		// "0".
		setStatus(statusCode);
	}

	public void l(String message) {
		setRemark(message);
	}

	public void n(String sex) {
		setSex(sex);
	}

	public void o(String classId) {
		setClassId(classId);
	}

	public void p(String groupName) {
		setGroupName(groupName);
	}

	public void q(String dormName) {
		setDormName(dormName);
	}

	public void s(String stage) {
		setStage(stage);
	}

	public void t(String shortClassName) {
		setShortClassName(shortClassName);
	}

	public void u(String bedName) {
		setBedName(bedName);
	}

	public void v(String bedId) {
		setBedId(bedId);
	}

	public void w(String studentName) {
		// w and x write their fields directly, and getStudentName reads back what w stored.
		this.studentName = studentName;
	}

	public void x(String studentId) {
		this.studentId = studentId;
	}

	public void a(int flag) {
		// The int overloads of a through g are chosen by argument type, so a(5) sets flag while
		// a("5") sets id.
		setFlag(flag);
	}

	public void b(int sortNum2) {
		// b(int) and c(int) cross over: b fills sortNum2 (the unread field), while c fills
		// sortNum1 (the priority field).
		setSortNum2(sortNum2);
	}

	public void c(int sortNum1) {
		setSortNum1(sortNum1);
	}

	public void d(int groupSort) {
		setGroupSort(groupSort);
	}

	public void e(int dormSort) {
		setDormSort(dormSort);
	}

	public void f(int stageSort) {
		setStageSort(stageSort);
	}

	public void g(int bedNo) {
		// g(int) stores the bed number in flag, the same field a(int) writes, so whichever of the
		// two runs later wins.
		setBedNo(bedNo);
	}
}
