/*
 * SubmitResultCallback posts this for any non-null result, before the code-specific runnable. It
 * closes the loading dialog and shows the ClassInfo label as a toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.chatui.utils.ToastUtils;

//关闭加载弹窗并显示返回的提示信息


class ShowSubmitMessageRunnable implements Runnable 
{

    final SubmitResultCallback parent;
    final ClassInfo result;

    ShowSubmitMessageRunnable(SubmitResultCallback submitresultcallback, ClassInfo classinfo)
    {
        super();
        parent = submitresultcallback;
        result = classinfo;
    }

    public void run()
    {
        parent.activity.loadingDialog.close();
        ToastUtils.showLongToast(parent.context, result.getLabel());
    }
}
