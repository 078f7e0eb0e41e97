package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.ChatHelper;
import com.easemob.EMValueCallBack;

import java.util.List;

/**
 * Chat SDK value callback that only reports the outcome of a load: success notifies the helper's
 * group listeners with true, an error with false. The loaded list itself is not used.
 */
class ConversationLoadCallback implements EMValueCallBack {
    final SplashActivity activity;

    ConversationLoadCallback(SplashActivity splashActivity) {
        activity = splashActivity;
    }

    public void onConversationsLoaded(List list) {
        ChatHelper.getInstance().notifyGroupListeners(true);
    }

    @Override
    public void onError(int i, String s) {
        ChatHelper.getInstance().notifyGroupListeners(false);
    }

    @Override
    public void onSuccess(Object o) {
        onConversationsLoaded((List) o);
    }
}
