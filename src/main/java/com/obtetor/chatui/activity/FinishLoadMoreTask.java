/*
 * Redraws the adapter on the UI thread after AssessmentListCallback has rebuilt and sorted the
 * data list.
 */
package com.obtetor.chatui.activity;

class FinishLoadMoreTask implements Runnable {
    final AssessmentListCallback owner;

    FinishLoadMoreTask(AssessmentListCallback ownerX) {
        owner = ownerX;
    }

    public void run() {

        owner.activity.adapter.notifyDataSetChanged();
    }
}
