/*
 * Handles a tap in the student grid. It clears the current selection, hides the point content
 * panel, and copies the tapped ItemInfo's summary, owner and status into pointCode, pointTitle and
 * pointSubtitle. It then moves the orange highlight to the tapped cell and reloads through
 * loadStudents with the new code. studentChecked runs parallel to the grid positions.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.model.ItemInfo;
import com.obtetor.chatui.R;

class KnowledgeItemClickListener implements AdapterView.OnItemClickListener {
	final KnowledgeCheckActivity activity;

	KnowledgeItemClickListener(KnowledgeCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.clearSelection();
		activity.pointContentLayout.setVisibility(View.GONE);

		// For example, tapping position 2 takes all three values from studentList.get(2).
		activity.pointCode = ((ItemInfo) activity.studentList.get(position)).getSummary();
		activity.pointTitle = ((ItemInfo) activity.studentList.get(position)).getOwner();
		activity.pointSubtitle = ((ItemInfo) activity.studentList.get(position)).getStatus();

		RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.iv);
		TextView textView = (TextView) view.findViewById(R.id.tv);
		// Un-highlights every checked cell. Boolean.TRUE.equals treats null entries, which a newly
		// allocated array contains, as unchecked. getChildAt counts attached child views, so index
		// i matches position i only while the first visible position is 0.
		for (int i = 0; i < activity.studentChecked.length; i++) {
			if (Boolean.TRUE.equals(activity.studentChecked[i])) {
				activity.studentGrid.getChildAt(i).findViewById(R.id.iv)
						.setBackgroundResource(R.color.white);
				((TextView) activity.studentGrid.getChildAt(i).findViewById(R.id.tv))
						.setTextColor(activity.getResources().getColor(R.color.subject_text_gray));
				activity.studentChecked[i] = false;
			}
		}
		// The highlight is set after the loop so the tapped cell is not reset along with the
		// others.
		relativeLayout.setBackgroundResource(R.drawable.shape_corner_shape_bg_orange);
		activity.studentChecked[position] = true;

		// 更新staffs
		activity.loadStudents(activity.pointCode, true);
	}
}
