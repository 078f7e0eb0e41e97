/*
 * Resets the form after a successful submit. It closes the dialog, unchecks everything and clears
 * the selection, then collapses the point content panel with the right-pointing arrow and confirms
 * with a toast.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.ToastUtils;

class KnowledgeCheckSubmitSuccessTask implements Runnable {
    final KnowledgeCheckSubmitResultCallback resultCallback;

    KnowledgeCheckSubmitSuccessTask(KnowledgeCheckSubmitResultCallback outer) {
        resultCallback = outer;
    }

    @Override
    public void run() {
        resultCallback.submitCallback.activity.loadingDialog.dismiss();
        resultCallback.submitCallback.activity.setCheckedAll(false);
        resultCallback.submitCallback.activity.clearSelection();
        // The arrow icon and the panel visibility are changed together, so the collapsed panel and
        // its indicator match.
        resultCallback.submitCallback.activity.arrowImage.setImageResource(R.drawable.ic_arrow_right);
        resultCallback.submitCallback.activity.pointContentLayout.setVisibility(View.GONE);
        ToastUtils.showShortToast(resultCallback.submitCallback.activity, "提交成功");
    }
}
