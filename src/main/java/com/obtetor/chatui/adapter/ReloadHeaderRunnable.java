/*
 * Shows the AssessRecordAdapter's progress dialog when run, the same action as
 * ReloadAssessRunnable.
 */
package com.obtetor.chatui.adapter;

class ReloadHeaderRunnable implements Runnable {

    final AssessRecordAdapter adapter;

    ReloadHeaderRunnable(AssessRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.progressDialog.show();
    }

}
