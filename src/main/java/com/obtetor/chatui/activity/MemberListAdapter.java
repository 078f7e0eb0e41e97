/*
 * Feeds a chat room's member grid. After the member entries it adds two extra slots, one for
 * adding and one for removing members. The shared editMode flag decides what each row shows. Rows
 * reuse a view holder kept in the view's tag, and click listeners are attached to each row's
 * container view.
 */
package com.obtetor.chatui.activity;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.easemob.chat.EMChatManager;
import com.obtetor.chatui.utils.UserDisplayUtils;

import java.util.List;

class MemberListAdapter extends ArrayAdapter {

	private int itemLayout;
	private List items;
	/**
	 * Read by getView and by the member click listener. EditModeClickListener sets it to true and
	 * calls notifyDataSetChanged so the rows redraw.
	 */
	public boolean editMode;
	final ChatRoomDetailsActivity activity;
	
    public MemberListAdapter(ChatRoomDetailsActivity activity, Context context, int resource, List objects) {
        super(context, resource, objects);
        
        this.activity = activity;
        this.items = objects;
        this.itemLayout = resource;
        this.editMode = false;
    }
    
    @Override
    public int getCount() {
        // The two extra positions are the add and remove slots. With 3 members the count is 5:
        // position 3 is the add slot and position 4 is the remove slot.
        return super.getCount() + 2; // add two more items
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MemberViewHolder viewHolder;
        
        // A new row inflates the item layout and caches its three views in a holder. A recycled
        // row takes its holder from the tag, so every row this adapter inflates must carry a
        // holder.
        if (convertView == null) {
            viewHolder = new MemberViewHolder(this.activity);
            LayoutInflater inflater = LayoutInflater.from(getContext());
            convertView = inflater.inflate(itemLayout, null);
            viewHolder.avatar = (ImageView) convertView.findViewById(R.id.avatar);
            viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
            viewHolder.checkBox = (ImageView) convertView.findViewById(R.id.checkbox);
            convertView.setTag(viewHolder);
        }else {
            viewHolder = (MemberViewHolder) convertView.getTag();
        }
        // The container is not cached in the holder, so it is looked up on every call. The click
        // listeners are set on it.
        LinearLayout layout = (LinearLayout) convertView.findViewById(R.id.member_container);
        // 这里能看到定义的两个item
        if (position == getCount() - 1) {
            viewHolder.nameView.setText("");
            viewHolder.avatar.setImageResource(R.drawable.smiley_minus_btn);
            if (!this.activity.chatRoom.getOwner().equals(EMChatManager.getInstance().getCurrentUser())) {
                convertView.setVisibility(View.INVISIBLE);
            } else {
                if (this.editMode) {
                    convertView.setVisibility(View.INVISIBLE);
                } else {
                    convertView.setVisibility(View.VISIBLE);
                    convertView.findViewById(R.id.checkbox).setVisibility(View.INVISIBLE);
                }
                final String st10 = activity.getResources().getString(R.string.delete_group_sure);
                // 设置click事件
                layout.setOnClickListener(new EditModeClickListener(this,st10));
            }
        } else if (position == getCount() - 2) { // 添加群成员
            viewHolder.nameView.setText("");
            viewHolder.avatar.setImageResource(R.drawable.smiley_add_btn);
              if (!this.activity.chatRoom.getOwner().equals(EMChatManager.getInstance().getCurrentUser())) {
                  // 非群主，一直隐藏
                  convertView.setVisibility(View.INVISIBLE);
              }else{
                  if (editMode) {
                      convertView.setVisibility(View.INVISIBLE);
                  } else {
                      // 非删除模式下显示
                      convertView.setVisibility(View.VISIBLE);
                      convertView.findViewById(R.id.checkbox).setVisibility(View.INVISIBLE);
                  }
                  final String st9 = activity.getResources().getString(R.string.find_watch);
                  layout.setOnClickListener(new AddMemberClickListener(this,st9));
              }
          } else {
              // Member positions run from 0 to getCount minus 3, which are exactly the list's
              // entries, so getItem stays in range.
              final String username = (String) getItem(position);
              convertView.setVisibility(View.VISIBLE);
              // A recycled row may have been hidden while it served as an extra slot, so member
              // rows set their visibility back explicitly.
              layout.setVisibility(View.VISIBLE);
              viewHolder.nameView.setText(username);
              UserDisplayUtils.loadUserAvatar(getContext(), username, viewHolder.avatar);
              if (editMode) {
                  // 显示减人按钮
                  convertView.findViewById(R.id.checkbox).setVisibility(View.VISIBLE);
              } else {
                  convertView.findViewById(R.id.checkbox).setVisibility(View.INVISIBLE);
              }
              final String st10 = activity.getResources().getString(R.string.not_delete_myself);
              final String owner_can_not_delete = activity.getResources().getString(R.string.owner_can_not_delete);
              final String st13 = activity.getResources().getString(R.string.Delete_failed);
              final String st14 = activity.getResources().getString(R.string.being_deleted);// 删除中

              // The listener carries the not-delete-yourself message, which it shows when the
              // tapped member is the current user.
              layout.setOnClickListener( new MemberRemoveClickListener(this, username, st10));
            }
            return convertView;
        }
}
