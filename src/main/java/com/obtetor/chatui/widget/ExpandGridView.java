/*
 * Makes a GridView show all of its rows when it sits inside a scrolling parent such as a ListView,
 * by measuring it against a very large AT_MOST height instead of the parent's limit.
 */
package com.obtetor.chatui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.GridView;

/**
 * 此控件在onMeasure方法中重新设定控件的高度，
 * 使GridView嵌套在ListView等滚动控件中时能完整显示
 */
public class ExpandGridView extends GridView {

    public ExpandGridView(Context paramContext, AttributeSet paramAttributeSet) {
        super(paramContext, paramAttributeSet);
    }

    public ExpandGridView(Context paramContext) {
        super(paramContext);
    }

    /**
     * 设置不滚动
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // Integer.MAX_VALUE >> 2 is the largest size that fits in a MeasureSpec's size bits,
        // because the top two bits hold the mode.
        int expandSpec = View.MeasureSpec.makeMeasureSpec(
                Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, expandSpec);
    }

}
