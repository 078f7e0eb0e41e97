/*
 * Holds one row's views for StudentSelectAdapter along with that adapter; the constructor sets
 * only owner, so the view fields stay null until assigned.
 */
package com.obtetor.chatui.adapter;

import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

class ChoiceViewHolder {
    final StudentSelectAdapter owner;
    LinearLayout container;
    RadioButton radioButton;
    TextView subtitleView;
    TextView titleView;
    TextView headerView;
    ChoiceViewHolder(StudentSelectAdapter studentSelectAdapter)
    {
        owner = studentSelectAdapter;
    }
}
