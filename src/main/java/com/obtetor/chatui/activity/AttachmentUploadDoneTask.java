package com.obtetor.chatui.activity;

class AttachmentUploadDoneTask implements Runnable {
    final AttachmentUploadRunner runner;
    final String savedPath;

    AttachmentUploadDoneTask(AttachmentUploadRunner runner, String savedPath) {
        this.runner = runner;
        this.savedPath = savedPath;
    }

    @Override
    public void run() {
        if (runner.dialog != null && runner.dialog.isLoadingShowing()) {
            runner.dialog.dismissLoading();
        }
        // The page's attachment callback gets the div id and the saved path, both escaped for the
        // single-quoted script literals.
        if (savedPath != null) {
            runner.activity.webView.loadUrl("javascript:setValue['attachment'].callback('"
                    + escapeJs(runner.divId) + "','" + escapeJs(savedPath) + "')");
        }
    }

    private static String escapeJs(String value) {
        return value == null ? null : value.replace("\\", "\\\\").replace("'", "\\'");
    }
}
