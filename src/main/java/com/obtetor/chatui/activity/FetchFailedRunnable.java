/*
 * Shows a short edit-failed toast through the user-info callback's activity. UserInfoCallback
 * posts it to the UI thread when the SOAP result is null.
 */
package com.obtetor.chatui.activity;

import android.widget.Toast;

import com.obtetor.chatui.R;

class FetchFailedRunnable implements Runnable {

    final UserInfoCallback parent;
    FetchFailedRunnable(UserInfoCallback parent)
    {
        this.parent = parent;
    }
    @Override
        public void run() {
            Toast.makeText(this.parent. activity.getApplicationContext(), this.parent.activity.getString(R.string.edit_failed_info), Toast.LENGTH_SHORT).show();
        }
}
