/*
 * UI-thread task posted by the refresh receiver; it only asks the activity to update its empty
 * state.
 */
package com.obtetor.chatui.activity;

class KnowledgeCheckRefreshTask implements Runnable {
    final KnowledgeCheckRefreshReceiver receiver;

    KnowledgeCheckRefreshTask(KnowledgeCheckRefreshReceiver outer) {
        receiver = outer;
    }

    @Override
    public void run() {
        receiver.activity.updateEmptyState();
    }
}
