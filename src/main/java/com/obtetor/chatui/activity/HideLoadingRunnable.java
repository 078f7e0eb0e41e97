/*
 * Dismisses the loading dialog for the user-info callback's activity. UserInfoCallback posts it
 * first on every SOAP result.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.LoadingDialog;

class HideLoadingRunnable implements Runnable {

    final UserInfoCallback parent;
    HideLoadingRunnable(UserInfoCallback parent)
    {
        this.parent = parent;
    }
    @Override
        public void run() {
            LoadingDialog.create(this.parent.activity).dismiss();
        }
}
