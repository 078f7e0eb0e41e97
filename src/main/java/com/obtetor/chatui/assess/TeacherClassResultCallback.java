/*
 * Finishes a teacher-class request. Once the reply parses as a StatusResponse, the raw reply text
 * is sent to the listener. Parse failures keep their code and message.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.model.StatusResponse;
import com.obtetor.applib.parser.ParseCallback;

class TeacherClassResultCallback implements ParseCallback {

    final TeacherClassSoapCallback parent;
    final String activityJson;

    TeacherClassResultCallback(TeacherClassSoapCallback parent, String activityJson) {
        this.parent = parent;
        this.activityJson = activityJson;
    }

    @Override
    public void onFailure(int code, String message) {
        parent.callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object o) {
        // The cast throws ClassCastException for any other result type. Only the stored JSON is
        // reported.
        StatusResponse status = (StatusResponse) o;
        parent.callback.onSuccess(activityJson);
    }
}
