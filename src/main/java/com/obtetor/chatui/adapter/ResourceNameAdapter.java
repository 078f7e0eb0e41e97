/*
 * Shows images whose list items are drawable resource names. Each name is looked up in the app's
 * own package on every bind.
 */
package com.obtetor.chatui.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;

import com.obtetor.chatui.R;

import java.util.List;

/**
 * 资源名称适配器
 */
public class ResourceNameAdapter extends ArrayAdapter {

    public ResourceNameAdapter(Context context, int resourceId, List objects) {
        super(context, resourceId, objects);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_expressiongv, null);
        }
        // getIdentifier returns 0 when no drawable has the given name, so each list item must name
        // a drawable in this package.
        ImageView iv = (ImageView) convertView.findViewById(R.id.iv_expression);
        String resName = (String) getItem(position);
        iv.setImageResource(getContext().getResources()
                .getIdentifier(resName, "drawable", getContext().getPackageName()));
        return convertView;
    }

}
