/*
 * Handles taps on the breadcrumb path of the approver tree. Every crumb after the tapped one is
 * dropped, the tapped node becomes the root again and its children are reloaded, and the search
 * filter and text are reset.
 */
package com.obtetor.chatui.activity;

import android.util.Log;
import android.view.View;
import android.widget.AdapterView;

import com.obtetor.applib.model.Approver;

class ApproverPathItemClickListener implements AdapterView.OnItemClickListener {

    final ApproverListActivity activity;

    ApproverPathItemClickListener(ApproverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Log.e(ApproverListActivity.TAG, "sfq--position = " + ((Approver) activity.pathAdapter.getItem(position)).getName());
        // Removes from the end backwards so the remaining indices stay valid. With four crumbs and
        // position 1, indices 3 and 2 go and crumbs 0 and 1 remain.
        for (int i = activity.pathItems.size() - 1; i > position; i--) {
            activity.pathItems.remove(i);
        }
        Approver user = (Approver) activity.pathAdapter.getItem(position);
        activity.rootId = user.getId();
        activity.loadApprovers(activity.rootId);
        activity.adapter.filter = null;
        activity.adapter.notifyDataSetChanged();
        // 当添加数据时，需要刷新ListView，否则新添加的数据可能不会显示
        activity.pathAdapter.notifyDataSetChanged();
        activity.searchEdit.getText().clear();
    }
}
