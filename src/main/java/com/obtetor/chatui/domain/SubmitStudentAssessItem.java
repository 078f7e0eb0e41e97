/*
 * One student assessment entry waiting to be submitted. It holds identifiers for the server
 * record, its content and a three-level item tree (grand, parent, child), plus a score, a time, a
 * place, a bed, attachments and a set of local image paths. The image list keeps each path once:
 * addImagePath skips paths already present, and removeImagePath removes a present one. New objects
 * start marked as synced, with attachment id "0" and score 0.
 */
package com.obtetor.chatui.domain;

import java.util.ArrayList;

public class SubmitStudentAssessItem {
	private int submitId;
	private String id;
	private String serverId;
	private String type;
	private String contentId;
	private String contentName;
	private String grand;
	private String grandName;
	private String parent;
	private String child;
	private String childId;
	private String time;
	/**
	 * Boxed, but only ever set through setSync(boolean), so the unboxing in getSync never meets
	 * null.
	 */
	private Boolean sync = true;
	private String assessPlace;
	private String attachmentId = "0";
	private String bedId;
	private String bedName;
	private String attachId;
	/**
	 * Raw list of path strings. getImagePathArray returns this same list, so edits made through it
	 * skip the duplicate check.
	 */
	private ArrayList imagePaths = new ArrayList();
	
	private float score;

	public void addImagePath(String imagePath) {
		if (!imagePaths.contains(imagePath)) {
			imagePaths.add(imagePath);
		}
	}

	public String getAssessPlace() {
		return assessPlace;
	}

	public String getAttachId() {
		return attachId;
	}

	public String getAttachmentId() {
		return attachmentId;
	}

	public String getBedId() {
		return bedId;
	}

	public String getBedName() {
		return bedName;
	}

	public String getChild() {
		return child;
	}

	public String getChildid() {
		return childId;
	}

	public String getContentName() {
		return contentName;
	}

	/**
	 * getContentid pairs with setContentId, and the two names differ in case.
	 */
	public String getContentid() {
		return contentId;
	}

	public String getGrand() {
		return grand;
	}

	public String getGrandName() {
		return grandName;
	}

	public String getId() {
		return id;
	}

	public ArrayList getImagePathArray() {
		return imagePaths;
	}

	public String getParent() {
		return parent;
	}

	public float getScore() {
		return score;
	}

	public String getServerId() {
		return serverId;
	}

	public int getSubmitId() {
		return submitId;
	}
	public boolean getSync(){
		return sync;
	}

	public String getTime() {
		return time;
	}

	public String getType() {
		return type;
	}

	/**
	 * ArrayList.remove(Object) drops only the first match by equals, which is the only match while
	 * paths are added through addImagePath. A missing path leaves the list unchanged.
	 */
	public void removeImagePath(String imagePath) {
		if (imagePaths.contains(imagePath)) {
			imagePaths.remove(imagePath);
		}
	}

	public void setAssessPlace(String place) {
		assessPlace = place;
	}

	public void setAttachId(String attachId) {
		this.attachId = attachId;
	}

	public void setAttachmentId(String attachmentId) {
		this.attachmentId = attachmentId;
	}

	public void setBedId(String id) {
		bedId = id;
	}

	public void setBedName(String bedName) {
		this.bedName = bedName;
	}

	public void setChild(String child) {
		this.child = child;
	}

	public void setChildid(String id) {
		childId = id;
	}

	public void setContentId(String id) {
		contentId = id;
	}

	public void setContentName(String contentName) {
		this.contentName = contentName;
	}

	public void setGrand(String grand) {
		this.grand = grand;
	}

	public void setGrandName(String grandName) {
		this.grandName = grandName;
	}

	public void setId(String id) {
		this.id = id;
	}

	public void setParent(String parent) {
		this.parent = parent;
	}

	public void setScore(float score) {
		this.score = score;
	}

	public void setServerId(String id) {
		serverId = id;
	}

	public void setSubmitId(int submitId) {
		this.submitId = submitId;
	}

	public void setSync(boolean sync) {
		this.sync = sync;
	}

	public void setTime(String time) {
		this.time = time;
	}

	public void setType(String type) {
		this.type = type;
	}
}
