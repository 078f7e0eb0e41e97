/*
 * Holds the load-more footer views for ImageHistoryAdapter, namely the progress bar and label
 * found by id in load_more_footer. The adapter switches them between loading and idle looks while
 * binding. toString appends the label text to the default holder description.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.view.MaterialProgressBarSupport;

public class ImageLoadingViewHolder extends RecyclerView.ViewHolder {
	final ImageHistoryAdapter adapter;
	public final MaterialProgressBarSupport progressBar;
	public final TextView label;

	public ImageLoadingViewHolder(ImageHistoryAdapter imageHistoryAdapter,
			View view) {
		super(view);
		this.adapter = imageHistoryAdapter;
		progressBar = (MaterialProgressBarSupport) view
				.findViewById(R.id.progressbar_loadmore);
		label = (TextView) view.findViewById(R.id.listview_loadmore_tv);
	}

	@Override
	public String toString() {
		return super.toString() + " '" + label.getText();
	}
}
