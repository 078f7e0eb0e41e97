/*
 * Click handler for the dialog's download button: it calls the market SDK's b_2.a() and then
 * finishes the dialog activity.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.xiaomi.market.sdk.b_2;

class UpdateDialogDownloadListener implements View.OnClickListener {
    final UpdateDialogActivity activity;

    UpdateDialogDownloadListener(UpdateDialogActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        b_2.a();
        activity.finish();
    }
}
