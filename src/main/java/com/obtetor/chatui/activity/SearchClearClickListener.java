/*
 * The clear button of ChatAllHistoryFragment's search box: it empties the text, then calls the
 * fragment's hideKeyboard.
 */
package com.obtetor.chatui.activity;

import android.view.View;

class SearchClearClickListener implements View.OnClickListener {
    final ChatAllHistoryFragment fragment;

    SearchClearClickListener(ChatAllHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        // Emptying the box shows every conversation again.
        fragment.searchEdit.getText().clear();
        fragment.hideKeyboard();
    }
}
