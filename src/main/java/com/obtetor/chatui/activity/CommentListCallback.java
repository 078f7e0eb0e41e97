package com.obtetor.chatui.activity;

import android.os.Message;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.utils.LogUtils;

import java.util.ArrayList;

/**
 * Parse callback for a status's comment list that reports to StatusDetailActivity's handler.
 * Success stores the list in comments and sends message 1, preceded by message 9 when a pull
 * refresh is pending. Failure sends message 10 with the error text as obj.
 */
class CommentListCallback implements ParseCallback {
    final StatusDetailActivity activity;

    CommentListCallback(StatusDetailActivity statusDetailActivity) {
        activity = statusDetailActivity;
    }


    @Override
    public void onSuccess(Object result) {
        if (activity.needRefresh) {
            activity.handler.sendEmptyMessage(9);
        }
        // comments must be set before message 1 is sent, because the handler reads comments.size()
        // when it handles that message.
        activity.comments = (ArrayList) result;
        LogUtils.logWarn("wjq", "callBack:" + activity.comments.size());
        activity.handler.sendEmptyMessage(1);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        Message msg = new Message();
        msg.what = 10;
        msg.obj = errorMessage;
        activity.handler.sendMessage(msg);
        LogUtils.logWarn("wjq", "callBackFailed:" + errorMessage);
    }
}
