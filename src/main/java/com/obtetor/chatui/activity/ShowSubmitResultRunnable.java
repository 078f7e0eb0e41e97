/*
 * AssessSubmitCallback posts this for a non-null success string, before any reload. It closes the
 * submit dialog and shows the string as a long toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

//关闭提交弹窗并显示提交结果

class ShowSubmitResultRunnable implements Runnable 
{

    final AssessSubmitCallback parent;
    final String message;

    ShowSubmitResultRunnable(AssessSubmitCallback assesssubmitcallback, String s)
    {
        super();
        parent = assesssubmitcallback;
        message = s;
    }

    public void run()
    {
        parent.activity.submitDialog.close();
        ToastUtils.showLongToast(parent.context, message.toString());
    }
}
