/*
 * Keeps PickContactsAdapter's isCheckedArray in step with a row's checkbox and forces existing
 * group members to stay checked. When the activity's checkedFlag is set, checking one row clears
 * every other row, so only one contact stays selected.
 */
package com.obtetor.chatui.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class ContactCheckListener implements CompoundButton.OnCheckedChangeListener {
	final CheckBox checkBox;
	final int position;
	final PickContactsAdapter adapter;
	final String username;

	ContactCheckListener(PickContactsAdapter pickContactsAdapter,
			final String username, final CheckBox checkBox, final int position) {
		this.adapter = pickContactsAdapter;
		this.username = username;
		this.checkBox = checkBox;
		this.position = position;
	}

	@Override
	public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
		// An existing member cannot be unchecked: the box is re-checked and the stored state is
		// recorded as true.
		if (adapter.activity.existingMembers.contains(username)) {
			checkBox.setChecked(true);
			isChecked = true;
		}

		adapter.isCheckedArray[position] = isChecked;

		// 如果是单选情况
		if (adapter.activity.checkedFlag) {
			// 先把其它选中的one置为false
			if (isChecked) {
				for (int i = 0; i < adapter.isCheckedArray.length; i++) {
					if (i != position) {
						adapter.isCheckedArray[i] = false;
					}
				}
				adapter.activity.contactAdapter.notifyDataSetChanged();
			}
		}
	}
}
