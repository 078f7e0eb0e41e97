/*
 * Carries out the delete chosen from the long-press menu for the content row at the captured
 * position, then dismisses the menu. Clicks on any view other than the delete entry are ignored
 * and leave the menu open.
 */
package com.obtetor.chatui.activity;

import android.view.View;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.MenuClickListener;

class MenuItemClickListener implements MenuClickListener {
    final LongClickMenuListener owner;
    final int position;

    MenuItemClickListener(LongClickMenuListener owner, int position) {
        this.owner = owner;
        this.position = position;
    }

    @Override
    public void onMenuClick(View v) {
        if (v.getId() == R.id.tv_menu_delete) {
            // records not yet synced are removed locally, synced ones through the server
            if (!owner.activity.contentAdapter.getAssessItem(position).getSync()) {
                owner.activity.deleteKeyValue(owner.activity.contentAdapter.getAssessItem(position).getSubmitId());
                owner.activity.contentAdapter.removeItem(position);
            } else {
                // Synced records go to removeAssessRecord with the server id plus the local submit
                // id. The adapter row is not removed in this branch.
                owner.activity.removeAssessRecord(owner.activity, owner.activity.userId, owner.activity.contentAdapter.getAssessItem(position).getServerId(), owner.activity.activityId, owner.activity.contentAdapter.getAssessItem(position).getSubmitId());
            }
            owner.activity.assessPopupList.dismiss();
        }
    }
}
