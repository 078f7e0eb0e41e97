/*
 * Processes the parsed student list by passing it to ChatHelper.removeEntries. It then reports the
 * room map that ChatHelper holds for the course, or error 0 when that map is null or empty. Parse
 * failures also become error 0, with the parser's code and message dropped.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.ChatHelper;

import java.util.List;
import java.util.Map;

class StudentNameListResultCallback implements ParseCallback {

    StudentNameListResultCallback(StudentNameListCallback listCallback) {
        this.parent = listCallback;
    }

    final StudentNameListCallback parent;


    @Override
    public void onFailure(int code, String message) {
        this.parent.callback.onError(0, "无法获取考核学生名单");
    }

    @Override
    public void onSuccess(Object data) {
        List students = (List) data;
        // A null parse result is reported as an error before ChatHelper is touched.
        if (students == null || students.size() < 0) {
            this.parent.callback.onError(0, "无法获取考核学生名单");
            return;
        }
        ((ChatHelper) ChatHelper.getInstance()).removeEntries(students);
        Map<?, ?> roomMap = ((ChatHelper) ChatHelper.getInstance()).getRoomMap(this.parent.courseId);
        if (roomMap != null && roomMap.size() > 0) {
            this.parent.callback.onSuccess(roomMap);
            return;
        }
        this.parent.callback.onError(0, "无法获取考核学生名单");
    }
}
