/*
 * Lists chat rooms behind two fixed rows: position 0 is a search bar, position 1 a header, and
 * each later position shows the room two places earlier in the backing list. getCount adds those
 * two rows to the list size. getItemViewType sorts positions into three types, so a recycled view
 * only returns to a row with the same layout. Text typed in the search bar runs this adapter's
 * filter through SearchTextWatcher, and ClearTextListener empties the box.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.easemob.chat.EMChatRoom;

import java.util.List;

/**
 * 聊天室
 *
 */
public class ChatRoomAdapter extends ArrayAdapter {

    private LayoutInflater inflater;
    private String headerText;

    public ChatRoomAdapter(Context context, int resource,
                           List objects) {
        super(context, resource, objects);
        // The inflater and the header text are read once here, so each getView call reuses them
        // instead of looking them up again.
        inflater = LayoutInflater.from(context);
        headerText = context.getResources().getString(R.string.chat_room_header);
    }

    @Override
    public int getItemViewType(int position) {
        if (position == 0) {
            return 0;
        } else if (position == 1) {
            return 1;
        }
        return 2;
    }

    @Override
    public int getViewTypeCount() {
        return 3;
    }

    @Override
    public int getCount() {
        // Example: three rooms give a count of 5, and positions 2 to 4 map to list items 0 to 2.
        return super.getCount() + 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (getItemViewType(position) == 0) {
            // 搜索条目
            if (convertView == null) {
                convertView = inflater
                        .inflate(R.layout.search_bar_with_padding, null);
                EditText query = (EditText) convertView.findViewById(R.id.query);
                ImageButton clearSearch = (ImageButton) convertView
                        .findViewById(R.id.search_clear);
                // Typing filters this adapter, and the clear button empties the query. Both are
                // set once, on the new row, since the list hands this row back on each rebind.
                query.addTextChangedListener(new SearchTextWatcher(this, clearSearch));
                clearSearch.setOnClickListener(new ClearTextListener(this, query));
            }

        } else if (getItemViewType(position) == 1) {
            // 标题条目
            if (convertView == null) {
                convertView = inflater.inflate(R.layout.header_item_group, null);
            }
            // The header row's icon, text and visible header are set on every bind, whether the
            // view is new or recycled.
            ImageView imageView = (ImageView) convertView.findViewById(R.id.avatar);
            imageView.setImageResource(R.drawable.em_groups_icon);
            TextView textView = (TextView) convertView.findViewById(R.id.name);
            textView.setText(headerText);
            TextView headerView = (TextView) convertView.findViewById(R.id.header);
            headerView.setVisibility(View.VISIBLE);

        } else {
            // 正常条目
            if (convertView == null) {
                // Room rows take the two fixed rows off the position before asking the list for
                // the room, so position 2 reads item 0.
                convertView = inflater
                        .inflate(R.layout.item_chat_room, null);
            }
            ((TextView) convertView.findViewById(R.id.name)).setText(((EMChatRoom) getItem(position - 2)).getName());
        }

        return convertView;
    }

}
