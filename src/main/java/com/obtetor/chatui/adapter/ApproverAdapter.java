/*
 * Shows Approver rows, each with an icon chosen by the item's type code and a display name. items
 * is the same list object passed to BaseListAdapter, so it is emptied and refilled in place rather
 * than replaced. allItems is a separate copy of the full set, kept for ApproverFilter.
 * createFilter and updateItems both replace the contents of both lists; createFilter also builds a
 * new ApproverFilter over the values.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import com.obtetor.applib.model.Approver;
import com.obtetor.chatui.R;
import com.obtetor.chatui.utils.UserDisplayUtils;

import java.util.ArrayList;
import java.util.List;

public class ApproverAdapter extends BaseListAdapter {
    private Context context;
    List<Approver> items;
    public List<Approver> allItems;
    public ApproverFilter filter;
    static final String TAG = ApproverAdapter.class.getSimpleName();
    boolean filtering;

    public ApproverAdapter(Context ctx, List<Approver> users) {
        super(ctx, users);
        this.context = ctx;
        this.items = users;
        // A separate copy, so clearing items does not clear it.
        allItems = new ArrayList<Approver>();
        allItems.addAll(users);
    }

    public Filter createFilter(List<Approver> values) {
        // values must not be items itself: clear would empty it first, and both lists would end up
        // empty.
        this.items.clear();
        this.items.addAll(values);
        notifyDataSetChanged();
        this.allItems.clear();
        this.allItems.addAll(values);
        filter = new ApproverFilter(this, values);
        return filter;
    }

    /**
     * 更新items
     * @param values
     */
    public void updateItems(List<Approver> values){

        this.items.clear();
        this.items.addAll(values);
        this.allItems.clear();
        this.allItems.addAll(values);
        notifyDataSetChanged();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // getItem is cast to Approver, so the base adapter must hold only Approver objects.
        Approver item = (Approver) getItem(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.row_organzation, parent, false);
        }
        ImageView avatar = ViewCache.findCachedView(convertView, R.id.avatar);
        TextView nameTextView = ViewCache.findCachedView(convertView, R.id.name);
        TextView header = ViewCache.findCachedView(convertView, R.id.header);
        header.setVisibility(View.VISIBLE);
        // Type "0" gets the class icon, "c" loads the user's avatar by user name, "g" gets the
        // copy icon, and a null or any other code gets the assess icon.
        if (item.getType() != null && item.getType().equals("0")) {
            avatar.setImageResource(R.drawable.ico_class);
            header.setVisibility(View.GONE);
        }else if (item.getType() != null && item.getType().equals("c")) {
            UserDisplayUtils.loadUserAvatar(context, item.getUserName(), avatar);
            header.setVisibility(View.GONE);
        } else if(item.getType() != null && item.getType().equals("g")){
            avatar.setImageResource(R.drawable.ico_copy);
            header.setVisibility(View.GONE);
        }else {
            header.setVisibility(View.GONE);
            avatar.setImageResource(R.drawable.ico_assess);
        }
        // TextUtils.isEmpty covers both null and "". For example, display name "" with user name
        // "li" shows "li".
        nameTextView.setText(TextUtils.isEmpty(item.getDisplayName()) ? item.getUserName() : item.getDisplayName());
        return convertView;
    }

    @Override
    public void notifyDataSetChanged() {
        super.notifyDataSetChanged();
    }

}
