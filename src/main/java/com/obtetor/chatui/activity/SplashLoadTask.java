/*
 * Starts the splash info request, whose reply passes through VersionCheckCallback into the parser
 * and then SplashCallback.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.AppHolder;

class SplashLoadTask implements Runnable {
    final SplashActivity activity;

    SplashLoadTask(SplashActivity act) {
        activity = act;
    }

    @Override
    public void run() {
        // 获取闪屏页面信息
        AppHolder.getInstance().getObtetorManager()
                .fetchSplashInfo(new VersionCheckCallback(this));
    }
}
