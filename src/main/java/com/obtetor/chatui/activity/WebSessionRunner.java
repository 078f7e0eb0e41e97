package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ServerUrls;
import com.obtetor.chatui.utils.ImageAndCookieUtils;

class WebSessionRunner implements Runnable {
    final SearchWebviewActivity activity;

    WebSessionRunner(SearchWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A session is there now: its cookie is synced for the index URL, then the page the
        // screen was opened with is loaded.
        String baseUrl = Settings.getInstance().isNetModel() ? ServerUrls.WEB_APP_INDEX_URL : ServerUrls.DEV_APP_INDEX_URL;
        ImageAndCookieUtils.syncCookie(activity.getApplicationContext(), baseUrl, activity.userId);
        activity.loadUrl(activity.url);
    }
}
