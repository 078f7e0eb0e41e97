/*
 * SubmitResultCallback posts this for code "200". It does the same steps as the 404 runnable:
 * remove the selected item, notify the adapter, and delete the value for type.
 */
package com.obtetor.chatui.activity;

//提交成功后更新列表项并刷新适配器


class RefreshAssessListRunnable implements Runnable 
{

    final SubmitResultCallback parent;

    RefreshAssessListRunnable(SubmitResultCallback submitresultcallback)
    {
        super();
        parent = submitresultcallback;
    }

    public void run()
    {
        parent.activity.contentAdapter.removeItem(parent.activity.selectedPosition);
        // The notify follows the removal so the view matches the adapter's data.
        parent.activity.contentAdapter.notifyDataSetChanged();
        parent.activity.deleteKeyValue(parent.type);
    }
}
