package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;

/**
 * AssessListener given to the LoadingDialog2 built by ShowProgressTask. It declares nothing beyond
 * its owner.
 */
class ProgressDialogListener implements AssessListener {
    final ShowProgressTask owner;

    ProgressDialogListener(ShowProgressTask ownerX) {
        owner = ownerX;
    }


}
