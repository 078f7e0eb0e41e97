/*
 * Handles a tap in the subject grid. It replaces studentList with the tapped RecordInfo's items
 * and resets the student highlight and the checked array. The first item becomes the current
 * point, or the point fields are nulled and knowledgeLayout is hidden when the subject has no
 * items. Finally it moves the subject highlight and reloads through loadStudents. pointChecked
 * runs parallel to pointGrid positions.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.model.ItemInfo;
import com.obtetor.applib.model.RecordInfo;
import com.obtetor.chatui.R;

class KnowledgeSubjectClickListener implements AdapterView.OnItemClickListener {
	final KnowledgeCheckActivity activity;

	KnowledgeSubjectClickListener(KnowledgeCheckActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.pointContentLayout.setVisibility(View.GONE);

		// The list is refilled and the adapter notified before the loop below asks the adapter for
		// views.
		activity.studentList.clear();
		activity.clearSelection();
		activity.studentGridAdapter.setHighlightCount(0);
		activity.studentList.addAll(((RecordInfo) activity.pointList.get(position)).getItems());
		activity.studentGridAdapter.notifyDataSetChanged();

		// The new array matches the new list's size. Its entries start as null, which reads as
		// unchecked.
		activity.studentChecked = new Boolean[activity.studentList.size()];
		// classId comes from the tapped record's subtitle.
		activity.classId = ((RecordInfo) activity.pointList.get(position)).getSubtitle();
		activity.studentChecked = new Boolean[activity.studentList.size()];
		if (activity.studentList.size() > 0) {
			activity.pointCode = ((ItemInfo) activity.studentList.get(0)).getSummary();
			activity.pointTitle = ((ItemInfo) activity.studentList.get(0)).getOwner();
			activity.pointSubtitle = ((ItemInfo) activity.studentList.get(0)).getStatus();

			activity.knowledgeLayout.setVisibility(View.VISIBLE);
			for (int i = 0; i < activity.studentList.size(); i++) {
				if (i == 0) {
					// The grid may not have attached a child yet, in which case the first cell's
					// highlight is skipped.
					View firstChild = activity.studentGrid.getChildAt(0);
					if (firstChild != null) {
						firstChild.findViewById(R.id.iv)
								.setBackgroundResource(R.drawable.shape_corner_shape_bg_orange);
					}
				}
				else {
					((TextView) activity.studentGrid.getAdapter().getView(i, null, activity.studentGrid).findViewById(R.id.tv))
							.setTextColor(activity.getResources().getColor(R.color.subject_text_gray));
					activity.studentGrid.getAdapter().getView(i, null, activity.studentGrid).findViewById(R.id.iv)
							.setBackgroundResource(R.color.white);
				}
			}
		}
		else {
			// With no items there is no current point, so loadStudents receives a null code.
			activity.pointCode = null;
			activity.pointTitle = null;
			activity.pointSubtitle = null;
			activity.knowledgeLayout.setVisibility(View.GONE);
		}

		RelativeLayout relativeLayout = (RelativeLayout) view.findViewById(R.id.iv);
		TextView textView = (TextView) view.findViewById(R.id.tv);
		// Clears the earlier subject highlight. The checked flag is reset even when its cell is
		// not attached.
		for (int i = 0; i < activity.pointChecked.length; i++) {
			if (Boolean.TRUE.equals(activity.pointChecked[i])) {
				View cell = activity.pointGrid.getChildAt(i);
				if (cell != null) {
					((TextView) cell.findViewById(R.id.tv))
							.setTextColor(activity.getResources().getColor(R.color.subject_text_gray));
					cell.findViewById(R.id.iv)
							.setBackgroundResource(R.color.white);
				}
				activity.pointChecked[i] = false;
			}
		}
		relativeLayout.setBackgroundResource(R.drawable.shape_corner_shape_bg_orange);
		// position must be less than pointChecked.length.
		activity.pointChecked[position] = true;

		// 更新staffs
		activity.loadStudents(activity.pointCode, true);
	}
}
