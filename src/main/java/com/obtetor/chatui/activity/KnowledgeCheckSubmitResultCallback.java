/*
 * Connects the status-response parser back to the UI. A parse failure posts
 * KnowledgeCheckSubmitFailTask and a success posts KnowledgeCheckSubmitSuccessTask, both on the
 * activity's UI thread. Neither handler uses its code, message or data argument.
 */
package com.obtetor.chatui.activity;

import com.obtetor.applib.parser.ParseCallback;

class KnowledgeCheckSubmitResultCallback implements ParseCallback {
    final KnowledgeCheckSubmitCallback submitCallback;

    KnowledgeCheckSubmitResultCallback(KnowledgeCheckSubmitCallback outer) {
        submitCallback = outer;
    }

    @Override
    public void onFailure(int code, String message) {
        // 提交失败
        submitCallback.activity.runOnUiThread(new KnowledgeCheckSubmitFailTask(KnowledgeCheckSubmitResultCallback.this));
    }

    @Override
    public void onSuccess(Object data) {
        // 提交成功
        submitCallback.activity.runOnUiThread(new KnowledgeCheckSubmitSuccessTask(KnowledgeCheckSubmitResultCallback.this));
    }
}
