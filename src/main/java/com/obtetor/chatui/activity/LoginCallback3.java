package com.obtetor.chatui.activity;

import com.obtetor.applib.chat.ChatHelper;
import com.easemob.EMCallBack;

/**
 * Chat SDK callback that reports roster sync: success notifies the helper's roster listeners with
 * true and, only when the blacklist is also synced, calls setAppInited2. An error notifies the
 * listeners with false.
 */
class LoginCallback3 implements EMCallBack {
    final SplashActivity activity;

    LoginCallback3(SplashActivity splashActivity) {
        activity = splashActivity;
    }


    @Override
    public void onSuccess() {
        ChatHelper.getInstance().notifyRosterListeners(true);
        if (ChatHelper.getInstance().isBlacklistSynced()) {
            ChatHelper.getInstance().setAppInited2();
        }
    }

    @Override
    public void onError(int i, String s) {
        ChatHelper.getInstance().notifyRosterListeners(false);
    }

    @Override
    public void onProgress(int i, String s) {
    }
}
