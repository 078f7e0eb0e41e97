/*
 * Holds the footer row's progress bar and text, which KnowledgeAdapter switches between a running
 * spinner with loading text and a hidden bar with loaded-all text.
 */
package com.obtetor.chatui.adapter;

import com.obtetor.chatui.R;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.widget.view.MaterialProgressBarSupport;

public class LoadingViewHolder extends RecyclerView.ViewHolder {
    final KnowledgeAdapter adapter;
    public final MaterialProgressBarSupport progressBar;
    public final TextView loadingText;

    public LoadingViewHolder(KnowledgeAdapter adapter, View itemView) {
        super(itemView);
        this.adapter = adapter;
        this.progressBar = (MaterialProgressBarSupport)itemView.findViewById(R.id.progress_view);
        this.loadingText = (TextView)itemView.findViewById(R.id.tv_content);
    }

    @Override
    public String toString() {
        // Adds the current footer text after the base description.
        return super.toString() + " \'" + this.loadingText.getText();
    }
}
