/*
 * Refreshes the image grid adapter when a message with what 1 arrives; other codes only reach the
 * base Handler's handleMessage.
 */
package com.obtetor.chatui.adapter;

import android.os.Handler;
import android.os.Message;

class GridHandler extends Handler {
    final ImageGridAdapter adapter;

    GridHandler(ImageGridAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    @Override
    public void handleMessage(Message msg) {
        switch (msg.what) {
        case 1:
            adapter.notifyDataSetChanged();
            break;
        }
        super.handleMessage(msg);
    }
}
