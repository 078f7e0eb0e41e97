/*
 * Contact list adapter for picking group members that adds a checkbox per row and tracks choices
 * in isCheckedArray, indexed by list position. Existing members get their own check drawable and
 * are always shown checked. ContactCheckListener keeps the array in step whenever a box changes.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import java.util.List;

import com.obtetor.chatui.R;
import com.obtetor.chatui.adapter.ContactAdapter;
import com.obtetor.chatui.domain.User;

class PickContactsAdapter extends ContactAdapter {
	/**
	 * Holds one entry for each user in the list given to the constructor.
	 */
	boolean[] isCheckedArray;
	final GroupPickContactsActivity activity;

	public PickContactsAdapter(GroupPickContactsActivity activity,
			Context context, int resource, List<User> users) {
		super(context, resource, users);
		this.activity = activity;
		isCheckedArray = new boolean[users.size()];
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		View view = super.getView(position, convertView, parent);
		final String username = getUser(position).getTitle();

		final CheckBox checkBox = (CheckBox) view
				.findViewById(R.id.checkbox);
		if (activity.existingMembers != null
				&& activity.existingMembers.contains(username)) {
			checkBox.setButtonDrawable(R.drawable.btn_check_existing);
		} else {
			checkBox.setButtonDrawable(R.drawable.btn_check_member);
		}

		if (checkBox != null) {
			// The listener is attached before setChecked, so restoring a recycled row's state also
			// runs it and updates the array for this position.
			checkBox.setOnCheckedChangeListener(new ContactCheckListener(this,
					username, checkBox, position));

			if (activity.existingMembers.contains(username)) {
				checkBox.setChecked(true);
				isCheckedArray[position] = true;
			} else {
				checkBox.setChecked(isCheckedArray[position]);
			}
		}
		return view;
	}

}
