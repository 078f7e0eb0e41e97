/*
 * Receives the session id for the web view. On success it saves the id as a cookie string in the
 * shared settings and on the activity, then posts the setup runnable. On failure it closes the
 * progress dialog if it is showing and logs the message.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

import com.obtetor.applib.listeners.StringCallback;
import com.obtetor.applib.parser.Settings;

class SessionIdCallback implements StringCallback {

    final CommonWebviewActivity activity;
    SessionIdCallback(CommonWebviewActivity activity)
    {
        this.activity = activity;
    }

    @Override
        public void onAccept(final String s) {
            Log.v(CommonWebviewActivity.TAG, "sfq-getsessionid:" + s);
            StringBuilder token = new StringBuilder();
            // For example, an id of abc becomes the string JSESSIONID=abc.
            token.append(String.format("JSESSIONID=%s", s));
            Settings.getInstance().setJsessionId(token.toString());
            this.activity.token = token.toString();
            this.activity.runOnUiThread(new SessionIdSetupRunnable(this));
        }

        @Override
        public void onReject(String msg) {
            if (this.activity.progressDialog.isShowing())
            {
                this.activity.progressDialog.dismiss();
            }
            Log.v(CommonWebviewActivity.TAG, "sfq-getsessionidfailed:" + msg);
        }

}
