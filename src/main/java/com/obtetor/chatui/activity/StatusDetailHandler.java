/*
 * Main-thread message hub for StatusDetailActivity. The comment, like, reply and delete callbacks
 * send it numbered messages; it updates the activity's views and notifies DynamicActivity's static
 * handler. Message 1 shows loaded comments, 2 the like count, 7 and 8 a reply's success or
 * failure, 9 a finished refresh, 11 and 12 a deletion's outcome. Message 10, sent on load
 * failures, has no case and only gets the shared steps before the switch.
 */
package com.obtetor.chatui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.view.StatusBarHelper;

/**
 * 学生动态 handler
 */
class StatusDetailHandler extends Handler {

    final StatusDetailActivity activity;

    StatusDetailHandler(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }


    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);

        // Any message ends a pending pull refresh; clearing needRefresh first makes later messages
        // skip this, and the list scrolls back to the top.
        if (activity.needRefresh) {
            // 停止刷新
            activity.needRefresh = false;
            activity.listView.setOnRefreshComplete();
            activity.listView.setSelection(0);
        }

        // The status bar helper is reapplied on every message, whatever its type.
        StatusBarHelper.attach(activity).apply();

        switch (msg.what) {
            case 1:
                // 更新评论信息
                activity.commentTab.setText("\u8bc4\u8bba    " + activity.comments.size());
                // 更新评论列表
                activity.setCommentAdapter(activity.comments);
                // 显示input
                activity.replyBar.setVisibility(View.VISIBLE);
                // 发送更新Dynamic 信息
                Message updateMessage = new Message();
                // Sends the item to DynamicActivity's handler as what 8; the delete case below
                // sends it as what 7.
                updateMessage.obj = activity.item;
                updateMessage.what = 8;
                DynamicActivity.handler.sendMessage(updateMessage);

                break;
            case 2:

                activity.likeTab.setText("\u8d5e    " + activity.likeList.size());
                // 显示input
                activity.replyBar.setVisibility(View.VISIBLE);

                break;
            case 7: // 回复成功
                ToastUtils.showLongToast(activity.context, "\u8bc4\u8bba\u6210\u529f");
                // 刷新
                activity.loadDetail();
                activity.inputBar.setVisibility(View.GONE);
                activity.replyBar.setVisibility(View.VISIBLE);
                activity.item.setCommentCount(activity.item.getCommentCount() + 1);

                break;
            case 8: // 回复失败
                ToastUtils.showLongToast(activity.context, "\u64cd\u4f5c\u5931\u8d25");
                break;
            case 9: // 刷新成功
                ToastUtils.showLongToast(activity.context, "\u5237\u65b0\u6210\u529f");
                break;
            case 11: // 移除成功
                ToastUtils.showLongToast(activity.context, "\u79fb\u9664\u6210\u529f");
                // 发送更新Dynamic 信息
                Message removeMessage = new Message();
                removeMessage.what = 7;
                removeMessage.obj = activity.item;
                DynamicActivity.handler.sendMessage(removeMessage);

                // The screen closes only after DynamicActivity has been sent the removed item, so
                // the delete flow ends here.
                activity.finish();

                break;
            case 12: // 移除失败
                ToastUtils.showLongToast(activity.context, "\u79fb\u9664\u5931\u8d25");
                break;
        }
    }
}
