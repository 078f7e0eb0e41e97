/*
 * Closes the contact fragment's popup when tapped, so the fragment's popup field must be set
 * before this listener fires.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class DismissClickListener implements View.OnClickListener {

    final ContactlistFragment fragment;

    DismissClickListener(ContactlistFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.popup.dismiss();
    }
}
