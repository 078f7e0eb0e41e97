package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;

/**
 * Holds the map screen for the locating dialog and adds no behaviour of its own.
 */
class CancelDialogListener implements AssessListener {
    final BaiduMapActivity activity;

    CancelDialogListener(BaiduMapActivity activity) {
        this.activity = activity;
    }
}
