/*
 * Makes the type grid single-select. A tap resets every type tile to white with black text and
 * unchecks it in typeChecked. It then gives the tapped tile the selected background and checks
 * only that index. PublishPicturesCallback reads typeChecked[0] to choose the label it publishes.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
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

    @Override
    public void onItemClick(AdapterView adapterview, View view, int position, long id) {
        RelativeLayout relativelayout = (RelativeLayout)view.findViewById(R.id.rl_add_assess_item);
        TextView textview = (TextView)view.findViewById(R.id.tv_text);
        for(int j = 0; j < activity.typeChecked.length; j++) {
            // Each entry is set true and then false in the same pass, so only the false remains.
            // Every index must have a laid-out child in typeGrid, or getChildAt returns null and
            // the call throws.
            activity.typeChecked[j] = true;
            activity.typeGrid.getChildAt(j).findViewById(R.id.rl_add_assess_item).setBackgroundResource(R.color.white);
            ((TextView)activity.typeGrid.getChildAt(j).findViewById(R.id.tv_text)).setTextColor(activity.getResources().getColor(R.color.black));
            activity.typeChecked[j] = false;
        }

        relativelayout.setBackgroundResource(R.drawable.course_item_selected_bg);
        activity.typeChecked[position] = true;
    }
}
