/*
 * Shows a fixed header row at position 0 above the PostItem list, with each later row at position
 * p bound to item p - 1. Header and item rows both inflate row_contact. Item rows cache their
 * views in a HeaderViewHolder stored as the view tag. They show the item's creator, plus a section
 * label taken from its id when that id starts a new run.
 */
package com.obtetor.chatui.adapter;

import com.obtetor.chatui.R;
import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.chatui.domain.PostItem;

import java.util.List;

public class HeaderArrayAdapter extends ArrayAdapter {
    private static final String LOG_TAG = HeaderArrayAdapter.class.getSimpleName();
    private LayoutInflater inflater;
    private String headerTitle;
    private String subtitle;

    public HeaderArrayAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);
        this.inflater = LayoutInflater.from(context);
        this.headerTitle = context.getResources().getString(R.string.create_group_header_title);
        this.subtitle = context.getResources().getString(R.string.dynamic_header_subtitle);
    }

    @Override
    public int getCount() {
        // One extra row for the header, so an empty list still shows one row.
        return super.getCount() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Maps position 0 to type 0, 1 to 1, 2 to 2 and every later position to 3;
        // getViewTypeCount returns 4 to cover these, so only type-0 views come back as convertView
        // in the header branch.
        int i=1;
        if (position == 0)
            i = 0;
        else if (position == i)
            i = 1;
        else if (position == 2)
            i = 2;
        else
            i = 3;

        return i;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            if (convertView == null)
                convertView = this.inflater.inflate(R.layout.row_contact, null);

            ((ImageView)convertView.findViewById(R.id.avatar)).setImageResource(R.drawable.create_group_header_icon);
            ((TextView)convertView.findViewById(R.id.name)).setText(this.headerTitle);
        }
        else{
            HeaderViewHolder viewHolder;
            if (convertView == null) {
                viewHolder = new HeaderViewHolder();
                convertView = inflater.inflate(R.layout.row_contact, null);
                viewHolder.icon = (ImageView)convertView.findViewById(R.id.avatar);
                viewHolder.title = (TextView)convertView.findViewById(R.id.unread_msg_number);
                viewHolder.content = (TextView)convertView.findViewById(R.id.name);
                viewHolder.headerView = ((TextView)convertView.findViewById(R.id.header));
                viewHolder.extraView = ((TextView)convertView.findViewById(R.id.footder));
                convertView.setTag(viewHolder);
            }
            else{
                viewHolder = (HeaderViewHolder)convertView.getTag();
            }

            // Item rows are shifted by one for the header: position 1 reads item 0.
            String headerStr = ((PostItem)getItem(position - 1)).getId();

            Log.v(LOG_TAG, "sfq-debug-header:" + headerStr);
            // the section header is shown only where it differs from the previous item's
            if ((position != 1) && ((headerStr == null) || (headerStr.equals(((PostItem)getItem(position - 2)).getId()))))
                viewHolder.headerView.setVisibility(View.GONE);
            else if(TextUtils.isEmpty(headerStr))
                viewHolder.headerView.setVisibility(View.GONE);
            else{
                viewHolder.headerView.setVisibility(View.VISIBLE);
                viewHolder.headerView.setText(headerStr);
            }

            viewHolder.content.setText(((PostItem)getItem(position - 1)).getCreator());
            viewHolder.icon.setImageResource(R.drawable.groups_icon);
        }

        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 4;
    }
}
