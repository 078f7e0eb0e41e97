package com.obtetor.chatui.activity;

class WebSessionRunner implements Runnable {
    final SearchWebviewActivity activity;

    WebSessionRunner(SearchWebviewActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // A session is there now: the page the screen was opened with is loaded.
        activity.loadUrl(activity.url);
    }
}
