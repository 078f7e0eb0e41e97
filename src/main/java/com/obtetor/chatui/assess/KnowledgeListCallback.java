/*
 * Turns a parsed list of knowledge points into a map keyed by point id and hands it to the caller
 * held by KnowledgeDetailCallback. A parse failure or an empty result both become error 404.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.applib.model.KnowledgePoint;

import java.util.LinkedHashMap;
import java.util.List;

class KnowledgeListCallback implements ParseCallback {

    KnowledgeListCallback(KnowledgeDetailCallback knowledgeDetailCallback) {
        this.parent = knowledgeDetailCallback;
    }

    final KnowledgeDetailCallback parent;

    @Override
    public void onFailure(int code, String message) {
        this.parent.callback.onError(404, "知识点考核活动不存在");
    }

    @Override
    public void onSuccess(Object data) {
        // The parser result is cast without a check, so it must be a List of KnowledgePoint.
        List<KnowledgePoint> points = (List<KnowledgePoint>) data;
        // Insertion order follows the parsed list; with ids A, B, A the map holds two entries, A
        // first but carrying the later point.
        LinkedHashMap<Object, KnowledgePoint> pointMap = new LinkedHashMap<Object, KnowledgePoint>();
        for (KnowledgePoint point : points) {
            pointMap.put(point.getId(), point);
        }
        // An empty map is reported with the same 404 as a parse failure.
        if (!pointMap.isEmpty()) {
            this.parent.callback.onSuccess(pointMap);
            return;
        }
        this.parent.callback.onError(404, "知识点考核活动不存在");
    }
}
