/*
 * Logs a verbose marker, then calls notifyDataSetChanged on the content adapter so that its list
 * rebinds from the current data.
 */
package com.obtetor.chatui.activity;

import android.util.Log;

class RefreshAdapterRunnable implements Runnable {
    final AddStudentAssessTargetActivity activity;

    RefreshAdapterRunnable(AddStudentAssessTargetActivity activity) {
        this.activity = activity;
    }

    public void run() {
        Log.v(AddStudentAssessTargetActivity.TAG, "dev-->>1761");
        activity.contentAdapter.notifyDataSetChanged();
    }
}
