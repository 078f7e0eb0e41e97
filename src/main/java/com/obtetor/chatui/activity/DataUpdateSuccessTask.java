/*
 * Runs on the UI thread after a successful update: it closes the shared loading dialog, then shows
 * a short success toast.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;

import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.view.LoadingDialog;

class DataUpdateSuccessTask implements Runnable {
    final DataUpdateCallback owner;

    DataUpdateSuccessTask(DataUpdateCallback owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        LoadingDialog.getInstance((Activity) owner.activity).dismiss();

        // userType 0 names student data in the message, and any other value names dorm data.
        if (owner.userType == 0) {
            ToastUtils.showShortToast(owner.activity, "学生数据更新成功");
        } else {
            ToastUtils.showShortToast(owner.activity, "宿舍数据更新成功");
        }
    }
}
