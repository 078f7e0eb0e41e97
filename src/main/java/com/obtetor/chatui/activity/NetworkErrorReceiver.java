package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.obtetor.chatui.R;

/**
 * The map SDK's "network error" and "permission check error" broadcasts end the locating dialog
 * with a message.
 */
class NetworkErrorReceiver extends BroadcastReceiver {
    final BaiduMapActivity activity;

    NetworkErrorReceiver(BaiduMapActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (activity.loadingDialog != null) {
            activity.loadingDialog.dismiss();
        }
        Toast.makeText(activity, R.string.map_locate_failed, Toast.LENGTH_SHORT).show();
    }
}
