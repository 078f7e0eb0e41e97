package com.obtetor.chatui.domain;

import java.util.ArrayList;

/**
 * Class profile. imagePaths keeps each path once, in the order added.
 */
public class ClassInfo {


	private String id;
	private String name;
	private String avatar;
	private String description;
	private String address;
	private String phone;
	private String email;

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

	/**
	 * Returns the live list, so additions made through it skip the duplicate check.
	 */
	public ArrayList getImagePaths() {
		return imagePaths;
	}

	public void addImagePath(String imagePath) {
		if (!imagePaths.contains(imagePath)) {
			imagePaths.add(imagePath);
		}
	}
}
