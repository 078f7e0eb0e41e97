/*
 * Shows an image attachment screen: onCreate turns on full-screen mode on KitKat and later and
 * applies a blue status bar tint before it inflates the layout. The upload button handler passes
 * the shared AttachmentStore.uploadTarget to a new ImageUploader, which reports back through this
 * activity's ImageAttachCallback.
 */
package com.obtetor.chatui.activity;

import android.os.Build;
import android.os.Bundle;
import android.view.View;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.upload.AttachmentStore;
import com.obtetor.chatui.utils.upload.ImageLoadListener;
import com.obtetor.chatui.utils.upload.ImageUploader;

import java.util.ArrayList;
import java.util.List;

public class ImageAttachActivity extends BaseActivity {
	private int counter = 0;
	List selectedImages = new ArrayList();
	/**
	 * Built once when the field is initialised and passed to every upload call.
	 */
	ImageLoadListener uploadListener = new ImageAttachCallback(this);

	
	
	public void back(View view) {
		finish();
	}

	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
			AppUtils.setFullScreen(ImageAttachActivity.this, true);
		}
		SystemBarTint tintManager = new SystemBarTint(ImageAttachActivity.this);
		tintManager.setTintVisible(true);
		tintManager.setTintResource(R.color.normal_blue);
        setContentView(R.layout.activity_image_attachment);
    }
	
	
	public void upload(View view)
	{
		// A fresh uploader for each click; the target is read from the static store at click time.
		ImageUploader imageUploader = new ImageUploader();
		imageUploader.upload(this, AttachmentStore.uploadTarget, uploadListener);  
	}
}
