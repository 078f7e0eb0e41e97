/*
 * Forwards a click to SearchFragment.showPopup with the fragment's current activity, which is null
 * if the fragment is detached.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class SearchClickListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchClickListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showPopup(fragment.getActivity());
    }
}
