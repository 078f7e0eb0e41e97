/*
 * Refilters ChatRoomAdapter on each text change and shows the clear button only while the box
 * holds text.
 */
package com.obtetor.chatui.adapter;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.ImageButton;

class SearchTextWatcher implements TextWatcher {

    final ChatRoomAdapter adapter;
    final ImageButton clearButton;

    SearchTextWatcher(ChatRoomAdapter adapter, ImageButton clearButton) {
        this.adapter = adapter;
        this.clearButton = clearButton;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before,
                              int count) {
        // The whole current text is passed each time. Filter.filter runs asynchronously, so the
        // list updates after this method returns.
        adapter.getFilter().filter(s);
        if (s.length() > 0) {
            clearButton.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE keeps the button's space in the layout, so the search box does not shift
            // when the text is cleared.
            clearButton.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void afterTextChanged(Editable s) {

    }

}
