/*
 * Picks the web app base URL from the settings' net-model flag, syncs the callback activity's
 * stored token as a cookie for that URL, then loads the activity's page.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.utils.ImageAndCookieUtils;

class SessionIdSetupRunnable implements Runnable {

    final SessionIdCallback parent;
    SessionIdSetupRunnable(SessionIdCallback parent)

    {
        this.parent = parent;
    }

    @Override
    public void run() {
        String baseUrl;
        if (Settings.getInstance().isNetModel())
        {
            baseUrl = ServerUrls.WEB_APP_INDEX_URL;
        }
        else
        {
            baseUrl = ServerUrls.DEV_APP_INDEX_URL;
        }
        // The sync runs before loadUrl, so the page is loaded only after the token has been handed
        // over for the base URL.
        ImageAndCookieUtils.syncCookie(this.parent.activity.getApplicationContext(), baseUrl, this.parent.activity.token);
        this.parent.activity.loadUrl(this.parent.activity.url);
    }
}
