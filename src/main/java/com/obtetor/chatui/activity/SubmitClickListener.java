/*
 * Turns the checked assessment items in the popup list and the currently selected seats into one
 * submission. For every checked item and every selected seat it builds a SubmitStudentAssessItem
 * from the seat maps, unless that child already has a record for that content. It then sends the
 * batch through submitItems, closes the popup and shows the bottom tip. With nothing checked it
 * only posts a toast.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.ListView;

import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.Notice;
import com.obtetor.chatui.domain.SubmitStudentAssessItem;
import com.obtetor.chatui.domain.UserProfile;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.widget.seatTableView.model.SeatMo;

import java.util.ArrayList;
import java.util.List;

class SubmitClickListener implements View.OnClickListener {
    final AddStudentAssessTargetActivity activity;
    final ListView listView;
    final List items;

    SubmitClickListener(AddStudentAssessTargetActivity activity, ListView listView, List items) {
        this.activity = activity;
        this.listView = listView;
        this.items = items;
    }

    public void onClick(View v) {
        if (listView.getCheckedItemCount() > 0) {
            List list = new ArrayList();
            for (int i = 0; i < items.size(); ++i) {
                if (listView.isItemChecked(i)) {
                    // Each checked item is paired with each selected seat, so 2 items and 3 seats
                    // can produce up to 6 records.
                    for (int j = 0; j < activity.selectedSeats.size(); ++j) {
                        // seat index in row-major order
                        int position = ((SeatMo) activity.selectedSeats.get(j)).column + ((SeatMo) activity.selectedSeats.get(j)).row * activity.columnCount;
                        // E.g. row 2, column 3 with columnCount 8 gives key 19 for every seat map
                        // read below.
                        String childId = (String) activity.seatNameMap.get(position);
                        String grandId = ((UserProfile) activity.seatInfoMap.get(position)).getAvatar();
                        String grand = ((UserProfile) activity.seatInfoMap.get(position)).getLastMsg();
                        String child = (String) activity.seatToNameMap.get(position);
                        // Duplicates are checked per child id and content id. Each duplicate shows
                        // its own short toast, and the other pairs still go through.
                        if (!activity.hasSubmitted(activity.activityId, childId, ((Notice) activity.contentList.get(i)).getAvatar())) {
                            SubmitStudentAssessItem item = new SubmitStudentAssessItem();
                            item.setTime(activity.currentTimeString());
                            item.setId(activity.activityId);
                            item.setContentId(((Notice) activity.contentList.get(i)).getAvatar());
                            // A null score string becomes 0; non-integer text such as "2.5" makes
                            // parseInt throw.
                            item.setScore(Integer.parseInt(((Notice) activity.contentList.get(i)).getTime() == null ? "0" : ((Notice) activity.contentList.get(i)).getTime()));
                            item.setContentName(((Notice) activity.contentList.get(i)).getContent());
                            item.setChildid(childId);
                            item.setChild(child);
                            item.setGrand(grandId);
                            item.setGrandName(grand);
                            item.setType(activity.assessTargetType);
                            // The attach id is the md5 of activity id, child id and content id
                            // joined together, which are the same inputs as the duplicate check.
                            item.setAttachId(AppUtils.md5(activity.activityId + childId + ((Notice) activity.contentList.get(i)).getAvatar()));
                            list.add(item);
                        } else {
                            ToastUtils.showShortToast(activity, activity.getString(R.string.exist_existing_appraise_records));
                        }
                    }
                }
            }
            // Nothing is sent when every pair was a duplicate, but the popup still closes and the
            // tip still shows.
            if (!list.isEmpty()) {
                activity.submitItems(activity.isDefault, activity, activity.userId, list);
            }
            if (activity.popupWindow != null) {
                activity.popupWindow.dismiss();
            }
            activity.bottomTipView.setVisibility(View.VISIBLE);
        } else {
            activity.runOnUiThread(new ShowSelectProjectToast(this));
        }
    }
}
