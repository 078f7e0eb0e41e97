package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class SearchReceiver extends BroadcastReceiver {
    final SearchFragment fragment;

    SearchReceiver(SearchFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // Something changed on the server side: the tab asks for its counts again.
        fragment.refreshUnreadCounts();
    }
}
