package com.obtetor.chatui.domain;

/**
 * Post entry identified by id. starred, hidden and liked default to false, and likes and position
 * default to 0.
 */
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
	 * Equality uses the id alone, matching hashCode, so posts with the same id count as one in
	 * sets and maps.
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
	@Override
	public int hashCode() {
		int result = 17;
		// 17 times the id hash, so equal ids give equal hashes.
		result = result * getId().hashCode();
		return result;
	}
}
