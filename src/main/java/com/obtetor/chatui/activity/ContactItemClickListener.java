/*
 * Lets a tap anywhere on a contact row toggle its checkbox. A changed state then fires whatever
 * change listener the adapter attached to that box.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;

import com.obtetor.chatui.R;

class ContactItemClickListener implements AdapterView.OnItemClickListener {
	final GroupPickContactsActivity activity;

	ContactItemClickListener(GroupPickContactsActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> arg0, final View arg1,
			final int position, long arg3) {
		CheckBox cb = (CheckBox) arg1
				.findViewById(R.id.checkbox);
		cb.toggle();
	}
}
