/*
 * Receives a session id for the notice web view. On success it stores the id as a JSESSIONID
 * cookie string, in settings and on the activity, then loads the page on the UI thread. On failure
 * it dismisses the progress dialog and logs the error.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.applib.listeners.StringCallback;
import com.obtetor.applib.parser.Settings;

class SessionIdCallback2 implements StringCallback {
    final NoticeWebviewActivity activity;

    SessionIdCallback2(NoticeWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept(String sessionId) {
        StringBuilder username = new StringBuilder();
        // For example, a session id of abc becomes JSESSIONID=abc.
        username.append(String.format("JSESSIONID=%s", sessionId));
        Settings.getInstance().setJsessionId(username.toString());
        activity.username = username.toString();

        activity.runOnUiThread(new SessionReadyTask(this));
    }

    @Override
    public void onReject(String error) {
        if (activity.progressDialog.isShowing()) {
            activity.progressDialog.dismiss();
        }

        Log.v(NoticeWebviewActivity.TAG, "sfq-getsessionidfailed:" + error);
    }
}
