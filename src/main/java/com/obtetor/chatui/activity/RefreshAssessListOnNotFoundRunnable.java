/*
 * SubmitResultCallback posts this for code "404". It removes the item at selectedPosition, redraws
 * the list and deletes the stored value keyed by the callback's type.
 */
package com.obtetor.chatui.activity;

//返回 404 时更新列表项并刷新适配器


class RefreshAssessListOnNotFoundRunnable implements Runnable 
{

    final SubmitResultCallback parent;

    RefreshAssessListOnNotFoundRunnable(SubmitResultCallback submitresultcallback)
    {
        super();
        parent = submitresultcallback;
    }

    public void run()
    {
        // selectedPosition is read when this runs, so it must still point at the submitted item.
        parent.activity.contentAdapter.removeItem(parent.activity.selectedPosition);
        parent.activity.contentAdapter.notifyDataSetChanged();
        parent.activity.deleteKeyValue(parent.type);
    }
}
