package com.obtetor.chatui.activity;

import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.provider.MediaStore.Images.Media;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.Toast;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.database.ActivityStack;
import com.obtetor.chatui.utils.upload.AttachmentStore;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.widget.photoview.ImageAttachmentLayout;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.ImageScaleType;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;

public class SelectPictureActivity extends BaseActivity {

	private GridView imageGrid;
	PictureGridAdapter gridAdapter;

	Context context;
	ImageLoader imageLoader;

	DisplayImageOptions displayOptions;
	private ContentResolver contentResolver;
	Button confirmButton;
	Button countButton;

	ListView folderList;

	private FolderListAdapter folderAdapter;

	private PictureFolder allFolder;

	PictureFolder currentFolder;

	private String divId;

	/**
	 * Maps a directory path to its index in folders while images load, and is set to null once
	 * loading ends.
	 */
	private HashMap folderIndexMap = new HashMap();
	ArrayList folders = new ArrayList();
	ArrayList selectedPictures = new ArrayList();
	private Button albumButton;
	private String cameraPath = null;
	
	boolean clipPicture = false;
	boolean scanMode = false;
	private boolean fromAssess = false;
	/**
	 * Static and overwritten from the intent on every launch, so the last launch's limit applies
	 * to every instance.
	 */
	static int maxNum = 6; 
	
