/*
 * Runs on the UI thread once SessionIdCallback2 has stored a session. It syncs the cookie for the
 * app index URL and then loads the notice list, using the web URLs in net mode and the dev URLs
 * otherwise.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.utils.ImageAndCookieUtils;

class SessionReadyTask implements Runnable {
    final SessionIdCallback2 callback;

    SessionReadyTask(SessionIdCallback2 callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        if (Settings.getInstance().isNetModel()) {
            // The cookie value is the full JSESSIONID= string that the callback set on the
            // activity.
            ImageAndCookieUtils.syncCookie(callback.activity.getApplicationContext(), ServerUrls.webAppIndexUrl,
                    callback.activity.username);
            callback.activity.loadUrl(ServerUrls.webNoticeListUrl, callback.activity.username);
        } else {
            ImageAndCookieUtils.syncCookie(callback.activity.getApplicationContext(), ServerUrls.devAppIndexUrl,
                    callback.activity.username);
            callback.activity.loadUrl(ServerUrls.devNoticeListUrl, callback.activity.username);
        }
    }
}
