/*
 * Turns the numbered messages from DynamicFetchCallback and DynamicLoadCallback into UI changes on
 * the dynamics screen. Every message first ends any pending refresh or load-more and hides the
 * empty-list background, then the switch applies the code.
 */
package com.obtetor.chatui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obtetor.chatui.utils.ToastUtils;

class DynamicRefreshHandler extends Handler {
    final DynamicActivity activity;

    DynamicRefreshHandler(DynamicActivity dynamicactivity) {
        super();
        this.activity = dynamicactivity;
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Any message ends a pull-to-refresh: loading is cleared, the spinner is stopped and the
        // list scrolls back to the top. When one fetch sends two codes, only the first handled one
        // does this.
        if (this.activity.loading) {
            this.activity.loading = false;
            this.activity.listView.setOnRefreshComplete();
            this.activity.listView.setSelection(0);
        }
        // Likewise any message closes the load-more footer, so hasMore is true only between a
        // load-more request and its first reply.
        if (this.activity.hasMore) {
            this.activity.hasMore = false;
            this.activity.listView.finishLoadMore();
        }
        if (this.activity.backgroundView != null)
            this.activity.backgroundView.setVisibility(View.INVISIBLE);
        switch (msg.what) {
            default:
                break;
            // Code 1 (empty first page) shows a toast. It shows the background only if the list is
            // already null or empty, then clears any old items.
            case 1:
                ToastUtils.showLongToast(this.activity, "暂无动态");
                if (this.activity.backgroundView != null && (DynamicActivity.items == null || DynamicActivity.items.size() == 0))
                    this.activity.backgroundView.setVisibility(View.VISIBLE);
                if (DynamicActivity.items != null) {
                    DynamicActivity.items.clear();
                    if (DynamicActivity.adapter != null) {
                        DynamicActivity.adapter.notifyDataSetChanged();
                        // Reached only when both items and the adapter exist; after the clear the
                        // list is empty, so the background is shown.
                        this.activity.backgroundView.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case 2://success
                // setupList runs before splitItems; both read the items list that
                // DynamicFetchCallback just replaced.
                activity.setupList();
                activity.splitItems();
                break;
            case 3://load more，no more
                ToastUtils.showLongToast(this.activity, "暂无更多动态");
                break;
            case 4:
                // Code 4 follows an append to the static list, so only a redraw is needed.
                DynamicActivity.adapter.notifyDataSetChanged();
                break;
            case 5:
                ToastUtils.showLongToast(this.activity, "刷新成功");
                break;
            case 6://fetch failed, show its message
                ToastUtils.showLongToast(this.activity, (String) msg.obj);
                break;
            // Codes 10 and 11 come from DynamicLoadCallback when no reply arrived for a refresh or
            // a load-more.
            case 10:
                ToastUtils.showLongToast(this.activity, "刷新失败");
                break;
            case 11:
                ToastUtils.showLongToast(this.activity, "加载失败");
                break;
        }
    }
}
