/*
 * Dismisses the loading dialog for the friend-info callback's activity. FriendInfoCallback posts
 * it before it looks at the SOAP result.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.LoadingDialog;

class FriendHideLoadingRunnable implements Runnable {

    final FriendInfoCallback parent;
    FriendHideLoadingRunnable( FriendInfoCallback parent)
    {
        this.parent = parent;
    }
    @Override
        public void run() {
            LoadingDialog.create(this.parent.activity).dismiss();
        }
}
