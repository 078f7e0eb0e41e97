/*
 * Run when no network is available: stops the loading spinner and shows the short "network not
 * available" toast, leaving the list as it stands.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class LeaderPatrolOfflineRunnable implements Runnable {
    final LeaderPatrolRecordActivity activity;

    LeaderPatrolOfflineRunnable(LeaderPatrolRecordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        // Without a network only the cached rows show.
        activity.loadingDialog.hideLoading();
        ToastUtils.showShortToast(activity, activity.getString(R.string.network_isnot_available));
    }
}
