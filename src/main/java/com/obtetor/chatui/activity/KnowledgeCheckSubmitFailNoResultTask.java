/*
 * Shown when the submit returns no SOAP object at all: a short failure toast asking the user to
 * retry, and then the loading dialog closes.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

class KnowledgeCheckSubmitFailNoResultTask implements Runnable {
    final KnowledgeCheckSubmitCallback submitCallback;

    KnowledgeCheckSubmitFailNoResultTask(KnowledgeCheckSubmitCallback outer) {
        submitCallback = outer;
    }

    @Override
    public void run() {
        ToastUtils.showShortToast(submitCallback.activity, "提交失败，请重试");
        submitCallback.activity.loadingDialog.dismiss();
    }
}
