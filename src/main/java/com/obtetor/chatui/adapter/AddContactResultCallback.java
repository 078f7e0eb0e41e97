/*
 * Acts on the parsed add-contact result. Codes "200" and "201" each post a runnable that runs the
 * adapter's accept flow on the UI thread; any other code, and a parse failure, leave the row as it
 * is.
 */
package com.obtetor.chatui.adapter;

import android.app.Activity;

import com.obtetor.applib.model.ClassInfo;
import com.obtetor.applib.parser.ParseCallback;

class AddContactResultCallback implements ParseCallback {
    final AddContactCallback owner;

    AddContactResultCallback(AddContactCallback owner) {
        this.owner = owner;
    }

    @Override
    public void onFailure(int code, String msg) {

    }

    @Override
    public void onSuccess(Object res) {
        ClassInfo classInfo = (ClassInfo) res;
        if(classInfo.getCode().equals("200")){
            ((Activity)owner.owner.owner.context).runOnUiThread(new AddSuccessRunnable(this));

        } else if(classInfo.getCode().equals("201")){
            ((Activity)owner.owner.owner.context).runOnUiThread(new AddPendingRunnable(this));
        }
    }
}
