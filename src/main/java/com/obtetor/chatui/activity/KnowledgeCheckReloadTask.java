/*
 * UI-thread task posted by the reload receiver; it calls the activity's refresh method and nothing
 * more.
 */
package com.obtetor.chatui.activity;

class KnowledgeCheckReloadTask implements Runnable {
    final KnowledgeCheckReloadReceiver receiver;

    KnowledgeCheckReloadTask(KnowledgeCheckReloadReceiver outer) {
        receiver = outer;
    }

    @Override
    public void run() {
        receiver.activity.refresh();
    }
}
