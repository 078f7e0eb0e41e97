/*
 * ContactQueryCallback posts this when the SOAP reply is null during a search. It shows the
 * network_error string as a long toast.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

//查询无结果时显示提示


class ShowQueryToastRunnable implements Runnable 
{

    final ContactQueryCallback callback;

    ShowQueryToastRunnable(ContactQueryCallback contactquerycallback)
    {
        super();
        callback = contactquerycallback;
    }

    public void run()
    {
        ToastUtils.showLongToast(callback.outer.owner.activity, callback.outer.owner.activity.getString(R.string.network_error));
    }
}
