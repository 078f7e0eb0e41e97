/*
 * Syncs the activity's session cookie for the app index URL, then loads the notice list. The
 * settings' net mode flag chooses between the web URL pair and the dev URL pair.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.utils.ImageAndCookieUtils;

class SessionLoadedTask implements Runnable {
    final NoticeWebviewActivity activity;

    SessionLoadedTask(NoticeWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Both calls in a branch use the same pair, so the cookie and the page never mix web and
        // dev URLs.
        if (Settings.getInstance().isNetModel()) {
            ImageAndCookieUtils.syncCookie(activity.getApplicationContext(), ServerUrls.webAppIndexUrl, activity.username);
            activity.loadUrl(ServerUrls.webNoticeListUrl, activity.username);
        } else {
            ImageAndCookieUtils.syncCookie(activity.getApplicationContext(), ServerUrls.devAppIndexUrl, activity.username);
            activity.loadUrl(ServerUrls.devNoticeListUrl, activity.username);
        }
    }
}
