/*
 * Ends an add-contact load on the UI thread. It clears the adapter's loading flag and closes the
 * dialog held by the outer result callback.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.LoadingDialog2;

class RefreshAfterLoadRunnable implements Runnable 
{

    final AddContactListCallback parent;

    RefreshAfterLoadRunnable(AddContactListCallback addcontactlistcallback)
    {
        super();
        parent = addcontactlistcallback;
    }

    /**
     * AddContactListCallback posts this on both success and failure.
     */
    public void run()
    {
        parent.parent.activity.contactAdapter.setLoading(false);
        LoadingDialog2 loadingdialog2 = parent.parent.dialog;
        loadingdialog2.close();
    }
}
