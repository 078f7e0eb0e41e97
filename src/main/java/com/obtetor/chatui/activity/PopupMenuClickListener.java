package com.obtetor.chatui.activity;

import android.view.View;

class PopupMenuClickListener implements View.OnClickListener {
    final ChatAllHistoryFragment fragment;

    PopupMenuClickListener(ChatAllHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // A tap on the add-menu closes it; the popup exists whenever its items can be tapped.
        fragment.popupMenu.dismiss();
    }
}
