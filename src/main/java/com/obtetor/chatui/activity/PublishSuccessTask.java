/*
 * UI-thread task run after a successful publish. It dismisses the loading dialog, toasts success,
 * and empties the static attachment list. It then refreshes the static attachment adapter so the
 * cleared list shows, and finishes the activity.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.utils.upload.AttachmentStore;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.photoview.ImageAttachmentLayout;

class PublishSuccessTask implements Runnable {
    final PublishCallback callback;

    PublishSuccessTask(PublishCallback c) {
        callback = c;
    }

    @Override
    public void run() {
        callback.activity.loadingDialog.dismiss();
        ToastUtils.showShortToast(callback.activity, "发布成功");
        AttachmentStore.attachments.clear();
        ImageAttachmentLayout.adapter.notifyDataSetChanged();
        callback.activity.finish();
    }

}
