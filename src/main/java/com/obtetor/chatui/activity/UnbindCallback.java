/*
 * Completion callback for unbinding during logout in SettingsFragment, posting success or failure
 * work to the UI thread.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;

import com.obtetor.chatui.widget.view.LoadingDialog2;
import com.easemob.EMCallBack;

class UnbindCallback implements EMCallBack {
    final SettingsFragment fragment;

    final LoadingDialog2 dialog;

    UnbindCallback(SettingsFragment a, LoadingDialog2 d) {
        fragment = a;
        dialog = d;
    }

    @Override
    public void onSuccess() {
        Activity activity = fragment.getActivity();
        // A detached fragment has no activity, so the result is dropped and the dialog is left as
        // it is.
        if (activity != null) {
            activity.runOnUiThread(new LogoutSuccessTask(this));
        }
    }

    @Override
    public void onError(int i, String str) {
        Activity activity = fragment.getActivity();
        if (activity != null) {
            activity.runOnUiThread(new UnbindFailedTask(this));
        }
    }

    /**
     * Progress reports are ignored.
     */
    @Override
    public void onProgress(int progress, String msg) {

    }
}
