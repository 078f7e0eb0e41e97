package com.obtetor.chatui.widget.photoview;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.View;
import android.widget.AdapterView;
import android.widget.FrameLayout;

import com.obtetor.chatui.activity.SelectPictureActivity;
import com.obtetor.chatui.adapter.ImageGridAdapter;
import com.obtetor.chatui.utils.upload.AttachmentStore;
import com.obtetor.chatui.widget.view.WrapHeightGridView;

/**
 * The pictures attached to a post or an assessment (AttachmentStore's images) as a grid of
 * thumbnails with a last "+" cell that opens the picture picker. The newest grid's adapter is the
 * one screens refresh when the attachments change.
 */
public class ImageAttachmentLayout extends FrameLayout implements AdapterView.OnItemClickListener {
	public static ImageGridAdapter adapter;
	public static ImageGridAdapter imageAdapter;

	public ImageAttachmentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
		adapter = imageAdapter = new ImageGridAdapter(context);
		WrapHeightGridView grid = new WrapHeightGridView(context, null);
		grid.setNumColumns(4);
		grid.setAdapter(adapter);
		grid.setOnItemClickListener(this);
		addView(grid);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		if (position == AttachmentStore.imagePaths.size()) {
			Intent intent = new Intent(getContext(), SelectPictureActivity.class);
			intent.putExtra("fromAssess", true);
			getContext().startActivity(intent);
		}
	}
}
