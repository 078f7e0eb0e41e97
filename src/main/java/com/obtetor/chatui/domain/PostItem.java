/*
 * A feed post that the group parsers and the database also fill as a group, with the group aliases
 * writing into the post fields. Equality and hashing depend on the id field alone. When the object
 * is filled as a group, id holds the group type, so equality then compares types rather than group
 * ids. The group's own id sits in heading, and getGroupId reads it back.
 */
package com.obtetor.chatui.domain;

public class PostItem extends BaseItem {

	private String id;
	private String heading;
	private String content;
	
	private String avatar;
	
	private String creator;
	private String owner;
	
	private String time;
	
	private String location;
	
	private String remark;

	private boolean starred;
	private boolean hidden;
	private boolean liked;
	private int likes;

	private int position;

	public int getLikes() {
		return likes;
	}
	public void setLikes(int likes) {
		this.likes = likes;
	}
	public void setLiked(boolean liked) {
		this.liked = liked;
	}
	public String getRemark() {
		return remark;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public void setStarred(boolean starred) {
		this.starred = starred;
	}
	public String getOwner() {
		return owner;
	}
	public void setHidden(boolean hidden) {
		this.hidden = hidden;
	}
	public String getCreator() {
		return creator;
	}
	public void setRemark(String remark) {
		this.remark = remark;
	}
	public String getAvatar() {
		return avatar;
	}

	public void setLocation(String location) {
		this.location = location;
	}
	public String getId() {
		return id;
	}
	public void setOwner(String owner) {
		this.owner = owner;
	}

	/**
	 * Compares ids only; this object's id must be set. Anything that is not a PostItem, or a post
	 * whose id is null, gives false. Other fields, including starred, liked and position, take no
	 * part.
	 */
	@Override
	public boolean equals(Object o) {
		if (o == null){
			return false;
		} else if (o instanceof PostItem){
			return getId().equals(((PostItem)o).getId());
		} else {
			return false;
		}

	}
	public void setCreator(String creator) {
		this.creator = creator;
	}
	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}
	public String getTime() {
		return time;
	}
	public void setId(String id) {
		this.id = id;
	}
	public boolean isLiked() {
		return liked;
	}
	public void setTime(String time) {
		this.time = time;
	}
	public boolean isStarred() {
		return starred;
	}
	public void setHeading(String heading) {
		this.heading = heading;
	}
	public boolean isHidden() {
		return hidden;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getHeading() {
		return heading;
	}
	public String getContent() {
		return content;
	}
	/**
	 * Starts at 17 and multiplies by the id's hash, so an id hashing to 3 gives 51. It agrees with
	 * equals because both use only the id, and the id must be non-null.
	 */
	@Override
	public int hashCode() {
		int result = 17;
		result = result * getId().hashCode();
		return result;
	}

	/*
	 * A group: heading is its id, creator its name, id its type (自定义群, 班级群, 办公群), avatar its
	 * owner, time its description, content its creation date, likes its maximum of users, position
	 * its member count, remark its block status ("isBlock", "noBlock"); hidden, starred and liked keep allowInvites,
	 * membersOnly and public. The group parsers and the database use the names below.
	 */
	public String getGroupId() {
		return heading;
	}

	public void setGroupId(String groupId) {
		this.heading = groupId;
	}

	public void setGroupName(String groupName) {
		this.creator = groupName;
	}

	public String getName() {
		return creator;
	}

	/**
	 * setGroupType and setImGroupType both write id, so the one called last decides the type and,
	 * with it, equality.
	 */
	public void setGroupType(String groupType) {
		this.id = groupType;
	}

	public void setImGroupType(String imGroupType) {
		this.id = imGroupType;
	}

	public void setOwnerId(String ownerId) {
		this.avatar = ownerId;
	}

	public void setDescription(String description) {
		this.time = description;
	}

	public void setCreateDate(String createDate) {
		this.content = createDate;
	}

	/**
	 * likes and position are ints, so the maximum user count and the member count read back
	 * through getLikes and getPosition.
	 */
	public void setMaxUsers(int maxUsers) {
		this.likes = maxUsers;
	}

	public void setAffiliationsCount(int affiliationsCount) {
		this.position = affiliationsCount;
	}

	public void setAllowInvites(boolean allowInvites) {
		this.hidden = allowInvites;
	}

	public void setMembersOnly(boolean membersOnly) {
		this.starred = membersOnly;
	}

	public void setPublic(boolean isPublic) {
		this.liked = isPublic;
	}
}
