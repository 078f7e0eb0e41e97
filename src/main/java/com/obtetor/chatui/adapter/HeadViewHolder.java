/*
 * Plain holder for the head row at position 0 of AssessListAdapter; it binds nothing and only
 * labels itself in toString.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

public class HeadViewHolder extends RecyclerView.ViewHolder {
    public HeadViewHolder(View itemView){
        super(itemView);
    }
    @Override
    public String toString() {
        return super.toString() + "Head View";
    }
}
