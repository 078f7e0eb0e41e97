/*
 * Finishes the approver sync once the parse ends. On success the parsed list is stored through
 * ClassDataStore. Both outcomes mark approvers synced, set debugEnabled and clear cloudSyncing
 * before the EMCallBack hears the result.
 */
package com.obtetor.applib.chat;

import android.content.Context;
import android.util.Log;

import com.obtetor.applib.parser.ParseCallback;
import com.obtetor.chatui.database.ClassDataStore;

import java.util.List;

class ApproverSaveCallback implements ParseCallback {
    final ApproverResponse parent;

    ApproverSaveCallback(ApproverResponse approverResponse) {
        this.parent = approverResponse;
    }

    @Override
    public void onFailure(int i, String s) {
        this.parent.parent.helper.appModel.setApproversSynced(true);
        this.parent.parent.helper.debugEnabled = true;
        this.parent.parent.helper.cloudSyncing = false;
        Log.v("HXSDKHelper", "app-getApproverFailed");
        this.parent.parent.callback.onError(i, s);
    }

    @Override
    public void onSuccess(Object result) {
        Log.v("HXSDKHelper", "app-getApproverSuccess");
        // The parser's result is cast to a raw List, so a result of another type throws
        // ClassCastException here.
        List approvers = (List) result;
        // Uses the ChatHelper singleton's app context, not a context passed down this chain.
        Context context = ChatHelper.getInstance().getAppContext();
        new ClassDataStore(context).saveClasses(approvers);
        this.parent.parent.helper.appModel.setApproversSynced(true);
        this.parent.parent.helper.debugEnabled = true;
        this.parent.parent.helper.cloudSyncing = false;
        this.parent.parent.callback.onSuccess();
    }
}
