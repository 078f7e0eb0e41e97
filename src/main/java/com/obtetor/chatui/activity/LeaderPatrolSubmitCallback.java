package com.obtetor.chatui.activity;

import android.content.Context;

import com.easemob.EMValueCallBack;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

/**
 * After patrol records were submitted, the list is read again from page 1 so their new state
 * shows; a failure only says so. Runs its UI part on the UI thread (run()).
 */
class LeaderPatrolSubmitCallback implements EMValueCallBack, Runnable {
    final LeaderPatrolRecordActivity activity;
    final Context context;
    String error;

    LeaderPatrolSubmitCallback(LeaderPatrolRecordActivity activity, Context context) {
        this.activity = activity;
        this.context = context;
    }

    @Override
    public void onSuccess(Object value) {
        activity.runOnUiThread(this);
    }

    @Override
    public void onError(int code, String message) {
        error = message == null ? "" : message;
        activity.runOnUiThread(this);
    }

    @Override
    public void run() {
        if (error != null) {
            ToastUtils.showLongToast(context, error);
            return;
        }
        ToastUtils.showShortToast(context, context.getString(R.string.send_successful));
        // As on restart: the cache is read again and the list starts over at page 1.
        activity.onRestart();
        activity.adapter.notifyDataSetChanged();
    }
}
