/*
 * Turns a session value into a JSESSIONID cookie string and stores it both in Settings and on the
 * activity. It then reloads the approver list page on the UI thread. A rejection only closes the
 * loading dialog.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.listeners.StringCallback;
import com.obtetor.applib.parser.Settings;

class LoginCallback implements StringCallback {

    final ApproveActivity activity;

    public LoginCallback(ApproveActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept(String value) {
        StringBuilder jSessionId = new StringBuilder();
        // A value of abc yields JSESSIONID=abc.
        jSessionId.append(String.format("JSESSIONID=%s", value));
        Settings.getInstance().setJsessionId(jSessionId.toString());
        activity.jsessionId = jSessionId.toString();

        // 获得Session后即时刷新状态
        activity.runOnUiThread(new SessionReadyRunnable(this));
    }

    @Override
    public void onReject(String reason) {
        if (activity.loadingDialog.isShowing()) {
            activity.loadingDialog.dismiss();
        }
    }
}
