package com.obtetor.chatui.widget.photoview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.obtetor.chatui.activity.SelectPictureActivity;
import com.obtetor.chatui.utils.upload.AttachmentStore;
import com.obtetor.chatui.widget.view.WrapHeightGridView;

/**
 * The pictures attached to a post or an assessment (AttachmentStore's images) as a grid of
 * thumbnails with a last "+" cell that opens the picture picker. Every such grid shares the one
 * adapter, which screens refresh when the attachments change.
 */
public class ImageAttachmentLayout extends FrameLayout implements AdapterView.OnItemClickListener {
	public static final BaseAdapter adapter = new AttachmentAdapter();
	public static final BaseAdapter imageAdapter = adapter;

	public ImageAttachmentLayout(Context context, AttributeSet attrs) {
		super(context, attrs);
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

	static class AttachmentAdapter extends BaseAdapter {
		@Override
		public int getCount() {
			return AttachmentStore.imagePaths.size() + 1;
		}

		@Override
		public Object getItem(int position) {
			return position < AttachmentStore.imagePaths.size() ? AttachmentStore.imagePaths.get(position) : null;
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			int size = parent.getWidth() > 0 ? parent.getWidth() / 4 : 160;
			Object path = getItem(position);
			if (path == null) {
				TextView add = new TextView(parent.getContext());
				add.setText("+");
				add.setTextSize(30);
				add.setGravity(Gravity.CENTER);
				add.setBackgroundColor(Color.LTGRAY);
				add.setLayoutParams(new AbsListView.LayoutParams(size, size));
				return add;
			}
			ImageView image = new ImageView(parent.getContext());
			image.setScaleType(ImageView.ScaleType.CENTER_CROP);
			image.setLayoutParams(new AbsListView.LayoutParams(size, size));
			if (ImageLoader.getInstance().isInited()) {
				ImageLoader.getInstance().displayImage(path.toString(), image);
			}
			return image;
		}
	}
}
