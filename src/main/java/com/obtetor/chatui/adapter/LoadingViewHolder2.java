/*
 * Holds the footer row of AssessListAdapter: a progress bar and a text line. onBindViewHolder
 * switches them between the loading and end-of-list states according to the adapter's loading
 * flag.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.MaterialProgressBarSupport;

public class LoadingViewHolder2 extends RecyclerView.ViewHolder {
    final AssessListAdapter adapter;

    public final MaterialProgressBarSupport progressBar;
    public final TextView loadingText;

    public LoadingViewHolder2(AssessListAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        progressBar = (MaterialProgressBarSupport) itemView.findViewById(R.id.progressBar);
        loadingText = (TextView) itemView.findViewById(R.id.loading_text);
    }

    @Override
    public String toString() {
        // Debug text ends with the current footer message.
        return super.toString() + " '" + loadingText.getText();
    }
}
