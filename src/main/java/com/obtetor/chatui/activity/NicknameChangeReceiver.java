package com.obtetor.chatui.activity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

class NicknameChangeReceiver extends BroadcastReceiver {
    final ChatAllHistoryFragment fragment;

    NicknameChangeReceiver(ChatAllHistoryFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        // A changed nickname shows in the conversation rows once they are rebuilt.
        fragment.refreshConversations();
    }
}
