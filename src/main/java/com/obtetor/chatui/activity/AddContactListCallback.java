/*
 * Applies a parsed contact page to the AddContactResultCallback's activity and ends the load on
 * the UI thread. Success replaces the activity's contacts and shows the hint view. A failure or a
 * non-200 result shows a network-error toast. Both onFailure and onSuccess finish by posting
 * RefreshAfterLoadRunnable.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.User;

import java.util.ArrayList;
import java.util.List;

class AddContactListCallback implements ParseCallback 
{

    final AddContactResultCallback parent;

    AddContactListCallback(AddContactResultCallback addcontactresultcallback)
    {
        super();
        parent = addcontactresultcallback;
    }

    public void onFailure(int i, String s1)
    {
        parent.activity.runOnUiThread(new HideProgressErrorRunnable(this));
        parent.activity.runOnUiThread(new RefreshAfterLoadRunnable(this));
    }

    public void onSuccess(Object obj)
    {
        new ArrayList();
        obj = (List)obj;
        // The list is cleared before the status check, so an empty or failed result leaves no
        // contacts.
        parent.activity.contacts.clear();
        // The first User's note carries the status, and only "200" counts as success; an empty
        // list goes to the error branch.
        if(((List) (obj)).size() > 0 && ((User)((List) (obj)).get(0)).getNote().equals("200"))
        {
            parent.activity.runOnUiThread(new ShowProgressRunnable(this));
            parent.activity.contacts.addAll(((java.util.Collection) (obj)));
        } else
        {
            parent.activity.runOnUiThread(new HideProgressErrorRunnable(this));
        }
        //加1页
        parent.activity.pageIndex++;
        parent.activity.runOnUiThread(new RefreshAfterLoadRunnable(this));
    }
}
