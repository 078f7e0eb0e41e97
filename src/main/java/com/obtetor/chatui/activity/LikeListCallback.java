package com.obtetor.chatui.activity;

import android.os.Message;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.utils.LogUtils;

import java.util.ArrayList;

/**
 * Parse callback for a status's like list: success stores the list in likeList and sends message
 * 2, whose handler reads likeList.size(). Failure sends message 10 with the error text as obj.
 */
class LikeListCallback implements ParseCallback {

    final StatusDetailActivity activity;

    LikeListCallback(StatusDetailActivity statusDetailActivity) {
        this.activity = statusDetailActivity;
    }

    @Override
    public void onSuccess(Object result) {
        activity.likeList = (ArrayList) result;
        activity.handler.sendEmptyMessage(2);
    }

    @Override
    public void onFailure(int errorCode, String errorMessage) {
        LogUtils.logWarn("wjq", "callBackFailed:" + errorMessage);
        Message msg = new Message();
        msg.what = 10;
        msg.obj = errorMessage;
        activity.handler.sendMessage(msg);
    }
}
