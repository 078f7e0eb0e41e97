/*
 * Takes the parsed notice list, passes it to ChatDataDispatcher.saveUserList, and then reports a
 * map keyed by each notice's getAvatar value. Parse failures and empty results become 404 errors,
 * each with its own message.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.Notice;
import com.obtetor.chatui.utils.ChatDataDispatcher;

import java.util.LinkedHashMap;
import java.util.List;

class ProjectTemplateResultCallback implements ParseCallback {

    final ProjectTemplateSoapCallback parent;

    ProjectTemplateResultCallback(ProjectTemplateSoapCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int code, String message) {
        // The parser's code and message are replaced with a fixed 404 and a parse-failure message.
        parent.callback.onError(404, "数据解析失败");
    }

    @Override
    public void onSuccess(Object o) {
        List notices = (List) o;
        // Saving happens before the empty check, so an empty list is still handed to saveUserList.
        ChatDataDispatcher.saveUserList(notices);
        LinkedHashMap map = new LinkedHashMap<>();
        map.clear();
        for (Notice notice : (List<Notice>) notices) {
            // Notices that share a getAvatar value collapse into one entry, and the last one wins.
            // Insertion order follows the list.
            map.put(notice.getAvatar(), notice);
        }
        if (!map.isEmpty()) {
            parent.callback.onSuccess(map);
        } else {
            parent.callback.onError(404, "信息整合失败");
        }
    }
}
