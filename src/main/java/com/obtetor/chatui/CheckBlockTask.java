/*
 * Runnable that starts the block-status chain by requesting group info for the stored id, with
 * CheckBlockCallback handling the reply.
 */
package com.obtetor.chatui;

import com.obtetor.applib.parser.AppHolder;

class CheckBlockTask implements Runnable {
    final ChatHelper chatHelper;
    final String username;

    CheckBlockTask(ChatHelper chatHelper, String str) {
        this.chatHelper = chatHelper;
        this.username = str;
    }

    @Override
    public void run() {
        AppHolder.getInstance().getObtetorManager().requestGroupInfo(this.username, new CheckBlockCallback(this));
    }
}
