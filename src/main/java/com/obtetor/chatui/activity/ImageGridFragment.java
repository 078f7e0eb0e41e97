/*
 * When its view is created, the fragment queries MediaStore's external videos into a list of Event
 * entries and shows them in a grid behind a camera tile. A tap on a video, or a recording returned
 * by RecorderVideoActivity, ends in returnVideo, which sets the host activity's result and
 * finishes it. ThumbLoader draws the thumbnails and skips work while its pause flag is set.
 */
package com.obtetor.chatui.activity;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.media.ThumbnailUtils;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.Event;

import java.util.ArrayList;
import java.util.List;

/**
 * The device's videos as a grid, with a camera tile first. A tapped video, or a newly recorded
 * one, goes back to the caller as "path" and "dur" (milliseconds).
 */
public class ImageGridFragment extends Fragment implements AdapterView.OnItemClickListener {
	private static final int REQUEST_RECORD = 100;
	int imageThumbSize;
	int imageThumbSpacing;
	ImageGridAdapter gridAdapter;
	ThumbLoader imageLoader;
	List eventList;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Sizes are given in dp and turned into pixels: at density 2.0 the thumbnail is 200 px and
		// the spacing 8 px.
		float density = getResources().getDisplayMetrics().density;
		imageThumbSize = (int) (100 * density);
		imageThumbSpacing = (int) (4 * density);
		eventList = new ArrayList();
		imageLoader = new ThumbLoader();
		gridAdapter = new ImageGridAdapter(this, getActivity());
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.image_grid_fragment, container, false);
		GridView gridView = (GridView) view.findViewById(R.id.gridView);
		gridView.setAdapter(gridAdapter);
		gridView.setOnItemClickListener(this);
		gridView.setOnScrollListener(new ImageGridScrollListener(this));
		gridView.getViewTreeObserver().addOnGlobalLayoutListener(new ImageGridLayoutListener(this, gridView));
		loadVideos();
		return view;
	}

	/** Each video is an Event: title, content = path, start = size in bytes, end = duration in ms. */
	private void loadVideos() {
		Cursor cursor = getActivity().getContentResolver().query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
				new String[] { MediaStore.Video.Media.TITLE, MediaStore.Video.Media.DATA, MediaStore.Video.Media.SIZE,
						MediaStore.Video.Media.DURATION },
				null, null, MediaStore.Video.Media.DEFAULT_SORT_ORDER);
		// A null cursor leaves the grid with only what eventList already held.
		if (cursor == null)
			return;
		while (cursor.moveToNext()) {
			Event event = new Event();
			event.title = cursor.getString(0);
			event.content = cursor.getString(1);
			event.start = cursor.getInt(2);
			// end holds the duration that returnVideo later sends as "dur".
			event.end = cursor.getInt(3);
			eventList.add(event);
		}
		cursor.close();
		gridAdapter.notifyDataSetChanged();
	}

	@Override
	public void onItemClick(AdapterView parent, View view, int position, long id) {
		// Position 0 is the camera tile, so video i sits at grid position i + 1; a tap on position
		// 3 returns eventList entry 2.
		if (position == 0) {
			startActivityForResult(new Intent(getActivity(), RecorderVideoActivity.class), REQUEST_RECORD);
			return;
		}
		Event event = (Event) eventList.get(position - 1);
		returnVideo(event.content, event.end);
	}

	@Override
	public void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only a successful recording with a result intent is read; anything else leaves the
		// picker open.
		if (requestCode != REQUEST_RECORD || resultCode != Activity.RESULT_OK || data == null)
			return;
		Uri uri = data.getParcelableExtra("uri");
		Cursor cursor = uri == null ? null : getActivity().getContentResolver().query(uri,
				new String[] { MediaStore.Video.Media.DATA, MediaStore.Video.Media.DURATION }, null, null, null);
		if (cursor == null)
			return;
		// An empty cursor returns nothing, but the cursor is closed either way.
		if (cursor.moveToFirst())
			returnVideo(cursor.getString(0), cursor.getInt(1));
		cursor.close();
	}

	private void returnVideo(String path, int duration) {
		// The host activity, not the fragment, carries the result, and finishing it hands the path
		// and duration back to whoever started it.
		getActivity().setResult(Activity.RESULT_OK, new Intent().putExtra("path", path).putExtra("dur", duration));
		getActivity().finish();
	}

	/** Video thumbnails at the grid's cell size; paused while the grid is flung. */
	class ThumbLoader {
		private int imageSize;
		private boolean paused;

		void setImageSize(int size) {
			imageSize = size;
		}

		void setPauseWork(boolean pause) {
			// Only a change from paused to running refreshes the grid, so rows skipped while
			// paused are bound again and get their thumbnails.
			boolean resumed = paused && !pause;
			paused = pause;
			if (resumed)
				gridAdapter.notifyDataSetChanged();
		}

		void loadImage(String path, ImageView view) {
			// While paused, the view keeps whatever image it already had.
			if (paused)
				return;
			// The thumbnail is decoded on the calling thread. While imageSize is still 0 it is
			// shown at mini size; otherwise it is cropped to an imageSize square.
			Bitmap thumb = ThumbnailUtils.createVideoThumbnail(path, MediaStore.Images.Thumbnails.MINI_KIND);
			if (thumb != null && imageSize > 0)
				thumb = ThumbnailUtils.extractThumbnail(thumb, imageSize, imageSize);
			if (thumb != null)
				view.setImageBitmap(thumb);
		}
	}
}
