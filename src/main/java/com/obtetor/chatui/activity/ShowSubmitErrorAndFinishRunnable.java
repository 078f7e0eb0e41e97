/*
 * AssessSubmitCallback posts this on every error. It closes the submit dialog, shows the error
 * message as a toast and finishes the activity, even if the 404 branch already finished it.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

//关闭提交弹窗、显示错误信息并关闭页面

class ShowSubmitErrorAndFinishRunnable implements Runnable 
{

    final AssessSubmitCallback parent;
    final String message;

    ShowSubmitErrorAndFinishRunnable(AssessSubmitCallback assesssubmitcallback, String s)
    {
        super();
        parent = assesssubmitcallback;
        message = s;
    }

    public void run()
    {
        parent.activity.submitDialog.close();
        ToastUtils.showLongToast(parent.context, message);
        parent.activity.finish();
    }
}
