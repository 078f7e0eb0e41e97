/*
 * Reloads the approver user list page in the approve activity. It uses URL_APPROVE_USER_LIST when
 * Settings reports net model and DEV_URL_APPROVE_USER_LIST otherwise.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ServerUrls;

class ApproveRoleRunnable implements Runnable {

    final ApproveActivity activity;

    public ApproveRoleRunnable(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        if (Settings.getInstance().isNetModel()) {
            activity.loadPage(ServerUrls.URL_APPROVE_USER_LIST);
        } else {
            activity.loadPage(ServerUrls.DEV_URL_APPROVE_USER_LIST);
        }
    }
}
