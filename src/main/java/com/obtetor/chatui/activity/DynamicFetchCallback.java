/*
 * Receives the parsed list for a dynamics page request and tells the activity what to show by
 * sending numbered messages to its refreshHandler. The activity's hasMore flag marks a load-more
 * request, and its loading flag marks a pull-to-refresh. Load-more appends to the shared static
 * items list and advances page. A refresh replaces the list and resets page to 1.
 * DynamicRefreshHandler reads the message codes.
 */
package com.obtetor.chatui.activity;

import android.os.Message;

import java.util.ArrayList;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.widget.view.Item;

class DynamicFetchCallback implements ParseCallback {
    final DynamicActivity activity;
    final String username;

    DynamicFetchCallback(DynamicActivity dynamicactivity, String s) {
        super();
        this.activity = dynamicactivity;
        this.username = s;
    }

    /**
     * Code 6 carries the parser's message in obj, and the handler shows it as a toast.
     */
    public void onFailure(int i, String s) {
        LogUtils.logWarn("wjq", "callBackFailed:" + s);
        Message msg = new Message();
        msg.what = 6;
        msg.obj = s;
        activity.refreshHandler.sendMessage(msg);
    }

    @SuppressWarnings("unchecked")
    public void onSuccess(Object obj) {
        ArrayList<Item> array = (ArrayList<Item>) obj;
        // hasMore is set by DynamicLoadMoreListener. It is read here before the handler clears it
        // on the UI thread.
        if (this.activity.hasMore) {
            if (array.size() == 0) {
                // Code 3 tells the user there are no further items.
                this.activity.refreshHandler.sendEmptyMessage(3);
            } else {
                // For example, with page 2 shown and 10 new items, the items are appended, the
                // handler redraws on code 4, and page becomes 3.
                DynamicActivity.items.addAll(array);
                this.activity.refreshHandler.sendEmptyMessage(4);
                this.activity.page++;
            }
        } else {
            // Code 5 (refresh success toast) is queued before the result message, so the user sees
            // it even when the refresh returns nothing.
            if (this.activity.loading)
                this.activity.refreshHandler.sendEmptyMessage(5);
            if (array.size() == 0) {
                // Code 1 is an empty first page. The handler clears the list and shows the
                // background view.
                this.activity.refreshHandler.sendEmptyMessage(1);
            } else {
                // The list object from the parser replaces the static list outright, and paging
                // restarts at 1.
                DynamicActivity.items = (ArrayList<Item>) obj;
                this.activity.page = 1;
                // The username given at construction is recorded in Settings only when a refresh
                // returns items.
                Settings.getInstance().setDynamics(username);
                this.activity.refreshHandler.sendEmptyMessage(2);
            }
        }
    }
}
