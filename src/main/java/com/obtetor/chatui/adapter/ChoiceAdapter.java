/*
 * Binds ItemInfo titles into rows of a list layout and gives the first row a selected background.
 * highlightCount counts how often that background was applied. setHighlightCount lets a caller
 * change it, and a value of zero makes the next bind of position 0 use the selected background
 * again.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.model.ItemInfo;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.LogUtils;

import java.util.List;

/**
 * 选择适配器
 *
 */
public class ChoiceAdapter extends BaseListAdapter {

    private Context context;
    private int highlightCount;

    public ChoiceAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    public void setHighlightCount(int highlightCount) {
        this.highlightCount = highlightCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_list_class, parent, false);
        }

        TextView mRecordTitle = (TextView) convertView.findViewById(R.id.list_class_item);
        RelativeLayout mRecord = (RelativeLayout) convertView.findViewById(R.id.list_item_choice_select);
        ItemInfo itemInfo = (ItemInfo) getItem(position);
        mRecordTitle.setText(itemInfo.getTitle());
        // Only a bind of position 0 while highlightCount is zero takes this branch. The increment
        // then sends later binds of position 0 to the else branch, which colours the title blue.
        if (highlightCount == 0 && position == 0) {
            LogUtils.logInfo("claasAdapter", "sfq-first:" + highlightCount);
            mRecord.setBackgroundResource(R.drawable.mm_list_item_final_select);

            highlightCount++;
        } else {
            mRecordTitle.setTextColor(context.getResources().getColor(R.color.main_blue));
        }


        return convertView;
    }

}
