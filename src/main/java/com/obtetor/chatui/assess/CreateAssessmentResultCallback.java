/*
 * Completes an assessment-creation request. After the reply parses as a StatusResponse, the
 * listener receives the raw reply text. Parse errors keep their original code and message.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.model.StatusResponse;
import com.obtetor.applib.parser.ParseCallback;

class CreateAssessmentResultCallback implements ParseCallback {

    final CreateAssessmentSoapCallback parent;
    final String activityJson;

    CreateAssessmentResultCallback(CreateAssessmentSoapCallback parent, String activityJson) {
        this.parent = parent;
        this.activityJson = activityJson;
    }

    @Override
    public void onFailure(int code, String message) {
        parent.callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object o) {
        // A non-StatusResponse result makes this cast throw ClassCastException. Only activityJson
        // is forwarded.
        StatusResponse status = (StatusResponse) o;
        parent.callback.onSuccess(activityJson);
    }
}
