package com.obtetor.chatui.activity;

import com.obtetor.applib.helper.SdkHelper;

class SplashCheckApproveRunnable implements java.lang.Runnable {
    final SplashActivity activity;

    SplashCheckApproveRunnable(SplashActivity activity) {
        this.activity = activity;
    }


    @Override
    public void run() {
        // Approval is checked only when the sandbox is off; with it on, this does nothing.
        if (!SdkHelper.getInstance().isSandboxEnabled()) {
            activity.checkApprove();
        }
    }
}
