/*
 * Caches the child views of one assessment record row so the adapter can bind them without
 * repeated lookups. It also holds the ActionSheetDialog that SubmitClickListener opens for this
 * row, so that DeleteDialogListener can dismiss that same dialog.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.ActionSheetDialog;

public class AssessViewHolder extends RecyclerView.ViewHolder {
    public TextView titleView;
    public TextView dateView;
    public TextView statusView;
    public ImageView statusIcon;
    public Button buttonOne;
    public Button buttonTwo;
    Button buttonThree;
    public Button buttonFour;
    private RelativeLayout layout;
    ActionSheetDialog dialog;

    public AssessViewHolder(View itemView) {
        super(itemView);
        // buttonOne is found by R.id.avatar, buttonTwo by btn_item_intro, buttonThree by
        // btn_item_reload and buttonFour by btn_item_cancel. Each must be a Button in the row
        // layout, or its cast throws.
        this.buttonOne = ((Button) itemView.findViewById(R.id.avatar));
        this.buttonTwo = ((Button) itemView.findViewById(R.id.btn_item_intro));
        this.titleView = ((TextView) itemView.findViewById(R.id.name));
        this.buttonThree = ((Button) itemView.findViewById(R.id.btn_item_reload));
        this.layout = ((RelativeLayout) itemView.findViewById(R.id.title_container));
        this.dateView = ((TextView) itemView.findViewById(R.id.date));
        this.statusView = ((TextView) itemView.findViewById(R.id.status));
        this.statusIcon = ((ImageView) itemView.findViewById(R.id.iv_time));
        this.buttonFour = ((Button) itemView.findViewById(R.id.btn_item_cancel));
    }

    @Override
    public String toString() {
        return super.toString() + " '" + titleView.getText();
    }

}
