/*
 * Forwards a click on ChatAllHistoryFragment's search layout to its showPopup, passing the
 * activity the fragment is attached to.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class SearchLayoutClickListener implements View.OnClickListener {
    final ChatAllHistoryFragment fragment;

    SearchLayoutClickListener(ChatAllHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.showPopup(fragment.getActivity());
    }
}
