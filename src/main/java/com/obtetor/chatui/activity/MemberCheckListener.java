/*
 * Updates the group member selection whenever a contact checkbox changes. It records the flag in
 * the adapter's checked array, rebuilds selectedContacts from all the flags and attaches the
 * member grid adapter again.
 */
package com.obtetor.chatui.activity;

import android.widget.CheckBox;
import android.widget.CompoundButton;

class MemberCheckListener implements CompoundButton.OnCheckedChangeListener {
    final GroupMemberAdapter adapter;
    final String username;
    final CheckBox checkBox;
    final int position;

    MemberCheckListener(GroupMemberAdapter adapter, String username, CheckBox checkBox, int position) {
        this.adapter = adapter;
        this.username = username;
        this.checkBox = checkBox;
        this.position = position;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {

        // Existing members cannot be unchecked: the box is checked again and the event is treated
        // as a check.
        if (adapter.activity.existingMembers.contains(username)) {
            checkBox.setChecked(true);
            isChecked = true;
        }

        adapter.checked[position] = isChecked;

        // In saving mode a check clears every other flag, so the rebuild below keeps only this
        // position.
        if (adapter.activity.isSaving) {
            if (isChecked) {
                for (int i = 0; i < adapter.checked.length; i++) {
                    if (i != position) {
                        adapter.checked[i] = false;
                    }
                }
                // Redrawing the rows makes the cleared boxes show as unchecked.
                adapter.notifyDataSetChanged();
            }
        }

        // The selection is rebuilt from scratch each time, in contact order. For example, flags
        // {true,false,true} select contacts 0 and 2.
        adapter.activity.selectedContacts.clear();

        for (int i = 0; i < adapter.checked.length; i++) {
            if (adapter.checked[i])

            {
                adapter.activity.selectedContacts.add(adapter.activity.contacts.get(i));
                adapter.activity.memberAdapter.notifyDataSetChanged();
            }

        }

        adapter.activity.gridView.setAdapter(adapter.activity.memberAdapter);
        adapter.activity.memberAdapter.notifyDataSetChanged();
    }
}
