/*
 * Shows the error_load_all string as a long toast when a load-more request returned a map with no
 * entries; it changes no list or loading state.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class KnowledgePointsLoadErrorToastTask implements Runnable {
    final KnowledgePointsLoadCallback callback;

    KnowledgePointsLoadErrorToastTask(KnowledgePointsLoadCallback outer) {
        callback = outer;
    }

    @Override
    public void run() {
        ToastUtils.showLongToast(callback.loadTask.scrollListener.activity, callback.loadTask.scrollListener.activity.getString(R.string.error_load_all));
    }
}
