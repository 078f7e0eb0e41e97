package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;

class AddAssessItemClickListener implements AdapterView.OnItemClickListener {
    final AddAssessActivity activity;

    AddAssessItemClickListener(AddAssessActivity activity) {
        this.activity = activity;
    }

    /**
     * Picks the tapped template: only its flag is set, its id becomes the category that is
     * submitted, and the content is named "date-template" as the grid does for the first one.
     */
    @Override
    public void onItemClick(AdapterView parent, View view, int position, long id) {
        for (int i = 0; i < activity.checkedFlags.length; i++) {
            activity.checkedFlags[i] = i == position;
        }
        String name = activity.labels[position];
        activity.category = (String) activity.extras.get(name);
        activity.contentEdit.setText(activity.formatNow(0) + "-" + name);
    }
}
