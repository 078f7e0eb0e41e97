/*
 * Handles taps in the approver list, which is browsed as a tree. A tapped node of type "0" becomes
 * the new root, is appended to the breadcrumb path, and its children are loaded. Any other node is
 * returned to the caller as the chosen approver and the activity closes. The search box is cleared
 * after either outcome.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;

import com.obtetor.applib.model.Approver;

class ApproverItemClickListener implements AdapterView.OnItemClickListener {

    final ApproverListActivity activity;

    ApproverItemClickListener(ApproverListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Approver user = (Approver) activity.adapter.getItem(position);

        if (user != null && user.getType() != null && user.getType().equals("0")) {
            // 如果还是上级节点则继续获取下级节点
            activity.rootId = user.getId();
            activity.loadApprovers(activity.rootId);
            activity.pathBuilder.append(user.getName() + " > ");
            // Dropping the filter before notifyDataSetChanged makes the adapter show the
            // unfiltered list instead of the previous search result.
            activity.adapter.filter = null;
            activity.pathItems.add(user);
            activity.adapter.notifyDataSetChanged();

            activity.updatePathBar();
        } else {
            Intent intent = new Intent();
            // The result carries the node id as teacherId and its real name as name, and RESULT_OK
            // tells the caller to read them.
            intent.putExtra("teacherId", user.getId());
            intent.putExtra("name", user.getRealName());
            activity.setResult(Activity.RESULT_OK, intent);
            activity.finish();
        }

        activity.searchEdit.getText().clear();
    }
}
