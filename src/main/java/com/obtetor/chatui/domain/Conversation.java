/*
 * A plain data holder for two record kinds kept side by side in one class: a conversation list
 * entry (nickname, avatar, unread count, mute and top flags, draft, times and contact details) and
 * a schedule course placed by week and period. The two sets of fields never touch each other, and
 * no setter validates its value. Each getter returns what its setter last stored.
 */
package com.obtetor.chatui.domain;

public class Conversation {

	private String nickname;

	private String avatar;

	/**
	 * unreadCount starts at 0, and its setter stores any int, negatives included.
	 */
	private int unreadCount;

	private int type;

	private boolean muted;

	private String lastMessage;

	/**
	 * top and muted both start false until set.
	 */
	private boolean top;

	private String draft;

	/**
	 * Times stay as strings exactly as given; nothing here parses or orders them.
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
	/* A course of the schedule. */
	private String id;
	private String classId;
	private String className;
	private String courseId;
	private String courseName;
	private String doubleCourseName;
	private String doubleTeacherName;
	private String paikeStatus;
	private String semester;
	private String teacherId;
	private String teacherName;
	/**
	 * period and week are primitive ints, so a course whose period and week were never set reports
	 * 0 for both.
	 */
	private int period;
	private int week;
	/**
	 * jointCourse and monoDouble default to false.
	 */
	private boolean jointCourse;
	private boolean monoDouble;

	/**
	 * id belongs to the course record; the conversation fields have no id of their own.
	 */
	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getClassId() {
		return classId;
	}

	public void setClassId(String classId) {
		this.classId = classId;
	}

	public String getClassName() {
		return className;
	}

	public void setClassName(String className) {
		this.className = className;
	}

	public String getCourseId() {
		return courseId;
	}

	public void setCourseId(String courseId) {
		this.courseId = courseId;
	}

	public String getCourseName() {
		return courseName;
	}

	public void setCourseName(String courseName) {
		this.courseName = courseName;
	}

	public String getDoubleCourseName() {
		return doubleCourseName;
	}

	public void setDoubleCourseName(String doubleCourseName) {
		this.doubleCourseName = doubleCourseName;
	}

	public String getDoubleTeacherName() {
		return doubleTeacherName;
	}

	public void setDoubleTeacherName(String doubleTeacherName) {
		this.doubleTeacherName = doubleTeacherName;
	}

	public String getPaikeStatus() {
		return paikeStatus;
	}

	public void setPaikeStatus(String paikeStatus) {
		this.paikeStatus = paikeStatus;
	}

	public String getSemester() {
		return semester;
	}

	public void setSemester(String semester) {
		this.semester = semester;
	}

	public String getTeacherId() {
		return teacherId;
	}

	public void setTeacherId(String teacherId) {
		this.teacherId = teacherId;
	}

	public String getTeacherName() {
		return teacherName;
	}

	public void setTeacherName(String teacherName) {
		this.teacherName = teacherName;
	}

	public int getPeriod() {
		return period;
	}

	public void setPeriod(int period) {
		this.period = period;
	}

	public int getWeek() {
		return week;
	}

	public void setWeek(int week) {
		this.week = week;
	}

	public boolean isJointCourse() {
		return jointCourse;
	}

	public void setJointCourse(boolean jointCourse) {
		this.jointCourse = jointCourse;
	}

	public boolean isMonoDouble() {
		return monoDouble;
	}

	public void setMonoDouble(boolean monoDouble) {
		this.monoDouble = monoDouble;
	}

	/* The schedule parser's names: course name, period, week, teacher name. */
	public void h(String courseName) {
		// h, b, a and f write the same fields as setCourseName, setPeriod, setWeek and
		// setTeacherName.
		this.courseName = courseName;
	}

	public void b(Integer period) {
		// The Integer is auto-unboxed, so a null period throws NullPointerException before the
		// field is written.
		this.period = period;
	}

	public void a(Integer week) {
		// Follows the same unboxing rule as b: a null week throws and leaves week unchanged.
		this.week = week;
	}

	public void f(String teacherName) {
		this.teacherName = teacherName;
	}
}
