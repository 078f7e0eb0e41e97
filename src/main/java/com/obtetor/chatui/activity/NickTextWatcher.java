package com.obtetor.chatui.activity;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * Keeps the nickname to MAX_LENGTH characters and shows how many are left.
 */
class NickTextWatcher implements TextWatcher {
    static final int MAX_LENGTH = 10;
    final OfflinePushNickActivity activity;

    NickTextWatcher(OfflinePushNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Text past the limit is cut off (which calls this again with the shortened text).
        if (s.length() > MAX_LENGTH) {
            s.delete(MAX_LENGTH, s.length());
            return;
        }
        activity.countTextView.setText("(\u8FD8\u53EF\u4EE5\u8F93\u5165" + (MAX_LENGTH - s.length()) + "\u4E2A\u5B57\uFF09");
    }
}
