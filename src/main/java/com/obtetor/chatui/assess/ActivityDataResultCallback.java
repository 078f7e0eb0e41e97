/*
 * Turns the parsed class list from ActivityDataSoapCallback into a map and hands it to that
 * parent's listener. Parse failures pass through with their own code and message.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.ClassInfo;

import java.util.LinkedHashMap;
import java.util.List;

class ActivityDataResultCallback implements ParseCallback {

    final ActivityDataSoapCallback parent;

    ActivityDataResultCallback(ActivityDataSoapCallback parent) {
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
        // The map is a LinkedHashMap keyed by email, so it keeps list order. A repeated email
        // keeps its first position but holds the later ClassInfo.
        for (ClassInfo info : (List<ClassInfo>) classes) {
            map.put(info.getEmail(), info);
        }
        parent.callback.onSuccess(map);
    }
}
