package com.obtetor.chatui.activity;

import com.obtetor.applib.listeners.StringCallback;
import com.obtetor.applib.parser.Settings;

class WebSessionCallback implements StringCallback {
    final SearchWebviewActivity activity;

    WebSessionCallback(SearchWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onAccept(String value) {
        // The session is kept as a cookie pair, "abc" becoming "JSESSIONID=abc", in Settings and
        // on the screen, and the page is loaded with it.
        String session = String.format("JSESSIONID=%s", value);
        Settings.getInstance().setJsessionId(session);
        activity.userId = session;
        activity.runOnUiThread(new WebSessionRunner(activity));
    }

    @Override
    public void onReject(String reason) {
        // A refused login loads no page and only hides the loading dialog.
        if (activity.loadingDialog.isLoadingShowing()) {
            activity.loadingDialog.dismissLoading();
        }
    }
}
