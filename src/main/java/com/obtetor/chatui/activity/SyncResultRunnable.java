/*
 * Sets the sync flag on the assess item at selectedPosition, redraws the list and shows the
 * message as a toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

//同步结果回调-标记为已同步并显示吐司

class SyncResultRunnable implements Runnable 
{

    final SyncResultCallback parent;
    final String message;

    SyncResultRunnable(SyncResultCallback syncresultcallback, String s)
    {
        super();
        parent = syncresultcallback;
        message = s;
    }

    public void run()
    {
        // selectedPosition is read at run time rather than captured, so it must still index the
        // synced item.
        parent.activity.contentAdapter.getAssessItem(parent.activity.selectedPosition).setSync(true);
        parent.activity.contentAdapter.notifyDataSetChanged();
        ToastUtils.showLongToast(parent.context, message.toString());
    }
}
