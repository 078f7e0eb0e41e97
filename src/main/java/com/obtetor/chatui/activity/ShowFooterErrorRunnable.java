package com.obtetor.chatui.activity;

class ShowFooterErrorRunnable implements Runnable {
    final AssessRecordLoadCallback owner;

    ShowFooterErrorRunnable(AssessRecordLoadCallback assessRecordLoadCallback) {
        owner = assessRecordLoadCallback;
    }

    @Override
    public void run() {
        // The error 300 path gets the same footer handling as a load error, but no retry dialog.
        owner.activity.loadingView.hide();
        owner.activity.container.removeView(owner.activity.footerView);
        owner.activity.container.addView(owner.activity.footerView);
    }
}
