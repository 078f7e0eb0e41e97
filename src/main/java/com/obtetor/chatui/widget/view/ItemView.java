/*
 * Row view that shows one Item: avatar, name, date, text, reply and like counts, a subject icon, a
 * type icon and images. onFinishInflate must run before setData, because setData writes to the
 * child views it looks up. setData fills those views and chooses between a single image, a grid of
 * images, or none. Clicking the single image opens ShowWebImageActivity with the first URL. The
 * remove button shows a confirmation dialog built with a ConfirmListener for this view.
 */
package com.obtetor.chatui.widget.view;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetor.applib.weibo.ImageGridAdapter;
import com.obtetor.applib.weibo.WrapHeightGridView;
import com.obtetor.chatui.R;
import com.obtetor.chatui.activity.ShowWebImageActivity;
import com.obtetor.chatui.utils.ImageAndCookieUtils;
import com.obtetor.chatui.widget.ActionSheetDialog;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ItemView extends LinearLayout implements View.OnClickListener {

	public ItemView(Context context) {
		super(context);
		this.context=context;
	}

	public ItemView(Context context, AttributeSet attr) {
		super(context, attr);
		this.context=context;
	}

	private ImageView avatarView;
	private TextView nameView;
	private TextView bodyView;
	private TextView replyCountView;
	private TextView likeCountView;
	private View divider;
	TextView dateView;
	TextView titleView;
	private ImageView typeIcon;
	private LinearLayout imageContainer;
	private WrapHeightGridView imageGrid;
	private ImageView singleImageView;
	private ImageView workTypeIcon;
	private LinearLayout actionBar;
	private LinearLayout removeButton;
	private ImageView likeIcon;
	Item item;
	private String[] imageUrls;
	private boolean liked;
	private int position;
	Context context;
	ActionSheetDialog dialog;

	Handler handler=new ItemHandler(this);

	/**
	 * A count of 3 shows "3"; zero or a negative count shows a fixed label instead.
	 */
	private String formatCount(int count) {
		return count > 0 ? "" + count : "赞";
	}

	/**
	 * Turns the exact work type string into an index into the icon array in setData, with 9
	 * meaning no icon. "Biology" gives 3 and so subject_biology, while any other spelling or case
	 * gives 9.
	 */
	private int getWorkTypeKey() {
		int key = 0;
		switch (item.getWorkType()) {
		case "Math":
			key = 1;
			break;
		case "Chinese":
			key = 0;
			break;
		case "English":
			key = 2;
			break;
		case "Chemistry":
			key = 4;
			break;
		case "Biology":
			key = 3;
			break;
		case "Physics":
			key = 6;
			break;
		case "Historical":
			key = 5;
			break;
		case "Political":
			key = 7;
			break;
		case "Other":
			key = 8;
			break;
		default:
			key = 9;
			break;
		}
		return key;
	}

	private void setLikeState(boolean liked) {
		if (liked){
			likeIcon.setImageResource(R.drawable.ic_like_yes);
			likeCountView.setTextColor(getContext().getResources().getColor(R.color.move_text));
		}else{
			likeIcon.setImageResource(R.drawable.ic_like_no);
			likeCountView.setTextColor(getContext().getResources().getColor(R.color.text_888));
		}
	}

	@Override
	public void onClick(View view){
		switch (view.getId()) {
		case R.id.singleImage:
			// This view is shown only when setData found exactly one URL, so index 0 is that URL;
			// it is sent as a single string under image_urls.
			String imgUrl = imageUrls[0];
			Intent intent=new Intent();
			intent.putExtra("image_urls", imgUrl);
			intent.putExtra("position", 0);
			intent.setClass(getContext(), ShowWebImageActivity.class);
			getContext().startActivity(intent);
			break;
		case R.id.removeButton:
			// A new dialog is built on each click; the field holds only the latest one.
			dialog=new ActionSheetDialog(context, R.style.CustomDialog, "移除提示", "确定移除？移除后将不会再看到该条动态", context.getString(R.string.cancel_btn), context.getString(R.string.ok_btn), new ConfirmListener(this));
			dialog.show();
		default:
			break;
		}
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		avatarView = findViewById(R.id.avatar);
		nameView = findViewById(R.id.name);
		dateView = findViewById(R.id.date);
		bodyView = findViewById(R.id.content);
		imageContainer = findViewById(R.id.image_container);
		typeIcon = findViewById(R.id.typeIcon);
		imageGrid = findViewById(R.id.gridview);
		singleImageView = findViewById(R.id.singleImage);
		titleView = findViewById(R.id.title);
		divider = findViewById(R.id.divider);
		workTypeIcon = findViewById(R.id.workTypeIcon);

		actionBar = findViewById(R.id.actionBar);
		// These are searched only inside actionBar, so they must be its descendants in the layout.
		likeCountView = actionBar.findViewById(R.id.likeCountView);
		likeIcon = actionBar.findViewById(R.id.likeIcon);
		replyCountView = actionBar.findViewById(R.id.replyCountView);
		removeButton = actionBar.findViewById(R.id.removeButton);

		removeButton.setOnClickListener(this);
		singleImageView.setOnClickListener(this);
	}

	public void setData(Item data) {
		item = data;
		// Order matches getWorkTypeKey: 0 Chinese, 1 Math, 2 English, 3 Biology, 4 Chemistry, 5
		// Historical, 6 Physics, 7 Political, 8 Other. With nine entries, key 9 must never be used
		// as an index.
		int[] workTypeIcons = {
				R.drawable.subject_chinese, R.drawable.subject_math, R.drawable.subject_english,
				R.drawable.subject_biology, R.drawable.subject_chemistry, R.drawable.subject_history,
				R.drawable.subject_physics, R.drawable.subject_political, R.drawable.subject_other
		};
		int key = getWorkTypeKey();
		if (key!=9) {
			workTypeIcon.setVisibility(View.VISIBLE);
			workTypeIcon.setImageResource(workTypeIcons[key]);
		}else{
			workTypeIcon.setVisibility(View.GONE);
		}

		ImageLoader.getInstance().displayImage(item.getAvatarUrl(), avatarView, ImageAndCookieUtils.getDisplayOptions());
		nameView.setText(item.getName());
		dateView.setText(item.getDate());
		bodyView.setText(item.getContent());

		// The runnable runs later on the UI thread, after setData has returned.
		dateView.post(new ItemRunnable(this));

		if (item.getReplyCount() > 0) {
			replyCountView.setVisibility(VISIBLE);
			replyCountView.setText("" + item.getReplyCount());
		} else {
			replyCountView.setVisibility(GONE);
		}

		likeCountView.setText(formatCount(item.getLikeCount()));
		liked = item.isLiked();
		setLikeState(liked);


		// Any other type leaves typeIcon with the image it already had.
		if (item.getType().equals("通知")) {
			typeIcon.setImageResource(R.drawable.dynamic_type_notice);
		} else if (item.getType().equals("作业")) {
			typeIcon.setImageResource(R.drawable.dynamic_type_homework);
		}
		imageUrls = item.getImageUrls();
		// Null or empty hides both image views. Two or more URLs get a new grid adapter on each
		// call, and exactly one is loaded into singleImageView.
		if (imageUrls == null || imageUrls.length == 0) {
			singleImageView.setVisibility(GONE);
			imageGrid.setVisibility(GONE);
		} else if (imageUrls.length > 1) {
			imageGrid.setVisibility(VISIBLE);
			singleImageView.setVisibility(GONE);
			ImageGridAdapter imageAdapter = new ImageGridAdapter(getContext(), imageUrls);
			imageGrid.setAdapter(imageAdapter);
		} else {
			singleImageView.setVisibility(VISIBLE);
			singleImageView.setOnClickListener(this);
			imageGrid.setVisibility(GONE);
			ImageLoader.getInstance().displayImage(imageUrls[0], singleImageView,ImageAndCookieUtils .getDisplayOptions());
		}
	}

	public void setPosition(int i) {
		position = i;
	}
}
