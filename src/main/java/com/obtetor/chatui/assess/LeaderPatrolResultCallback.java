/*
 * Maps the parsed class list from LeaderPatrolSoapCallback by email and reports it. Parse errors
 * are forwarded unchanged.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.ClassInfo;

import java.util.LinkedHashMap;
import java.util.List;

class LeaderPatrolResultCallback implements ParseCallback {

    final LeaderPatrolSoapCallback parent;

    LeaderPatrolResultCallback(LeaderPatrolSoapCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int code, String message) {
        parent.callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object o) {
        List classes = (List) o;
        LinkedHashMap map = new LinkedHashMap<>();
        // A LinkedHashMap keeps the parsed order. For duplicate emails, the last ClassInfo is kept
        // at the first one's position. An empty list still produces a successful, empty map.
        for (ClassInfo info : (List<ClassInfo>) classes) {
            map.put(info.getEmail(), info);
        }
        parent.callback.onSuccess(map);
    }
}
