/*
 * UI-thread task for a submit whose status response parsed as a failure; it shows the same failure
 * toast as the no-result case and closes the loading dialog.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.ToastUtils;

class KnowledgeCheckSubmitFailTask implements Runnable {
    final KnowledgeCheckSubmitResultCallback resultCallback;

    KnowledgeCheckSubmitFailTask(KnowledgeCheckSubmitResultCallback outer) {
        resultCallback = outer;
    }

    @Override
    public void run() {
        ToastUtils.showShortToast(resultCallback.submitCallback.activity, "提交失败，请重试");
        resultCallback.submitCallback.activity.loadingDialog.dismiss();
    }
}
