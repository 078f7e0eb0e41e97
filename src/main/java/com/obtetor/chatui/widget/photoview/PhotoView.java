package com.obtetor.chatui.widget.photoview;

import android.content.Context;
import android.util.AttributeSet;

import com.obtetor.chatui.widget.gestureimage.GestureImageView;

/**
 * Zoomable photo of the picture preview: a GestureImageView.
 */
public class PhotoView extends GestureImageView {
	public PhotoView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
