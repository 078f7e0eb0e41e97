/*
 * Shows the network_error string as a long toast on the owning activity. ContactListCallback posts
 * it on a parse failure or a non-200 result.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

//联系人列表加载失败时显示提示

class ShowErrorToastRunnable implements Runnable 
{

    final ContactListCallback callback;

    ShowErrorToastRunnable(ContactListCallback contactlistcallback)
    {
        super();
        callback = contactlistcallback;
    }

    public void run()
    {
        ToastUtils.showLongToast(callback.parent.outer.owner.activity, callback.parent.outer.owner.activity.getString(R.string.network_error));
    }
}
