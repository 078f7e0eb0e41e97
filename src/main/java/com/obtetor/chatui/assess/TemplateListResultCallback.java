/*
 * Receives parsed user profiles and passes them to ChatDataDispatcher.removeContacts. It then
 * reports a map keyed by profile id. An empty map gives error 404, and parse failures pass
 * through.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.UserProfile;
import com.obtetor.chatui.utils.ChatDataDispatcher;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

class TemplateListResultCallback implements ParseCallback {

    final TemplateListSoapCallback parent;

    TemplateListResultCallback(TemplateListSoapCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int code, String message) {
        parent.callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object o) {
        List profiles = (List) o;
        // This call runs before the map is built, so it happens even for an empty list.
        ChatDataDispatcher.removeContacts(profiles);
        // This map is a HashMap, unlike the LinkedHashMap used in the other callbacks here, so it
        // does not keep list order. Duplicate ids keep the last profile.
        Map map = new HashMap<>();
        for (UserProfile profile : (List<UserProfile>) profiles) {
            map.put(profile.getId(), profile);
        }
        if (!map.isEmpty()) {
            parent.callback.onSuccess(map);
        } else {
            parent.callback.onError(404, "用户信息不存在");
        }
    }
}
