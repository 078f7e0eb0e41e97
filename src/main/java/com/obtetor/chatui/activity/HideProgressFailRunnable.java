/*
 * Handles a null SOAP reply for AddContactResultCallback on the UI thread. It closes the loading
 * dialog, hides the hint view and shows a long network-error toast.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.view.LoadingDialog2;

class HideProgressFailRunnable implements Runnable 
{

    final AddContactResultCallback parent;

    HideProgressFailRunnable(AddContactResultCallback addcontactresultcallback)
    {
        super();
        parent = addcontactresultcallback;
    }

    public void run()
    {
        // This is the dialog passed to AddContactResultCallback, which RefreshAfterLoadRunnable
        // also closes.
        LoadingDialog2 loadingdialog2 = parent.dialog;
        loadingdialog2.close();
        parent.activity.hintView.setVisibility(View.GONE);
        ToastUtils.showLongToast(parent.activity, parent.activity.getString(R.string.network_error));
    }
}
