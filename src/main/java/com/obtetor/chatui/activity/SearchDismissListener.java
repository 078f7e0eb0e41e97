package com.obtetor.chatui.activity;

import android.view.View;

class SearchDismissListener implements View.OnClickListener {
    final SearchFragment fragment;

    SearchDismissListener(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A tap on the add-menu closes it; the popup exists whenever its items can be tapped.
        fragment.popupWindow.dismiss();
    }
}
