/*
 * On tap, checks the item's date range against today through isWithinPeriod. Outside the range it
 * shows a short toast. Inside the range it starts KnowledgeCheckActivity with the item's avatar
 * value under "AddAssessTarget_title" and its name under "activityId".
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.view.View;

import com.obtetor.chatui.activity.KnowledgeCheckActivity;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.utils.ToastUtils;

class KnowledgeCheckClickListener implements View.OnClickListener {
    final KnowledgeAdapter adapter;
    final Contact item;

    KnowledgeCheckClickListener(KnowledgeAdapter adapter, Contact item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View view) {
        // userId and nickname hold the period start and end, the same values the row shows as
        // dates.
        String timeStart = item.getUserId();
        String timeEnd = item.getNickname();
        if(! adapter.isWithinPeriod(timeStart, timeEnd)) {
            ToastUtils.showShortToast(adapter.context, "当前不在考核期内");
        } else {
            Intent intent = new Intent(adapter.context, KnowledgeCheckActivity.class);
            intent.putExtra("AddAssessTarget_title", item.getAvatar());
            intent.putExtra("activityId", item.getName());
            adapter.context.startActivity(intent);
        }

    }
}
