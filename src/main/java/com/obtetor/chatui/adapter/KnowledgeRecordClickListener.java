/*
 * Opens KnowledgeRecordActivity for a row, passing the item's avatar value as
 * "AddAssessTarget_title", its name as "activityId" and its ownerId as "AssessTarget"; unlike the
 * check listener, it does no period check.
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.KnowledgeRecordActivity;
import com.obtetor.chatui.domain.Contact;

class KnowledgeRecordClickListener implements View.OnClickListener {
    final KnowledgeAdapter adapter;
    final Contact item;

    KnowledgeRecordClickListener(KnowledgeAdapter adapter, Contact item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        Intent intent = new Intent(this.adapter.context, KnowledgeRecordActivity.class);
        intent.putExtra("AddAssessTarget_title", item.getAvatar());
        intent.putExtra("activityId", item.getName());
        intent.putExtra("AssessTarget", item.getOwnerId());
        this.adapter.context.startActivity(intent);
    }
}
