package com.obtetor.chatui.widget;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.obtetor.chatui.activity.AddContactActivity;
import com.obtetor.chatui.activity.NewGroupActivity;
import com.obtetor.chatui.activity.ScanBarCode;
import com.obtetor.chatui.utils.LogUtils;

/**
 * The title bar's "+" menu: new group, add contact, scan. An item opens its screen and is then
 * passed to the given listener (which closes the menu).
 */
public class AddMenuPopupWindow extends PopupWindow implements View.OnClickListener {
	private static final String[] TITLES = { "发起群聊", "添加朋友", "扫一扫" };
	private static final Class<?>[] SCREENS = { NewGroupActivity.class, AddContactActivity.class, ScanBarCode.class };

	private final Activity activity;
	private final View.OnClickListener listener;
	private final String tag;

	public AddMenuPopupWindow(Activity activity, View.OnClickListener listener, String tag) {
		super(activity);
		this.activity = activity;
		this.listener = listener;
		this.tag = tag;
		LinearLayout menu = new LinearLayout(activity);
		menu.setOrientation(LinearLayout.VERTICAL);
		menu.setBackgroundColor(0xEE333333);
		for (int i = 0; i < TITLES.length; i++) {
			TextView item = new TextView(activity);
			item.setText(TITLES[i]);
			item.setTextColor(Color.WHITE);
			item.setTextSize(16);
			item.setPadding(40, 30, 60, 30);
			item.setTag(i);
			item.setOnClickListener(this);
			menu.addView(item);
		}
		setContentView(menu);
		setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
		setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
		setFocusable(true);
		setOutsideTouchable(true);
		setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
	}

	@Override
	public void onClick(View v) {
		int index = (Integer) v.getTag();
		LogUtils.logInfo(tag, "menu: " + TITLES[index]);
		activity.startActivity(new Intent(activity, SCREENS[index]));
		listener.onClick(v);
	}
}
