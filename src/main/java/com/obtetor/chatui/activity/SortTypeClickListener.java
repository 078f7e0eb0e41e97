/*
 * Handles the three choices of the sort popup by setting the sorter's mode and showing a short
 * toast that names it.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.Toast;

import com.obtetor.chatui.R;

class SortTypeClickListener implements View.OnClickListener {

    final AddStudentAssessTargetStudentSelectedActivity activity;

    SortTypeClickListener(AddStudentAssessTargetStudentSelectedActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.popup_by_nickname:
                // The ids map to modes as follows: popup_by_nickname gives 0 (toast 拼音),
                // popup_by_count gives 1 (组), and popup_floor_enroll_sort_grade_view gives 2 (宿舍).
                activity.sorter.setSortMode(0);
                Toast.makeText(activity, "拼音", Toast.LENGTH_SHORT).show();
                break;
            case R.id.popup_by_count:
                activity.sorter.setSortMode(1);
                Toast.makeText(activity, "组", Toast.LENGTH_SHORT).show();
                break;
            case R.id.popup_floor_enroll_sort_grade_view:
                activity.sorter.setSortMode(2);
                Toast.makeText(activity, "宿舍", Toast.LENGTH_SHORT).show();
                break;

            default:
                break;
        }
        // The popup closes on every click, including a click with an unknown id, which leaves the
        // mode unchanged.
        activity.sortPopup.dismiss();
    }
}
