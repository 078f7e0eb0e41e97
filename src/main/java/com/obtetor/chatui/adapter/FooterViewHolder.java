/*
 * Holds the progress bar and status text of the footer row that LoadMoreAdapter shows below its
 * data rows.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.MaterialProgressBarSupport;

public class FooterViewHolder extends RecyclerView.ViewHolder {
	private final LoadMoreAdapter adapter;
    public final MaterialProgressBarSupport progressBar;
    public final TextView statusText;

    public FooterViewHolder(LoadMoreAdapter adapter,final View v) {
        super(v);
        this.adapter=adapter;
        // Both views are looked up once here, so onBindViewHolder can switch them between the
        // loading and idle states without searching the layout again.
        this.progressBar = (MaterialProgressBarSupport) v.findViewById(R.id.progress_bar);
        this.statusText = (TextView) v.findViewById(R.id.text_status);
    }

    @Override
    public String toString() {
        // Appends the current status text to the default holder description.
        return super.toString() + " '" + statusText.getText();
    }
}
