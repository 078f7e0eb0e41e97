/*
 * Handles a pick in one of the activity's selection popups. The kind string decides which index
 * field takes the position, which label text is set from the activity's id lists and name maps,
 * and which load starts next. Picks therefore cascade from grand to parent to child to grandson
 * and into the content list. Whatever the kind, including empty or unmatched ones, the popup is
 * dismissed afterwards.
 */
package com.obtetor.chatui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obtetor.chatui.adapter.SelectedStringAdapter;
import com.obtetor.chatui.domain.Notice;
import com.obtetor.chatui.domain.UserProfile;
import com.obtetor.chatui.utils.LogUtils;

class SpinnerItemClickListener implements AdapterView.OnItemClickListener {
    final AddStudentAssessTargetActivity activity;
    final SelectedStringAdapter adapter;
    /**
     * Selects the branch below. A null or empty kind skips straight to dismissing the popup, and
     * an unmatched value does the same.
     */
    final String kind;
    final TextView label;
    final TextView value;

    SpinnerItemClickListener(AddStudentAssessTargetActivity activity, SelectedStringAdapter adapter, String kind, TextView label, TextView value) {
        this.activity = activity;
        this.adapter = adapter;
        this.kind = kind;
        this.label = label;
        this.value = value;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        // Used only for logging in the "parent" branch. The other branches read the activity's own
        // lists by position, so position must point to the same entry in the adapter and in those
        // lists.
        String selected = (String) adapter.getItem(position);
        if (!TextUtils.isEmpty(kind)) {
            switch (kind) {
                case "seat":
                    // The seat and grand lists share grandIndex, so a pick here also changes which
                    // grand id later code reads.
                    activity.grandIndex = position;
                    // The label joins the seat entry's getLastMsg and getAvatar values, and
                    // loadSeatInfo then gets the target type with getMemo and getAvatar.
                    String seatLabel = ((UserProfile) activity.seatPositionMap.get(activity.grandIndex)).getLastMsg() + ((UserProfile) activity.seatPositionMap.get(activity.grandIndex)).getAvatar();
                    label.setText(seatLabel);
                    activity.loadSeatInfo(activity.assessTargetType, ((UserProfile) activity.seatPositionMap.get(activity.grandIndex)).getMemo(), ((UserProfile) activity.seatPositionMap.get(activity.grandIndex)).getAvatar());
                    break;

                case "grand":
                    activity.grandIndex = position;
                    // Position indexes grandIdList, and that id is looked up in grandMap for the
                    // label; the same id drives loadParentList.
                    label.setText(((UserProfile) activity.grandMap.get(activity.grandIdList.get(activity.grandIndex))).getMemo());
                    activity.loadParentList(activity.assessTargetType, (String) activity.grandIdList.get(activity.grandIndex));
                    break;

                case "parent":
                    LogUtils.logInfo(AddStudentAssessTargetActivity.TAG, "dev-spinner:" + selected);
                    activity.parentIndex = position;
                    label.setText((CharSequence) activity.parentNameMap.get(activity.parentIdList.get(activity.parentIndex)));
                    // Class targets go straight to loading content for the parent, and dorm
                    // targets first load children under the grand and parent ids. Other types load
                    // nothing more.
                    switch (activity.assessTargetType) {
                        case "class":
                            activity.loadContentList(activity.activityId, (String) activity.parentIdList.get(activity.parentIndex));
                            break;

                        case "dorm":
                            activity.loadChildList(activity.assessTargetType, (String) activity.grandIdList.get(activity.grandIndex), (String) activity.parentIdList.get(activity.parentIndex));
                            break;
                    }
                    break;

                case "name":
                    activity.contentIndex = position;
                    label.setText(((Notice) activity.contentList.get(activity.contentIndex)).getContent());
                    value.setText(((Notice) activity.contentList.get(activity.contentIndex)).getTime());
                    // The time field holds the score as text; text that is not a float makes
                    // parseFloat throw NumberFormatException.
                    activity.score = Float.parseFloat(((Notice) activity.contentList.get(activity.contentIndex)).getTime());
                    break;

                case "child":
                    activity.childIndex = position;
                    label.setText((CharSequence) activity.childNameMap.get(activity.childIdList.get(activity.childIndex)));
                    // Picking a child loads both the content list for that child and its grandson
                    // list.
                    activity.loadContentList(activity.activityId, (String) activity.childIdList.get(activity.childIndex));
                    activity.loadGrandsonList((String) activity.childIdList.get(activity.childIndex));
                    break;

                case "grandson":
                    activity.grandsonIndex = position;
                    // Only the index and label change here, and no further load follows.
                    label.setText((CharSequence) activity.grandsonNameMap.get(activity.grandsonIdList.get(activity.grandsonIndex)));
                    break;
            }
        }
        if (activity.popupWindow != null) {
            activity.popupWindow.dismiss();
        }
    }
}
