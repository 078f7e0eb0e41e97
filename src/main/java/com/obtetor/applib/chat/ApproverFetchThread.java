/*
 * Runs the approver-list request on its own thread once started, and passes ApproverResponse this
 * thread so the reply can use its helper and callback.
 */
package com.obtetor.applib.chat;

import com.obtetor.applib.parser.AppHolder;
import com.easemob.EMCallBack;

class ApproverFetchThread extends Thread {
    final ChatHelper helper;
    final EMCallBack callback;

    ApproverFetchThread(ChatHelper chatHelper, EMCallBack emCallBack) {
        this.helper = chatHelper;
        this.callback = emCallBack;
    }

    @Override
    public void run() {
        AppHolder.getInstance().getObtetorManager().getApproverList(new ApproverResponse(this));
    }
}
