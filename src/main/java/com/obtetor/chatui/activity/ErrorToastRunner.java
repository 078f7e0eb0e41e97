package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class ErrorToastRunner implements Runnable {
    final AddAssessCallback2 owner;

    ErrorToastRunner(AddAssessCallback2 owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        // The knowledge-point assessment was saved: clears the input and says so.
        owner.activity.contentEdit.getText().clear();
        ToastUtils.showLongToast(owner.activity, owner.activity.getString(R.string.send_successful));
    }
}
