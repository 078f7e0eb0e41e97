/*
 * Does the same setup as SessionIdSetupRunnable but reads the token and URL straight from the
 * activity. It picks the base URL from the net-model flag, syncs the token as a cookie for that
 * URL, then loads the page. The activity's token must already be set, as SessionIdCallback does.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.utils.ImageAndCookieUtils;

class WebviewSessionRunnable implements Runnable {

    final CommonWebviewActivity activity;
    WebviewSessionRunnable(CommonWebviewActivity activity)
    {
        this.activity = activity;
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
                ImageAndCookieUtils.syncCookie(this.activity.getApplicationContext(), baseUrl, this.activity.token);
                this.activity.loadUrl(this.activity.url);
            }
}
