/*
 * Holds an entity's contact details and a list of distinct image paths, and the assess record
 * screens reuse it for one record row. There are three sets of setters: the named ones, the record
 * aliases and the one-letter ones. For each record value, every route writes the same field, so
 * the getters return the value from whichever call came last; for example, setScore("8") then
 * f("9") leaves getDescription() at "9".
 */
package com.obtetor.chatui.domain;

import java.util.ArrayList;

public class ClassInfo {


	private String id;
	private String name;
	private String avatar;
	private String description;
	private String address;
	private String phone;
	private String email;

	/**
	 * Raw list of path strings. getImagePaths hands out this same list, so changes made through it
	 * bypass the duplicate check.
	 */
	private ArrayList imagePaths = new ArrayList();


	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getDescription() {
		return description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

	public String getAddress() {
		return address;
	}

	public void setAddress(String address) {
		this.address = address;
	}

	public String getPhone() {
		return phone;
	}

	public void setPhone(String phone) {
		this.phone = phone;
	}

	public String getEmail() {
		return email;
	}

	public void setEmail(String email) {
		this.email = email;
	}

	public ArrayList getImagePaths() {
		return imagePaths;
	}

	public void addImagePath(String imagePath) {
		// contains uses equals, so a path that is already present is skipped and the list keeps
		// first-insertion order; each add scans the whole list.
		if (!imagePaths.contains(imagePath)) {
			imagePaths.add(imagePath);
		}
	}

	/*
	 * An assess record row as the record list shows it: id is the item's parent, name the item,
	 * description the score, address the time, phone the place, avatar the assess item, email the
	 * row's id or index. The one-letter setters are AssessmentRecordParser's names.
	 */
	public void setItemParent(String itemParent) {
		this.id = itemParent;
	}

	public void setItemName(String itemName) {
		this.name = itemName;
	}

	public void setScore(String score) {
		this.description = score;
	}

	public void setTime(String time) {
		this.address = time;
	}

	public void setAssessPlace(String assessPlace) {
		this.phone = assessPlace;
	}

	public void setAssessItem(String assessItem) {
		this.avatar = assessItem;
	}

	public void setIndex(String index) {
		this.email = index;
	}

	public void a(String itemParent) {
		this.id = itemParent;
	}

	public void b(String itemName) {
		this.name = itemName;
	}

	public void c(String time) {
		this.address = time;
	}

	public void d(String assessPlace) {
		this.phone = assessPlace;
	}

	public void e(String assessItem) {
		this.avatar = assessItem;
	}

	public void f(String score) {
		this.description = score;
	}

	public void g(String id) {
		this.email = id;
	}

	/**
	 * Goes through addImagePath, so duplicate paths are dropped here as well.
	 */
	public void h(String imagePath) {
		addImagePath(imagePath);
	}
}
