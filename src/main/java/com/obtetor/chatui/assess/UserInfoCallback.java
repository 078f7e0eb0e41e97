/*
 * Forwards the User parsed for UserInfoSoapCallback to that parent's listener. Parse failures keep
 * their code and message.
 */
package com.obtetor.chatui.assess;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.domain.User;

class UserInfoCallback implements ParseCallback {

    final UserInfoSoapCallback parent;

    UserInfoCallback(UserInfoSoapCallback parent) {
        this.parent = parent;
    }

    @Override
    public void onFailure(int code, String message) {
        parent.callback.onError(code, message);
    }

    @Override
    public void onSuccess(Object o) {
        // This cast throws ClassCastException if the parser returns another type.
        User user = (User) o;
        user.getNote();
        parent.callback.onSuccess(user);
    }
}
