/*
 * Handles a tap on a course tile in the publish screen. It replaces the activity's class list with
 * the tapped course's classes and resets classChecked so only the first class is checked. It
 * copies that class's id, owner and status into the selection fields and shows or hides the class
 * section. It then repaints the course grid so only the tapped tile has the selected background,
 * keeping courseChecked in step. All of this state lives on Publish_dynamic_activity, which
 * CourseListCallback also fills.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.model.ItemInfo;
import com.obtetor.applib.model.RecordInfo;

/**
 * 科目列表项点击事件
 */
class CourseItemClickListener implements AdapterView.OnItemClickListener {
    final Publish_dynamic_activity activity;

    CourseItemClickListener(Publish_dynamic_activity publish_dynamic_activity) {
        activity = publish_dynamic_activity;
    }

    @Override
    public void onItemClick(AdapterView adapterView, View view, int position, long id) {
        activity.classes.clear();
        // Selection index 0 matches classChecked[0], which is set below.
        activity.classAdapter.setSelectedPosition(0);
        activity.classes.addAll(((RecordInfo)activity.courses.get(position)).getClassList());
        // The class grid is redrawn right after the list swap, so it shows the new course's
        // classes.
        activity.classAdapter.notifyDataSetChanged();
        activity.classChecked = new boolean[activity.classes.size()];
        activity.courseId = ((RecordInfo)activity.courses.get(position)).getId();
        activity.classChecked = new boolean[activity.classes.size()];
        // A course with no classes leaves classChecked empty, and this guard keeps index 0 from
        // going out of bounds.
        if(activity.classChecked.length > 0) {
            activity.classChecked[0] = true;
        }
        if(activity.classes.size() > 0) {
            activity.selectedClassId = ((ItemInfo)activity.classes.get(0)).getClassId();
            activity.selectedOwner = ((ItemInfo)activity.classes.get(0)).getOwner();
            activity.selectedStatus = ((ItemInfo)activity.classes.get(0)).getStatus();
            activity.classLayout.setVisibility(View.VISIBLE);
            for(int j = 0; j < activity.classes.size(); j++) {
                if(j == 0) {
                    // getChildAt returns only views currently laid out, so the first tile can be
                    // null before the grid has drawn.
                    if(activity.classGrid.getChildAt(0) != null)
                        activity.classGrid.getChildAt(0).findViewById(R.id.rl_add_assess_item).setBackgroundResource(R.drawable.course_item_selected_bg);
                } else {
                    ((TextView)activity.classGrid.getAdapter().getView(j, null, activity.classGrid).findViewById(R.id.tv_text)).setTextColor(activity.getResources().getColor(R.color.black));
                    activity.classGrid.getAdapter().getView(j, null, activity.classGrid).findViewById(R.id.rl_add_assess_item).setBackgroundResource(R.color.white);
                }
            }
        } else {
            activity.selectedClassId = null;
            activity.selectedOwner = null;
            activity.selectedStatus = null;
            activity.classLayout.setVisibility(View.GONE);
        }
        RelativeLayout relativelayout = (RelativeLayout)view.findViewById(R.id.rl_add_assess_item);
        TextView textview = (TextView)view.findViewById(R.id.tv_text);
        // Every course tile is reset to white with black text and unchecked; the true written
        // first is replaced by false in the same pass. Each index up to courseChecked.length needs
        // a laid-out child, since a null from getChildAt would throw here.
        for(int k = 0; k < activity.courseChecked.length; k++) {
            activity.courseChecked[k] = true;
            ((TextView)activity.courseGrid.getChildAt(k).findViewById(R.id.tv_text)).setTextColor(activity.getResources().getColor(R.color.black));
            activity.courseGrid.getChildAt(k).findViewById(R.id.rl_add_assess_item).setBackgroundResource(R.color.white);
            activity.courseChecked[k] = false;
        }

        // Example: tapping position 2 of 4 leaves courseChecked as false, false, true, false.
        relativelayout.setBackgroundResource(R.drawable.course_item_selected_bg);
        activity.courseChecked[position] = true;
    }
}
