/*
 * Handles a pick in a condition spinner popup, where keyword tells which level was opened.
 * "parent" stores the index and shows the matching parent name. "grand" stores the index, shows
 * the grand item's memo and rebuilds the child options from that memo. Any other keyword, or an
 * empty one, only closes the popup.
 */
package com.obtetor.chatui.activity;

import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obtetor.chatui.adapter.SelectedStringAdapter;
import com.obtetor.chatui.domain.UserProfile;

class SpinnerItemClickListener2 implements AdapterView.OnItemClickListener {

    final AddStudentAssessTargetStudentSelectedActivity activity;
    final SelectedStringAdapter adapter;
    final String keyword;
    final TextView textView;

    SpinnerItemClickListener2(AddStudentAssessTargetStudentSelectedActivity activity, SelectedStringAdapter adapter,
                              String keyword, TextView textView) {
        this.activity = activity;
        this.adapter = adapter;
        this.keyword = keyword;
        this.textView = textView;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The adapter string is only logged; the text that is shown comes from the activity's key
        // lists, looked up by position.
        String key = (String) adapter.getItem(position);
        if (!TextUtils.isEmpty(keyword)) {
            switch (keyword) {
                case "parent":
                    // 父辈条件选择
                    Log.v(AddStudentAssessTargetStudentSelectedActivity.TAG, "sfq-spinner:" + key);
                    activity.parentIndex = position;
                    // The position is used as an index into parentKeys: position 2 reads
                    // parentKeys.get(2), and that key then reads parentNames.
                    textView.setText((CharSequence) activity.parentNames.get(activity.parentKeys.get(activity.parentIndex)));
                    break;
                case "grand":
                    activity.grandIndex = position;
                    textView.setText(((UserProfile) activity.grandItems.get(activity.grandKeys.get(activity.grandIndex))).getMemo());

                    // The child options are refreshed from the same memo that was just shown.
                    activity.refreshChildren(activity.childOptions,
                            ((UserProfile) activity.grandItems.get(activity.grandKeys.get(activity.grandIndex))).getMemo());
                    break;
                default:
                    break;
            }
        }

        // spinnerPopup is null once PopupDismissListener2 has run, so a late click skips the
        // dismiss.
        if (activity.spinnerPopup != null) {
            activity.spinnerPopup.dismiss();
        }
    }
}
