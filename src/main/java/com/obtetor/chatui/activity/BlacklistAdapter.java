/*
 * Adapter for the group blacklist, showing each blocked username as one row.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.util.List;

class BlacklistAdapter extends ArrayAdapter {
    final GroupBlacklistActivity activity;

    public BlacklistAdapter(GroupBlacklistActivity groupblacklistactivity, Context context, int i, List list) {
        super(context, i, list);
        this.activity = groupblacklistactivity;
    }

    /**
     * Reuses the recycled row when one is given and inflates row_contact only when view is null.
     * It then sets the row's name text to the item string, so the resource id passed to the
     * constructor is not used for rows.
     */
    public View getView(int i, View view, ViewGroup viewgroup) {
        if (view == null)
            view = View.inflate(getContext(), R.layout.row_contact, null);
        TextView textview = (TextView) view.findViewById(R.id.name);
        CharSequence s = (CharSequence) getItem(i);
        textview.setText(s);
        return view;
    }
}
