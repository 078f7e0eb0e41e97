/*
 * Handles a pick from the assess popup's string list: it shows the chosen label, looks up the
 * matching category value in the activity's extras and closes the popup.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;
import android.widget.TextView;

import com.obtetor.chatui.adapter.SelectedStringAdapter;

class AssessItemClickListener2 implements AdapterView.OnItemClickListener {
    final AddAssessActivity activity;
    final SelectedStringAdapter adapter;
    final TextView textView;

    AssessItemClickListener2(AddAssessActivity addassessactivity, SelectedStringAdapter selectedstringadapter, TextView textview) {
        super();
        this.activity = addassessactivity;
        this.adapter = selectedstringadapter;
        this.textView = textview;
    }

    public void onItemClick(AdapterView parent, View view, int position, long id) {
        String str = (String) this.adapter.getItem(position);
        this.textView.setText(str);
        // The label text is the lookup key; category holds the mapped value, not the label shown
        // in textView.
        this.activity.category = (String) this.activity.extras.get(str);
        // The null check covers a click after the popup was already dismissed and its reference
        // cleared by AssessDismissListener.
        if (this.activity.popupWindow != null)
            this.activity.popupWindow.dismiss();
    }
}
