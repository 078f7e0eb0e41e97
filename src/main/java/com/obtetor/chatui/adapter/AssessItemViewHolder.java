/*
 * Holds the views of one assessment row in AssessListAdapter: six text fields, the sync and delete
 * buttons and the swipe container. Each is looked up once when the holder is built, so binding
 * code can reuse them.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.SwipeMenuLayout;

public class AssessItemViewHolder extends RecyclerView.ViewHolder {

    /**
     * Public so the adapter can bind them directly.
     */
    public TextView titleView, childView, placeView, contentView, scoreView, timeView;
    View syncButton;
    View deleteButton;

    SwipeMenuLayout swipeLayout;

    public AssessItemViewHolder(View view) {
        super(view);
        titleView = (TextView) view.findViewById(R.id.class_name);
        childView = (TextView) view.findViewById(R.id.student_name);
        placeView = (TextView) view.findViewById(R.id.assess_place);
        contentView = (TextView) view.findViewById(R.id.item_content);
        scoreView = (TextView) view.findViewById(R.id.score);
        timeView = (TextView) view.findViewById(R.id.assess_time);
        syncButton = itemView.findViewById(R.id.btnAssessSync);
        deleteButton = itemView.findViewById(R.id.btnAssessDelete);

        swipeLayout = (SwipeMenuLayout) itemView.findViewById(R.id.swipe_menu_layout);
    }

    @Override
    public String toString() {
        // Debug text: the holder's own description followed by the current title text.
        return super.toString() + " '" + titleView.getText();
    }
}
