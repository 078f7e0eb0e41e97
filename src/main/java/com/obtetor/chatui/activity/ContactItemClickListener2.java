/*
 * Passes a tap on a contact row to the picker activity, which selects the contact at that list
 * position.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;

class ContactItemClickListener2 implements AdapterView.OnItemClickListener {
    final PickContactNoCheckboxActivity activity;

    ContactItemClickListener2(PickContactNoCheckboxActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.selectContact(position);
    }
}
