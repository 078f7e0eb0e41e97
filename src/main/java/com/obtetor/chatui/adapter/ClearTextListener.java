/*
 * Click handler that empties the search box, so the watcher ChatRoomAdapter attaches to the same
 * box sees the change and refilters with an empty query.
 */
package com.obtetor.chatui.adapter;

import android.view.View;
import android.widget.EditText;

/**
 * 清空
 *
 */
class ClearTextListener implements View.OnClickListener {

    final ChatRoomAdapter adapter;
    final EditText searchText;

    ClearTextListener(ChatRoomAdapter adapter, EditText searchText) {
        this.adapter = adapter;
        this.searchText = searchText;
    }

    @Override
    public void onClick(View v) {
        searchText.getText().clear();
    }

}
