/*
 * SubmitResultCallback.onError posts this. It closes the loading dialog and shows the given
 * message as a toast, using the callback's context.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

//提交失败时关闭加载弹窗并显示错误信息


class ShowSubmitFailRunnable implements Runnable 
{

    final SubmitResultCallback parent;
    final String message;

    ShowSubmitFailRunnable(SubmitResultCallback submitresultcallback, String s)
    {
        super();
        parent = submitresultcallback;
        message = s;
    }

    public void run()
    {
        parent.activity.loadingDialog.close();
        ToastUtils.showLongToast(parent.context, message);
    }
}
