package com.obtetor.chatui.activity;

import android.text.Editable;
import android.text.TextWatcher;

class UsernameTextWatcher implements TextWatcher {
    final LoginActivity activity;

    UsernameTextWatcher(LoginActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // A password belongs to the account it was typed for, so changing the account clears it.
        activity.passwordInput.setText(null);
    }

    @Override
    public void afterTextChanged(Editable s) {
    }
}
