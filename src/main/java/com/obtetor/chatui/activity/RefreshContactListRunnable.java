/*
 * Tells the contact adapter that items were inserted from the query's starting index to the end of
 * the list, then clears its loading flag.
 */
package com.obtetor.chatui.activity;

//联系人列表加载完成后刷新界面


class RefreshContactListRunnable implements Runnable 
{

    final ContactListCallback callback;

    RefreshContactListRunnable(ContactListCallback contactlistcallback)
    {
        super();
        callback = contactlistcallback;
    }

    public void run()
    {
        // Example: with index 20 and 35 contacts, 15 items are reported as inserted at position
        // 20.
        callback.parent.outer.owner.activity.contactAdapter.notifyItemRangeInserted(callback.parent.index, callback.parent.outer.owner.activity.contacts.size() - callback.parent.index);
        callback.parent.outer.owner.activity.contactAdapter.setLoading(false);
    }
}
