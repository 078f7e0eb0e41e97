/*
 * Builds a name-keyed map from a parsed page of contacts. It passes the list and the parent's
 * isNew flag to ChatDataDispatcher.updateContacts, then reports the map. An empty result or any
 * parse failure becomes error 404.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.utils.ChatDataDispatcher;

import java.util.LinkedHashMap;
import java.util.List;

class ActivityDetailResultCallback implements ParseCallback {

    final ActivityDetailSoapCallback parent;

    ActivityDetailResultCallback(ActivityDetailSoapCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int code, String message) {
        // The parser's code and message are discarded, so every failure reaches the listener as
        // 404.
        parent.callback.onError(404, "信息不存在");
    }

    @Override
    public void onSuccess(Object o) {
        List contacts = (List) o;
        LinkedHashMap map = new LinkedHashMap<>();
        for (Contact contact : (List<Contact>) contacts) {
            map.put(contact.getName(), contact);
        }
        // ChatDataDispatcher is updated only when at least one contact was parsed. Duplicate names
        // collapse to one map entry, but the full list is still passed on.
        if (!map.isEmpty()) {
            ChatDataDispatcher.updateContacts(contacts, parent.isNew);
            parent.callback.onSuccess(map);
        } else {
            parent.callback.onError(404, "信息不存在");
        }
    }
}
