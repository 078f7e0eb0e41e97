/*
 * Starts a nickname update when save is tapped. It creates a loading dialog on the activity, then
 * runs UpdateNickTask on a new thread so the update call stays off the UI thread.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.widget.view.LoadingDialog2;

class NickSaveClickListener implements View.OnClickListener {
    final OfflinePushNickActivity activity;

    NickSaveClickListener(OfflinePushNickActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View arg0) {
        activity.progressDialog = new LoadingDialog2(activity, "update nickname...", "waiting...");
        new Thread(new UpdateNickTask(this)).start();
    }
}
