/*
 * AddContactListCallback posts this on failure or on a non-200 result. It hides the activity's
 * hint view and shows the network_error string as a long toast.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class HideProgressErrorRunnable implements Runnable 
{

    final AddContactListCallback parent;

    HideProgressErrorRunnable(AddContactListCallback addcontactlistcallback)
    {
        super();
        parent = addcontactlistcallback;
    }

    public void run()
    {
        parent.parent.activity.hintView.setVisibility(View.GONE);
        ToastUtils.showLongToast(parent.parent.activity, parent.parent.activity.getString(R.string.network_error));
    }
}
