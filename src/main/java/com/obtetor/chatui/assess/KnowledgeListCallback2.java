/*
 * Receives parsed knowledge points for KnowledgeSoapCallback and passes them to removeAll on the
 * ChatHelper instance. It then reports whatever ChatHelper.search returns for the parent's
 * courseId and classId.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.ChatHelper;

import java.util.List;

class KnowledgeListCallback2 implements ParseCallback {

    final KnowledgeSoapCallback parent;

    KnowledgeListCallback2(KnowledgeSoapCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int code, String message) {
        // Parser codes are replaced by code 0 and a fixed message, the same error used for an
        // empty list.
        parent.callback.onError(0, "无法获取知识点");
    }

    @Override
    public void onSuccess(Object o) {
        List points = (List) o;
        // A null or empty list skips ChatHelper entirely and reports error 0.
        if (points != null && points.size() > 0) {
            ((ChatHelper) ChatHelper.getInstance()).removeAll(points);
            // The reported list comes from search, not from the parsed points.
            List cached = ((ChatHelper) ChatHelper.getInstance()).search(parent.courseId, parent.classId);
            parent.callback.onSuccess(cached);
        } else {
            parent.callback.onError(0, "无法获取知识点");
        }
    }
}
