package com.obtetor.chatui.activity;

import android.app.Activity;

class RoomExitedTask implements Runnable {
    final RoomExitTask task;

    RoomExitedTask(RoomExitTask task) {
        this.task = task;
    }

    @Override
    public void run() {
        // RESULT_OK tells the caller the room was left; the room's chat screen closes too.
        task.activity.progressDialog.dismiss();
        task.activity.setResult(Activity.RESULT_OK);
        task.activity.finish();
        if (ChatActivity.activityInstance != null) {
            ChatActivity.activityInstance.finish();
        }
    }
}
