/*
 * Switches the contact list to the groups tab when its radio button becomes checked. It sets the
 * fragment's shared static hidden flag, colours the groups label white and the contacts label in
 * the primary colour, then calls the fragment's group method. Unchecking does nothing.
 */
package com.obtetor.chatui.activity;

import android.widget.CompoundButton;

import com.obtetor.chatui.R;

class GroupModeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ContactlistFragment fragment;
    GroupModeCheckedListener(ContactlistFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ContactlistFragment.hiddenFlag = true;
            fragment.radioContacts.setTextColor(fragment.getResources().getColor(R.color.list_itease_primary_color));
            fragment.radioGroups.setTextColor(fragment.getResources().getColor(R.color.white));
            fragment.group();
        }
    }
}
