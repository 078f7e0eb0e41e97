/*
 * Reports a parsed activity page as a map keyed by contact name. Before reporting, it passes the
 * list and the parent's isNew flag to ChatDataDispatcher.updateContacts. An empty page or a parse
 * failure both become error 404.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.utils.ChatDataDispatcher;

import java.util.LinkedHashMap;
import java.util.List;

class ActivityListResultCallback implements ParseCallback {

    final ActivityListSoapCallback parent;

    ActivityListResultCallback(ActivityListSoapCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int code, String message) {
        // The incoming code and message are ignored, and a fixed 404 is reported instead.
        parent.callback.onError(404, "信息不存在");
    }

    @Override
    public void onSuccess(Object o) {
        List contacts = (List) o;
        LinkedHashMap map = new LinkedHashMap<>();
        for (Contact contact : (List<Contact>) contacts) {
            map.put(contact.getName(), contact);
        }
        // The dispatcher update and the success report happen only for a non-empty map. Contacts
        // sharing a name keep only the last one in the map.
        if (!map.isEmpty()) {
            ChatDataDispatcher.updateContacts(contacts, parent.isNew);
            parent.callback.onSuccess(map);
        } else {
            parent.callback.onError(404, "信息不存在");
        }
    }
}
