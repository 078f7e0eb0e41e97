/*
 * Runs on the UI thread after an upload succeeds. It marks the item synced, refreshes the whole
 * list so that the row rebinds with swiping turned off, and shows the returned message as a toast.
 */
package com.obtetor.chatui.adapter;

import com.obtetor.chatui.utils.ToastUtils;

class UploadSuccessTask implements Runnable {
    final UploadCallback callback;
    final String message;

    UploadSuccessTask(UploadCallback callback, String message) {
        this.callback = callback;
        this.message = message;
    }

    public void run() {
        callback.item.setSync(true);
        this.callback.adapter.notifyDataSetChanged();
        ToastUtils
                .showLongToast(this.callback.context, this.message.toString());
    }
}
