/*
 * Reloads the approver user list once a session exists. It uses URL_APPROVE_USER_LIST in net model
 * and DEV_URL_APPROVE_USER_LIST otherwise, the same choice ApproveRoleRunnable makes.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ServerUrls;

class SessionReadyRunnable implements Runnable {

    final LoginCallback callback;

    public SessionReadyRunnable(LoginCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // 获得Session后即时刷新状态
        if (Settings.getInstance().isNetModel()) {
            callback.activity.loadPage(ServerUrls.URL_APPROVE_USER_LIST);
        } else {
            callback.activity.loadPage(ServerUrls.DEV_URL_APPROVE_USER_LIST);
        }
    }
}
