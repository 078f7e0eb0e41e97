/*
 * Holds one feed post as plain values, so the whole item can be serialized. Every field except the
 * comment count is fixed at construction.
 */
package com.obtetor.chatui.widget.view;

import java.io.Serializable;

/**
 * One post of the feed (a notice or homework): its publisher, text, images, subject and counts.
 */
public class Item implements Serializable {
	/**
	 * Serves as the item's id: getId and getDynamicId both return it.
	 */
	private final String dynamicId;
	private final String avatarUrl;
	private final String name;
	private final String content;
	private final String date;
	private final String type;
	private final String[] imageUrls;
	private final String workType;
	/**
	 * The only field that can change after construction, through setCommentCount; getCommentCount
	 * and getReplyCount both read it.
	 */
	private int commentCount;
	private final int likeCount;
	private final boolean liked;

	public Item(String dynamicId, String avatarUrl, String name, String content, String date, String type,
			String[] imageUrls, String workType, int commentCount, int likeCount, boolean liked) {
		this.dynamicId = dynamicId;
		this.avatarUrl = avatarUrl;
		this.name = name;
		this.content = content;
		this.date = date;
		this.type = type;
		this.imageUrls = imageUrls;
		this.workType = workType;
		this.commentCount = commentCount;
		this.likeCount = likeCount;
		this.liked = liked;
	}

	public String getId() {
		return dynamicId;
	}

	public String getDynamicId() {
		return dynamicId;
	}

	public String getAvatarUrl() {
		return avatarUrl;
	}

	public String getName() {
		return name;
	}

	public String getContent() {
		return content;
	}

	public String getDate() {
		return date;
	}

	public String getType() {
		return type;
	}

	public String[] getImageUrls() {
		// Returns the array itself, so a change to its elements also shows in this item.
		return imageUrls;
	}

	public String getWorkType() {
		return workType;
	}

	public int getCommentCount() {
		return commentCount;
	}

	/**
	 * Another name for the comment count, giving the same value as getCommentCount.
	 */
	public int getReplyCount() {
		return commentCount;
	}

	public void setCommentCount(int commentCount) {
		this.commentCount = commentCount;
	}

	public int getLikeCount() {
		return likeCount;
	}

	public boolean isLiked() {
		return liked;
	}
}
