package com.obtetor.chatui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;

import com.obtetor.chatui.domain.User;

class ContactChildClickListener implements ExpandableListView.OnChildClickListener {
    final SunContactFragment fragment;

    ContactChildClickListener(SunContactFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // The tapped contact's details open, under the same extras as elsewhere: the username as
        // "username", the title as "userId".
        User user = (User) fragment.adapter.getChild(groupPosition, childPosition);
        Intent intent = new Intent(fragment.getActivity(), UserInfoActivity.class);
        intent.putExtra("username", user.getUsername());
        intent.putExtra("userId", user.getTitle());
        fragment.startActivity(intent);
        return true;
    }
}
