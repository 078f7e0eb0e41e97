/*
 * Receives the parsed splash info and compares its picture value with the one stored in Settings.
 * A changed value removes the cached image file of the old value; an equal value or a failure only
 * logs.
 */
package com.obtetor.chatui.activity;

import android.os.Environment;
import android.util.Log;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.parser.Settings;
import com.obtetor.applib.model.UserInfo2;
import com.obtetor.chatui.utils.FileUtils2;
import com.obtetor.chatui.utils.LogUtils;

class SplashCallback implements ParseCallback {
    final VersionCheckCallback callback;

    SplashCallback(VersionCheckCallback c) {
        callback = c;
    }

    @Override
    public void onFailure(int message, String stateDesc) {
        Log.v(SplashActivity.TAG, "sfq-callBackFailed");
    }

    @Override
    public void onSuccess(Object result) {

        LogUtils.logInfo(SplashActivity.TAG, "sfq-callSuyccess2");
        // The result must be a UserInfo2, or the cast throws.
        final UserInfo2 response = (UserInfo2) result;
        // equals is called on the stored value, so that value must be non-null; a null picture in
        // the response counts as changed.
        if (Settings
                .getInstance()
                .getSplashPic()
                .equals(
                        response.getSplashPic())) {
            LogUtils.logInfo(SplashActivity.TAG, "sfq-new");

        } else {
            LogUtils.logInfo(SplashActivity.TAG, "sfq-needload");
            // 检测到新的闪屏图片，删除原来的缓存图片
            final String pastUrl = Settings
                    .getInstance()
                    .getSplashPic();

            // The cached file is the old splash value plus ".png" under obtetor/imgCache on
            // external storage. Only that file is removed, and the setting is not updated here.
            FileUtils2.deleteFile(Environment.getExternalStorageDirectory() + "/obtetor/imgCache/" + pastUrl + ".png");

        }

    }
}
