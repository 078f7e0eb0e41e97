/*
 * An AssessListener that keeps a reference to the knowledge record screen and adds no behaviour of
 * its own.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;

class KnowledgeRecordRetryListener implements AssessListener {
    final KnowledgeRecordActivity activity;

    KnowledgeRecordRetryListener(KnowledgeRecordActivity activity) {
        this.activity = activity;
    }
}
