/*
 * Holds the progress bar and title of a loading row in the assessment record list, together with
 * the AssessRecordAdapter that created it.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.MaterialProgressBarSupport;

public class ProgressViewHolder extends RecyclerView.ViewHolder {
    public final MaterialProgressBarSupport progressBar;
    public final TextView titleView;
    final AssessRecordAdapter adapter;

    public ProgressViewHolder(AssessRecordAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        // The cast requires the row layout's item_progress view to be a
        // MaterialProgressBarSupport.
        this.progressBar = ((MaterialProgressBarSupport) itemView.findViewById(R.id.item_progress));
        this.titleView = ((TextView) itemView.findViewById(R.id.title));
    }

    @Override
    public String toString() {
        return super.toString() + " '" + titleView.getText();
    }
}
