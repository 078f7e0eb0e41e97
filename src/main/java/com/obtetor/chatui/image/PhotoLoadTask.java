/*
 * Loads one photo into a zoomable PhotoView, scaled to the given width and height, with a progress
 * bar alongside. Before the work starts, a photo whose file records a rotation shows the progress
 * bar instead of the view, and decoding then runs in the background. On completion the bar hides
 * and the view shows either the decoded bitmap, which is also cached under its path, or the
 * default photo drawable.
 */
package com.obtetor.chatui.image;

import com.obtetor.chatui.R;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.AsyncTask;
import android.view.View;
import android.widget.ProgressBar;

import com.obtetor.chatui.utils.ImageCache;
import com.obtetor.chatui.widget.photoview.PhotoView;
import com.easemob.util.ImageUtils;

public class PhotoLoadTask extends AsyncTask{
	private String imagePath;
	private ProgressBar progressBar;
	private PhotoView photoView;
	private Context context;
	private int width;
	private int height;
	
	

	public PhotoLoadTask(Context context,String imagePath, PhotoView photoView, ProgressBar progressBar, int width, int height) {
		this.context = context;
		this.imagePath = imagePath;
		this.photoView = photoView;
		this.progressBar = progressBar;
		this.width = width;
		this.height = height;
	}

	protected Bitmap decodeImage(Void...m) {
		return ImageUtils.decodeScaleImage(imagePath, width, height);
	}

	protected void showImage(Bitmap result) {
		super.onPostExecute(result);
		// Overrides whatever onPreExecute chose, so both widgets end in the same state either way.
		progressBar.setVisibility(View.INVISIBLE);
		photoView.setVisibility(View.VISIBLE);
		
		if (result != null) {
			ImageCache.getInstance().putBitmap(imagePath, result);
			photoView.setImageBitmap(result);
		} else {
			// The fallback image is not cached, so the next load tries the path again.
			result = BitmapFactory.decodeResource(context.getResources(), R.drawable.photo_default);
			photoView.setImageBitmap(result);
		}
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return decodeImage((Void[])params);
	}
	
	@Override
	protected void onPostExecute(Object result) {
		showImage((Bitmap)result);
	}
	
	@Override
	protected void onPreExecute() {
		super.onPreExecute();
		//如果照片带有旋转方向信息，则先显示进度条，不显示原图
		if(ImageUtils.readPictureDegree(imagePath) != 0) {
			progressBar.setVisibility(View.VISIBLE);
			photoView.setVisibility(View.INVISIBLE);
		} else {
			progressBar.setVisibility(View.INVISIBLE);
			photoView.setVisibility(View.VISIBLE);
		}
	}
	
	
}
