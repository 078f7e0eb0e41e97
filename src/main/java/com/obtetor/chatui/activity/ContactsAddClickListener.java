/*
 * When the add view is tapped, opens the contact fragment's popup for the fragment's host
 * activity.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class ContactsAddClickListener implements View.OnClickListener {

    final ContactlistFragment fragment;
    ContactsAddClickListener(ContactlistFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showPopup(fragment.getActivity());
    }
}
