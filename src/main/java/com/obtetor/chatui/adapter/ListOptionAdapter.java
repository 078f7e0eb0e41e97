/*
 * Binds RecordInfo titles into rows of a list layout. highlightCount starts at zero and has no
 * setter here, so only the first bind of position 0 in each adapter instance uses the selected
 * background.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.model.RecordInfo;
import com.obtetor.chatui.R;

import java.util.List;

/**
 * 记录列表适配器
 */
public class ListOptionAdapter extends BaseListAdapter {

    private Context context;
    private int highlightCount;

    public ListOptionAdapter(Context context, List list) {
        super(context, list);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.listview_list_class, parent, false);
        }

        TextView mRecordTitle = (TextView) convertView.findViewById(R.id.list_class_item);
        RelativeLayout mRecord = (RelativeLayout) convertView.findViewById(R.id.list_item_choice_select);
        RecordInfo recordInfo = (RecordInfo) getItem(position);
        mRecordTitle.setText(recordInfo.getTitle());
        // Later binds of position 0, and every other position, take the else branch and get a blue
        // title.
        if (highlightCount == 0 && position == 0) {
            mRecord.setBackgroundResource(R.drawable.mm_list_item_final_select);

            highlightCount++;
        } else {
            mRecordTitle.setTextColor(context.getResources().getColor(R.color.main_blue));
        }

        return convertView;
    }

}
