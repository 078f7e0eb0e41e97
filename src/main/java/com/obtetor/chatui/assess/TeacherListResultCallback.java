/*
 * Stores a non-empty parsed teaching list in ChatHelper and then reports it to the caller. An
 * empty or null list becomes error 0.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.ChatHelper;

import java.util.List;

class TeacherListResultCallback implements ParseCallback {

    TeacherListResultCallback(TeacherListCallback callback) {
        this.parent = callback;
    }

    final TeacherListCallback parent;

    @Override
    public void onFailure(int code, String message) {
        // Unlike the other parse callbacks here, the parser's own code and message are passed
        // through unchanged.
        this.parent.callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object data) {
        List sessionList = (List) data;
        if (sessionList == null || sessionList.size() == 0) {
            this.parent.callback.onError(0, "不存在任教数据");
            return;
        }
        ((ChatHelper) ChatHelper.getInstance()).saveSessionList(sessionList);
        this.parent.callback.onSuccess(sessionList);
    }
}
