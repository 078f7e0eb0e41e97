/*
 * Row click handler that asks for confirmation before publishing. It opens an ActionSheetDialog
 * warning that data can no longer be entered afterwards, and DeleteDialogListener handles its
 * buttons.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.Contact;
import com.obtetor.chatui.widget.ActionSheetDialog;

class SubmitClickListener implements View.OnClickListener {

    final AssessRecordAdapter owner;
    /**
     * The dialog is stored on this holder so DeleteDialogListener can dismiss it; the holder must
     * be an AssessViewHolder.
     */
    final RecyclerView.ViewHolder holder;
    final Contact assess;

    SubmitClickListener(AssessRecordAdapter owner, RecyclerView.ViewHolder holder, Contact assess) {
        this.owner = owner;
        this.holder = holder;
        this.assess = assess;
    }

    @Override
    public void onClick(View v) {
        ((AssessViewHolder) holder).dialog = new ActionSheetDialog(owner.context, R.style.dialog, "发布",
                "发布后将无法继续录入数据!", "确认", "取消", new DeleteDialogListener(this));
        ((AssessViewHolder) this.holder).dialog.show();
    }

}
