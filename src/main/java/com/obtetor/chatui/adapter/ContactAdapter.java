/*
 * Shows contacts with pinyin section headers, a fast-scroll section index and a few fixed entry
 * rows, which are recognised by reserved usernames. contacts is the list handed to the superclass,
 * and contactsCopy is the full snapshot that ContactFilter searches. notifyDataSetChanged
 * refreshes the snapshot from contacts, except while the filter has set the filtering flag.
 * getSections must run before getPositionForSection or getSectionForPosition, because it builds
 * the two maps they read.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.SectionIndexer;
import android.widget.TextView;

import com.obtetor.chatui.ChatHelper;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.CommonUtils;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.easemob.util.EMLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 联系人适配器
 *
 */
public class ContactAdapter extends ArrayAdapter implements SectionIndexer {

    /**
     * Set by ContactFilter only around its own notifyDataSetChanged call, so a filtered result
     * does not overwrite contactsCopy.
     */
    boolean filtering;
    /**
     * Holds every contact. Filtering reads from here and writes its matches into contacts.
     */
    List contactsCopy;
    public List contacts;
    private ContactFilter contactFilter;
    private LayoutInflater inflater;
    private SparseIntArray positionsOfSections;
    private SparseIntArray sectionsOfPositions;
    List sectionHeaders;
    private int layoutRes;


    public ContactAdapter(Context context, int resource, List objects) {
        super(context, resource, objects);

        layoutRes = resource;
        // contacts and the superclass are given the same list, so the filter's in-place edits
        // change what the adapter shows.
        contacts = objects;
        contactsCopy = new ArrayList();
        contactsCopy.addAll(objects);

        inflater = LayoutInflater.from(context);
    }

    public User getUser(int position) {
        return (User) super.getItem(position);
    }

    @Override
    public int getCount() {
        return super.getCount();
    }

    @Override
    public Filter getFilter() {
        // Created once and kept, so the filter holds on to the list it was given on first use.
        if (contactFilter == null) {
            contactFilter = new ContactFilter(this, contacts);
        }
        return contactFilter;
    }

    @Override
    public Object getItem(int i) {
        return getUser(i);
    }

    @Override
    public int getItemViewType(int position) {

        User user = getUser(position);
        String userId = getContext().getString(R.string.header_apply_friend);
        String roster = "item_new_friends";
        String group = "item_groups";
        String chatRoom = "item_chatroom";
        String robot = "item_robots";
        // A null user or a reserved username gives type 0. Any other user gives type 1, matching
        // the two types declared in getViewTypeCount.
        if (user != null && !user.getUsername().equals(userId) && !user.getUsername().equals(roster)
                && !user.getUsername().equals(group) && !user.getUsername().equals(chatRoom)
                && !user.getUsername().equals(robot)) {
            return 1;
        }

        return 0;
    }

    @Override
    public int getPositionForSection(int section) {
        // SparseIntArray.get returns 0 for a key it lacks, so a section or position that
        // getSections did not record maps to 0.
        return positionsOfSections.get(section);
    }

    @Override
    public int getSectionForPosition(int position) {
        return sectionsOfPositions.get(position);
    }

