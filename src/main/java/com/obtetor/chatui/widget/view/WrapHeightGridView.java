package com.obtetor.chatui.widget.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The applib GridView as tall as all its rows, under the name the layouts and screens use.
 */
public class WrapHeightGridView extends com.obtetor.applib.weibo.WrapHeightGridView {
	public WrapHeightGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}
}
