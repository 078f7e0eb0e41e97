/*
 * Holds a reference to the list activity as an AssessListener and declares no methods of its own.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.widget.view.AssessListener;

class KnowledgePointsRetryListener implements AssessListener {

    final KnowledgePointsListActivity activity;

    KnowledgePointsRetryListener(KnowledgePointsListActivity outer) {
        activity = outer;
    }
}
