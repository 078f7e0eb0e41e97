/*
 * Switches the contact list to the contacts tab when its radio button becomes checked. It clears
 * the fragment's shared static hidden flag, colours the contacts label white and the groups label
 * in the primary colour, then calls the fragment's contacts method. Unchecking does nothing,
 * because the group listener handles that state.
 */
package com.obtetor.chatui.activity;

import android.widget.CompoundButton;

import com.obtetor.chatui.R;

class ContactsModeCheckedListener implements CompoundButton.OnCheckedChangeListener {

    final ContactlistFragment fragment;
    ContactsModeCheckedListener(ContactlistFragment fragment)
    {
        this.fragment = fragment;
    }
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            ContactlistFragment.hiddenFlag = false;
            fragment.radioContacts.setTextColor(fragment.getResources().getColor(R.color.white));
            fragment.radioGroups.setTextColor(fragment.getResources().getColor(R.color.list_itease_primary_color));
            fragment.contacts();
        }
    }
}