	private void showFolderList() {
		// Slides the list up from one full height below its position to its place over 200 ms;
		// hideFolderList runs the reverse.
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 1, Animation.RELATIVE_TO_SELF, 0);
		animation.setDuration(200);
		folderList.startAnimation(animation);
	}

	final void hideFolderList() {
		TranslateAnimation animation = new TranslateAnimation(
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 0,
				Animation.RELATIVE_TO_SELF, 0, Animation.RELATIVE_TO_SELF, 1);
		animation.setDuration(200);
		folderList.startAnimation(animation);
		// SelectPictureAnimationListener is given this activity and handles what happens when the
		// slide-out ends.
		animation.setAnimationListener(new SelectPictureAnimationListener(this));
	}

	private void initViews() {
		// The all-pictures folder is always first in folders, and it is also the folder shown at
		// start.
		allFolder = new PictureFolder(this);
		allFolder.setDirPath("/所有图片");
		currentFolder = allFolder;
		folders.add(allFolder);
		countButton = (Button)findViewById(R.id.select_pic_count);
		albumButton = (Button)findViewById(R.id.take_pic);
		// Clip and scan modes each take one camera shot, so the counter and camera button are
		// hidden.
		if(clipPicture || scanMode){
			countButton.setVisibility(View.GONE);
			albumButton.setVisibility(View.GONE);
		}else{
			countButton.setVisibility(View.VISIBLE);
			albumButton.setVisibility(View.VISIBLE);
		}
		confirmButton = (Button)findViewById(R.id.select_pic_okButton);
		countButton.setText("0/" + maxNum);

		imageGrid = (GridView) findViewById(R.id.picGridView);
		gridAdapter = new PictureGridAdapter(this);
		imageGrid.setAdapter(gridAdapter);
		imageGrid.setOnItemClickListener(new SelectPictureItemClickListener(this));
		folderList = (ListView) findViewById(R.id.folderListView);
		folderAdapter = new FolderListAdapter(this);
		folderList.setAdapter(folderAdapter);
		folderList
				.setOnItemClickListener(new SelectFolderItemClickListener(this));

		loadImages();

	}

	/**
	 * The query sorts by date_added descending, so each folder's first image, used as its cover,
	 * is its newest one. Every path goes into the all-pictures folder. Only paths with a parent
	 * directory also go into a directory folder.
	 */
	private void loadImages() {
		Cursor cursor = contentResolver.query(Media.EXTERNAL_CONTENT_URI,
				new String[] { Media.DATA }, "", null, "date_added DESC");

		if (cursor.moveToFirst()) {

			int dataIndex = cursor.getColumnIndex(Media.DATA);

			do {
				String path = cursor.getString(dataIndex);

				allFolder.pictures.add(new PictureItem(this, path));

				File parent = new File(path).getParentFile();
				if(parent == null){
					continue;
				}
				String parentPath = parent.getAbsolutePath();
				PictureFolder folder;

				if (!folderIndexMap.containsKey(parentPath)) {
					folder = new PictureFolder(this);
					folder.setDirPath(parentPath);
					folder.setCoverPath(path);
					folders.add(folder);
					// The index is read after the add, so it is the folder's position at the end
					// of the list.
					folderIndexMap.put(parentPath, folders.indexOf(folder));
				} else {
					folder = (PictureFolder) folders.get((Integer) folderIndexMap
							.get(parentPath));
				}
				folder.pictures.add(new PictureItem(this, path));
			} while (cursor.moveToNext());
		}

		cursor.close();

		// The map is dropped after one pass, so loadImages can run only once per activity.
		folderIndexMap = null;
	}

	/**
	 * Checks the limit before the camera opens. For example, with maxNum 6 and 6 already selected,
	 * 6 + 1 > 6 shows the limit toast and the camera is not started.
	 */
	protected void onNotify() {
		if (selectedPictures.size() + 1 > maxNum) {
			Toast.makeText(context, "最多选择" + maxNum + "张", Toast.LENGTH_SHORT)
					.show();
		} else {
			// 调用系统相机
			Intent cameraIntent = new Intent(
					MediaStore.ACTION_IMAGE_CAPTURE);
			cameraIntent.putExtra(MediaStore.EXTRA_OUTPUT,
					createPhotoUri());
			// onActivityResult does not check the request code; any OK result with a stored
			// cameraPath is treated as a camera shot.
			startActivityForResult(cameraIntent, 520);
		}
	}

	/**
	 * Returns null when the folder under the public Pictures directory cannot be created. On
	 * success, it records the absolute path in cameraPath before returning the file URI, because
	 * the camera result carries no path of its own. Names use a second-resolution timestamp, so
	 * two shots in the same second get the same name.
	 */
	protected Uri createPhotoUri() {
		Uri photoUri = null;
		File mediaStorageDir = new File(Environment.getExternalStoragePublicDirectory(
				Environment.DIRECTORY_PICTURES), "Night");

		// Create the storage directory if it does not exist
		if (! mediaStorageDir.exists()){
			if (! mediaStorageDir.mkdirs()){
				Log.d("MyCameraApp", "failed to create directory");
				return null;
			}
		}

		// Create a media file name
		String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
		File mediaFile = new File(mediaStorageDir.getPath() + File.separator +
		        "IMG_"+ timeStamp + ".jpg");
		cameraPath = mediaFile.getAbsolutePath();
		photoUri = Uri.fromFile(mediaFile);
		return photoUri;
	}

	public void back(View v){
		finish();
	}
	/**
	 * Returns the paths under "intent_selected_picture" together with the caller's divId. In
	 * fromAssess mode it first adds each path to AttachmentStore and refreshes the static
	 * attachment adapter.
	 */
	public void ok(View v){
		Intent data = new Intent();
		data.putExtra("divId", divId);
		data.putExtra("intent_selected_picture", selectedPictures);
		LogUtils.logDebug("","selected Size before :" + selectedPictures.size());
		BitmapFactory.Options options = new BitmapFactory.Options();
		if(fromAssess){
			for(int i = 0 ; i<selectedPictures.size() ; i++){
				AttachmentStore.addImage("file://"+selectedPictures.get(i));
			};
			ImageAttachmentLayout.adapter.notifyDataSetChanged();
		}
		
		setResult(RESULT_OK, data);
		finish();
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		// Requires both an OK result and a path recorded by createPhotoUri; a cancelled shot
		// leaves the picker open.
		if (resultCode == RESULT_OK) {
			if (cameraPath != null) {
				if(clipPicture){
					Intent intent = new Intent();
					intent.putExtra("ClipPic", cameraPath);
					intent.setClass(this, ClipPictureActivity.class);
					ObtetorApplication.enabled = true;
					startActivity(intent);
					finish();
				}else{
					if(scanMode){
						Intent intent = new Intent();
						intent.putExtra("scan_take_photo", cameraPath);
						setResult(RESULT_OK , intent);
						finish();
					}else{
						// In normal mode the shot is added to the current selection and returned
						// at once, with the same extras as ok().
						selectedPictures.add(cameraPath);
						if(fromAssess){
							AttachmentStore.addImage("file://"+cameraPath);
						}
						Intent data1 = new Intent();
						data1.putExtra("divId", divId);
						data1.putExtra("intent_selected_picture", selectedPictures);
						setResult(RESULT_OK, data1);
						finish();
					}
				}

			}
		}
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// cameraPath is saved because the activity may be recreated while the camera is in front;
		// onCreate restores it before the result arrives.
		outState.putString("cameraPath", cameraPath);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		if (savedInstanceState != null) {
			cameraPath = savedInstanceState.getString("cameraPath");
		}
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.obtetor_picture_select);
		if (Build.VERSION.SDK_INT >= 19) {
		    AppUtils.setFullScreen(this, true); 
		}
		 SystemBarTint tintManager = new SystemBarTint(this);
		 tintManager.setTintVisible(true);
		 tintManager.setTintResource(R.color.base_header_color_normal);
		 
		// The check keeps the activity from being registered in ActivityStack twice.
		if (!ActivityStack.activities.contains(this)) {
			ActivityStack.register(this);
		}
		maxNum = getIntent().getIntExtra("intent_max_num", 6);
		context = this;

		contentResolver = getContentResolver();
		imageLoader = ImageLoader.getInstance();

		// RGB_565 uses two bytes per pixel, half of ARGB_8888, which keeps many thumbnails in the
		// memory cache.
		displayOptions = new DisplayImageOptions.Builder()
				.showImageOnLoading(R.drawable.picture_loading)
				.showImageForEmptyUri(R.drawable.defaulthead)
				.showImageOnFail(R.drawable.defaulthead).cacheInMemory(true)
				.cacheOnDisk(true).considerExifParams(true)
				.imageScaleType(ImageScaleType.EXACTLY)
				.bitmapConfig(Bitmap.Config.RGB_565).build();

		// These mode flags are read before initViews, which uses clipPicture and scanMode to hide
		// the counter and the camera button.
		clipPicture = getIntent().getBooleanExtra("isClipPic", false);
		scanMode = getIntent().getBooleanExtra("isScan", false);
		divId = getIntent().getStringExtra("divId");
		fromAssess = getIntent().getBooleanExtra("fromAssess", false);
		initViews();
	}

	/**
	 * Toggles the folder list. Showing sets it visible before the slide-in and refreshes its
	 * adapter, while hiding only starts the slide-out.
	 */
	public void select(View v) {
		if (folderList.getVisibility() == View.VISIBLE) {
			hideFolderList();
		} else {
			folderList.setVisibility(View.VISIBLE);
			showFolderList();
			folderAdapter.notifyDataSetChanged();
		}
	}
}
