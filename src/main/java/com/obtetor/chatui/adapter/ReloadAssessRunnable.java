/*
 * Shows the progress dialog owned by the given AssessRecordAdapter when run.
 */
package com.obtetor.chatui.adapter;

class ReloadAssessRunnable implements Runnable {

    final AssessRecordAdapter adapter;

    ReloadAssessRunnable(AssessRecordAdapter adapter) {
        this.adapter = adapter;
    }

    @Override
    public void run() {
        adapter.progressDialog.show();
    }

}