    @Override
    public Object[] getSections() {
        // Both maps are rebuilt from scratch on each call, so they follow the current and possibly
        // filtered contacts.
        positionsOfSections = new SparseIntArray();
        sectionsOfPositions = new SparseIntArray();
        int count = getCount();
        sectionHeaders = new ArrayList();
        sectionHeaders.add(getContext().getString(R.string.search_header));
        // Position 0 always belongs to the search section, and users are read from position 1 on.
        positionsOfSections.put(0, 0);
        sectionsOfPositions.put(0, 0);
        // Example: pinyins A, A, B at positions 1 to 3 give headers [search, A, B], section starts
        // {0:0, 1:1, 2:3} and position sections {0:0, 1:1, 2:1, 3:2}.
        for (int i = 1; i < count; i++) {

            String letter = getUser(i).getPinyin();
            EMLog.d("ContactAdapter", "contactadapter getsection getHeader:" + letter + " name:" + getUser(i).getUsername());

            // A section opens only when the letter differs from the last header. Equal letters
            // that are split by a different letter therefore open two separate sections.
            int section = sectionHeaders.size() - 1;
            // 如果前一个字母与获取的字母首字母不一样。说明他们不是同一组
            if (sectionHeaders.get(section) != null && !sectionHeaders.get(section).equals(letter)) {
                //添加组
                sectionHeaders.add(letter);
                section++;
                //记录新开始的位置
                positionsOfSections.put(section, i);

            }
            //记录位置所在的组
            sectionsOfPositions.put(i, section);
        }
        String[] sections = new String[sectionHeaders.size()];
        sectionHeaders.toArray(sections);
        return sections;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ContactViewHolder holder;
        if (convertView == null) {
            holder = new ContactViewHolder();
            convertView = inflater.inflate(layoutRes, null);
            holder.avatarView = (ImageView) convertView.findViewById(R.id.avatar);
            holder.unreadView = (TextView) convertView.findViewById(R.id.unread_msg_number);
            holder.nameView = (TextView) convertView.findViewById(R.id.name);
            holder.headerView = (TextView) convertView.findViewById(R.id.header);
            //显示组名内容的textView
            holder.tagView = (TextView) convertView.findViewById(R.id.group_name);
            // The holder is stored as the view's tag, so a recycled view skips the findViewById
            // lookups.
            convertView.setTag(holder);
        } else {
            holder = (ContactViewHolder) convertView.getTag();
        }

        User user = getUser(position);
        if (null == user) {
            return null;
        }
        Log.d("ContactAdapter", "" + position);

        String username = user.getUsername();

        String header = user.getPinyin();

        // 获取名称的拼音首字母如果和之前一个名称的首字母一样，那么不显示。
        if (position != 0 && (header == null || header.equals(getUser(position - 1).getPinyin()))) {
            holder.headerView.setVisibility(View.GONE);
        } else {
            // This branch is reached for position 0 or for a letter that differs from the previous
            // row's letter. It shows the header unless the letter is empty.
            if (TextUtils.isEmpty(header)) {
                holder.headerView.setVisibility(View.GONE);
            } else {
                holder.headerView.setVisibility(View.VISIBLE);
                holder.headerView.setText(header);
            }
        }

        // Reserved usernames select fixed rows. The new-friends row shows its level as a count,
        // and the groups row shows its tag only when the helper's group map is non-empty.
        if (username.equals("item_new_friends")) {
            holder.nameView.setText(getContext().getResources().getString(R.string.new_frds));
            holder.avatarView.setImageResource(R.drawable.ease_new_friends_icon);
            if (user.getLevel() > 0) {
                // 显示邀请的数字
                holder.unreadView.setVisibility(View.VISIBLE);
                holder.unreadView.setText(user.getLevel()+"");
            } else {
                holder.unreadView.setVisibility(View.INVISIBLE);
            }

            List applyList = new ArrayList<>();
            Map friendMap = ((ChatHelper) ChatHelper.getInstance()).getCustomGroupMap();
            for (Map.Entry entry : (Set<Map.Entry>) friendMap.entrySet()) {
                applyList.add(entry.getValue());
            }
        } else if (username.equals("item_groups")) {
            //组列表控件
            holder.nameView.setText(getContext().getResources().getString(R.string.group_chat));
            holder.unreadView.setVisibility(View.INVISIBLE);
            holder.avatarView.setImageResource(R.drawable.groups_icon);
            //获取存储的群聊列表
            Map groupList = ((ChatHelper) ChatHelper.getInstance()).getGroupMap();
            holder.tagView.setVisibility(View.GONE);
            if (groupList.size() > 0) {
                holder.tagView.setVisibility(View.VISIBLE);
            } else {
                holder.tagView.setVisibility(View.GONE);
            }
            holder.tagView.setText(getContext().getResources().getString(R.string.header_apply_friend));
        } else if (username.equals(getContext().getResources().getString(R.string.header_apply_friend))) {
            String displayName = null;
            // The company is used as the display name. The nickname is used instead when
            // CommonUtils.isEmpty2 is true for the company.
            if (CommonUtils.isEmpty2(user.getCompany())){
                displayName = user.getNick();
            }else {
                displayName = user.getCompany();
            }

            Log.v("ContactAdapter", "display:" + displayName);
            holder.nameView.setText(displayName);
            holder.avatarView.setImageResource(R.drawable.ic_group);
        } else {
            String displayName = null;
            if (CommonUtils.isEmpty2(user.getCompany())){
                displayName = user.getNick();
            }else {
                displayName = user.getCompany();
            }

            Log.v("ContactAdapter", "display:" + displayName);
            holder.nameView.setText(displayName);
            UserDisplayUtils.loadUserAvatar(getContext(), username, holder.avatarView);
            // These null checks let a caller-chosen layoutRes leave out the unread or tag view.
            if (holder.unreadView != null) {
                holder.unreadView.setVisibility(View.INVISIBLE);
            }
            if (holder.tagView != null) {
                holder.tagView.setVisibility(View.GONE);
            }
        }
        return convertView;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
        // Outside a filter pass, the snapshot is replaced from contacts, so later searches see
        // contacts that were added or removed.
        if (!filtering) {
            contactsCopy.clear();
            contactsCopy.addAll(contacts);
        }

    }

}
