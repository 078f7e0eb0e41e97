package com.obtetor.chatui.activity;

import com.obtetor.applib.helper.SdkHelper;
import com.easemob.EMCallBack;

class LoginCallback3 implements EMCallBack {
    final SplashActivity activity;

    LoginCallback3(SplashActivity splashActivity) {
        activity = splashActivity;
    }


    @Override
    public void onSuccess() {
        // Roster listeners hear the outcome either way.
        SdkHelper.getInstance().notifyRosterListeners(true);
        // setAppInited2 is called only if the blacklist is already synced; otherwise success stops
        // here.
        if (SdkHelper.getInstance().isBlacklistSynced()) {
            SdkHelper.getInstance().setAppInited2();
        }
    }

    @Override
    public void onError(int i, String s) {
        SdkHelper.getInstance().notifyRosterListeners(false);
    }

    @Override
    public void onProgress(int i, String s) {
    }
}
