/*
 * A single pager page that shows one image, loaded with the universal image loader from the path
 * given to newInstance.
 */
package com.obtetor.chatui.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.LogUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class FragmentImage extends Fragment {

	private String tag = "";
	private ImageView imageView;
	public String imagePath;
	int position = 0;

	/**
	 * imagePath is kept in a field and also in the arguments, so both it and the tag survive
	 * re-creation by the system.
	 */
	public static final FragmentImage newInstance(String tag, String imagePath) {
		FragmentImage f = new FragmentImage();
		Bundle args = new Bundle();
		f.imagePath = imagePath;
		args.putString("EXTRA_IMAGE_PATH", imagePath);
		args.putString("EXTRA_MESSAGE", tag);
		f.setArguments(args);
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View v = inflater.inflate(R.layout.root_we_fragment_image, container,
				false);
		imageView = (ImageView) v.findViewById(R.id.imageViewID);
		// After the system re-creates the fragment, the field is null, so the path is read back
		// from the arguments.
		if (imagePath == null && getArguments() != null) {
			imagePath = getArguments().getString("EXTRA_IMAGE_PATH");
		}
		// ImageLoader.getInstance() loads the image into the view. The path is logged only after
		// the load request is made.
		ImageLoader.getInstance().displayImage(imagePath, imageView);
		LogUtils.logDebug("display imagePath", imagePath);

		return v;
	}

	public void onDestroy() {
		super.onDestroy();
	}

}
