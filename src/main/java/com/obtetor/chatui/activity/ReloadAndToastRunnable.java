/*
 * SyncStatusCallback posts this for a non-null result. It reloads the content list for the
 * activity id and the grandson id at childIndex, then shows the result string as a toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

//同步状态回调-重新加载内容列表并显示吐司


class ReloadAndToastRunnable implements Runnable 
{

    final SyncStatusCallback parent;
    final String message;

    ReloadAndToastRunnable(SyncStatusCallback syncstatuscallback, String s)
    {
        super();
        parent = syncstatuscallback;
        message = s;
    }

    public void run()
    {
        String s = parent.activity.activityId;
        // childIndex must be within grandsonIdList, or get throws IndexOutOfBoundsException.
        String s1 = (String)parent.activity.grandsonIdList.get(parent.activity.childIndex);
        parent.activity.loadContentList(s, s1);
        ToastUtils.showLongToast(parent.context, message.toString());
    }
}
