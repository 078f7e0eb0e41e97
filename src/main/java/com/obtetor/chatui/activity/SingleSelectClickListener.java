package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * 类型列表项点击事件
 */
class SingleSelectClickListener implements AdapterView.OnItemClickListener {
    final Publish_dynamic_activity activity;

    SingleSelectClickListener(Publish_dynamic_activity publish_dynamic_activity) {
        activity = publish_dynamic_activity;
    }

    /**
     * Single choice: every type cell is reset and unflagged, then only the tapped one is
     * highlighted and flagged.
     */
    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        RelativeLayout relativelayout = (RelativeLayout)view.findViewById(2131624430);
        TextView textview = (TextView)view.findViewById(2131624431);
        // Assumes typeGrid has a child view for every entry of typeChecked.
        for(int j = 0; j < activity.typeChecked.length; j++) {
            activity.typeChecked[j] = true;
            activity.typeGrid.getChildAt(j).findViewById(2131624430).setBackgroundResource(2131558585);
            ((TextView)activity.typeGrid.getChildAt(j).findViewById(2131624431)).setTextColor(activity.getResources().getColor(2131558416));
            activity.typeChecked[j] = false;
        }

        relativelayout.setBackgroundResource(2130837645);
        activity.typeChecked[position] = true;
    }
}
