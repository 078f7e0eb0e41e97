/*
 * Holds the four views of one SubmitAssessAdapter row; they are filled once on inflate and reused
 * through the view tag.
 */
package com.obtetor.chatui.adapter;

import android.widget.ImageView;
import android.widget.TextView;

class AssessViewHolder2 {
	private final SubmitAssessAdapter adapter;
	public TextView nameView;
	public TextView childView;
	public TextView scoreView;
	public ImageView syncView;
	AssessViewHolder2(SubmitAssessAdapter adapter){
		this.adapter=adapter;
	}
}
