/*
 * Toggles a class tile in the publish screen's class grid. Each click records the tapped class's
 * id, owner and status on the activity as the current selection. It then flips that class's entry
 * in classChecked and switches the tile between the selected background and white with black text.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.model.ItemInfo;

/**
 * 班级列表项点击事件
 */
class ClassItemClickListener implements AdapterView.OnItemClickListener {

    final Publish_dynamic_activity activity;

    ClassItemClickListener(Publish_dynamic_activity publish_dynamic_activity) {
        activity = publish_dynamic_activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        // The selection fields are overwritten even when the click unchecks the tile, so they
        // always hold the last clicked class.
        activity.selectedClassId = ((ItemInfo)activity.classes.get(position)).getClassId();
        activity.selectedOwner = ((ItemInfo)activity.classes.get(position)).getOwner();
        activity.selectedStatus = ((ItemInfo)activity.classes.get(position)).getStatus();
        RelativeLayout relativelayout = (RelativeLayout)view.findViewById(R.id.rl_add_assess_item);
        TextView textview = (TextView)view.findViewById(R.id.tv_text);
        if(activity.classChecked[position]) {
            relativelayout.setBackgroundResource(R.color.white);
            textview.setTextColor(activity.getResources().getColor(R.color.black));
            activity.classChecked[position] = false;
        } else {
            // Selecting changes only the background; the text colour is left as it was.
            relativelayout.setBackgroundResource(R.drawable.course_item_selected_bg);
            activity.classChecked[position] = true;
        }
    }
}
