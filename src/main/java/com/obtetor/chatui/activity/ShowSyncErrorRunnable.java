/*
 * SyncResultCallback.onError posts this. It shows the error message as a long toast using the
 * callback's context and changes no dialog or list state.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

//同步结果回调-显示同步失败吐司


class ShowSyncErrorRunnable implements Runnable 
{

    final SyncResultCallback parent;
    final String message;

    ShowSyncErrorRunnable(SyncResultCallback syncresultcallback, String s)
    {
        super();
        parent = syncresultcallback;
        message = s;
    }

    public void run()
    {
        ToastUtils.showLongToast(parent.context, message);
    }
}
