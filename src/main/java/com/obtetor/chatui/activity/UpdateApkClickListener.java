package com.obtetor.chatui.activity;

import android.content.Context;
import android.view.View;

import com.obtetor.applib.parser.AppUtils;
import com.obtetor.applib.view.ViewClickListener;
import com.obtetor.chatui.R;

/**
 * The update prompt of BaseActivity: the first button downloads the new apk, either button closes
 * the prompt.
 */
class UpdateApkClickListener implements ViewClickListener {
    final BaseActivity.CommonReceiver receiver;
    final String apkUrl;
    final Context context;

    UpdateApkClickListener(BaseActivity.CommonReceiver receiver, String apkUrl, Context context) {
        this.receiver = receiver;
        this.apkUrl = apkUrl;
        this.context = context;
    }

    @Override
    public void onViewClick(View v) {
        if (v.getId() == R.id.dialog_btn1) {
            AppUtils.downloadApk(apkUrl, context);
        }
        receiver.activity.updateDialog.dismiss();
    }
}
