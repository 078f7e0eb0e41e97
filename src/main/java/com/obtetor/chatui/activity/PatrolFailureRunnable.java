package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class PatrolFailureRunnable implements Runnable {
    final LeaderPatrolParseCallback callback;

    PatrolFailureRunnable(LeaderPatrolParseCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        // The server did not confirm the leader patrol for this user, so its screen stays shut.
        ToastUtils.showLongToast(callback.parent.listener.activity,
                callback.parent.listener.activity.getString(R.string.leader_patrol_denied));
    }
}
