/*
 * Chat SDK callback for the splash screen's approve request: success and progress are ignored, and
 * only an error is acted on, by logging its message under the splash activity's tag.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMCallBack;

class ApproveErrorCallback implements EMCallBack {
    final SplashActivity activity;

    ApproveErrorCallback(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess() {

    }

    @Override
    public void onError(int i, String s) {
        LogUtils.logError(SplashActivity.TAG, "sfq-getApprove:" + s);
    }

    @Override
    public void onProgress(int i, String s) {

    }
}
