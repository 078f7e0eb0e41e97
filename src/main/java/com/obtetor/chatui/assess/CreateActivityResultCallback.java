/*
 * Completes an activity-creation request. Once the reply parses as a StatusResponse, the original
 * reply text, not the parsed object, goes to the listener. Parse failures pass through unchanged.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.model.StatusResponse;
import com.obtetor.applib.parser.ParseCallback;

class CreateActivityResultCallback implements ParseCallback {

    final CreateActivitySoapCallback parent;
    final String activityJson;

    CreateActivityResultCallback(CreateActivitySoapCallback parent, String activityJson) {
        this.parent = parent;
        this.activityJson = activityJson;
    }

    @Override
    public void onFailure(int code, String message) {
        parent.callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object o) {
        // This cast throws ClassCastException if the parser yields another type. The JSON captured
        // at construction is what gets reported.
        StatusResponse status = (StatusResponse) o;
        parent.callback.onSuccess(activityJson);
    }
}
