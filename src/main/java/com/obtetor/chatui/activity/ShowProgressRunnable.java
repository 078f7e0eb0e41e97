/*
 * Makes the add-contact hint view visible. AddContactListCallback posts this when a page's first
 * entry has status "200".
 */
package com.obtetor.chatui.activity;

import android.view.View;

class ShowProgressRunnable implements Runnable 
{

    final AddContactListCallback parent;

    ShowProgressRunnable(AddContactListCallback addcontactlistcallback)
    {
        super();
        parent = addcontactlistcallback;
    }

    public void run()
    {
        parent.parent.activity.hintView.setVisibility(View.VISIBLE);
    }
}
