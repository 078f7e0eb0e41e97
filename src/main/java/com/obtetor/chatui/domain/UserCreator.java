/*
 * Rebuilds User objects from a Parcel for Android's Parcelable machinery, reading eleven strings
 * in a fixed order.
 */
package com.obtetor.chatui.domain;

import android.os.Parcel;
import android.os.Parcelable;

final class UserCreator implements Parcelable.Creator<User> {

	public User createUser(Parcel source) {
		User u = new User();

		// Parcel strings come back in sequence, so this order has to match the order they were
		// written; any mismatch shifts values into the neighbouring fields.
		u.avatar = source.readString();
		u.title = source.readString();
		u.phone = source.readString();
		u.email = source.readString();
		u.address = source.readString();

		u.birthday = source.readString();
		u.gender = source.readString();
		u.hometown = source.readString();
		u.company = source.readString();
		u.position = source.readString();
		u.school = source.readString();

		return u;

	}

	public User[] newUserArray(int size) {
		return new User[size];
	}

	@Override
	public User createFromParcel(Parcel source) {
		return createUser(source);
	}

	@Override
	public User[] newArray(int size) {
		// Returns an array of nulls of the requested size, as the Creator contract expects.
		return newUserArray(size);
	}

}
