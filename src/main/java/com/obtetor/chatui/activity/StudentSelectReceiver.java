/*
 * Forwards selection broadcasts to the activity. An intent whose select extra equals "select"
 * triggers onSelected, and any other value triggers onDeselected.
 */
package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 广播，响应被选中 监听
 */
class StudentSelectReceiver extends BroadcastReceiver {

    final AddStudentAssessTargetStudentSelectedActivity activity;

    StudentSelectReceiver(AddStudentAssessTargetStudentSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String value = intent.getStringExtra("select");
        // The extra is required, because equals is called on it directly.
        if (value.equals("select")) {
            activity.onSelected();
        } else {
            activity.onDeselected();
        }
    }
}
