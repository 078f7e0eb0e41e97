/*
 * Closes the adapter's progress dialog and shows a long toast with the no_network_connection
 * string. It must run on the UI thread, and context supplies both the string resource and the
 * toast.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class NoNetworkRunnable implements Runnable {
    final com.obtetor.chatui.adapter.AssessRecordAdapter adapter;
    final Context context;

    NoNetworkRunnable(com.obtetor.chatui.adapter.AssessRecordAdapter adapter, Context context) {
        this.adapter = adapter;
        this.context = context;
    }

    @Override
    public void run() {
        this.adapter.progressDialog.dismiss();
        ToastUtils.showLongToast(this.context, this.context.getResources().getString(R.string.no_network_connection));
    }
}
