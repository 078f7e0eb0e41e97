/*
 * Handles the delete button of an assessment row: it deletes the stored submission through the
 * adapter, then removes the entry from the adapter's items and animates the row out.
 */
package com.obtetor.chatui.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.obtetor.chatui.domain.SubmitStudentAssessItem;

class DeleteClickListener implements View.OnClickListener {
    final AssessListAdapter adapter;
    final SubmitStudentAssessItem item;
    final RecyclerView.ViewHolder holder;

    DeleteClickListener(AssessListAdapter adapter, SubmitStudentAssessItem item, RecyclerView.ViewHolder holder) {
        this.adapter = adapter;
        this.item = item;
        this.holder = holder;
    }

    @Override
    public void onClick(View v) {
        // A holder with no adapter position ignores the click, so a row that has already been
        // removed is not deleted again.
        if (((AssessItemViewHolder) holder).getAdapterPosition() == RecyclerView.NO_POSITION) {
            return;
        }
        adapter.deleteItem(item.getSubmitId());
        // The same index from getAdapterPosition() is used both to remove the list entry and in the following call.
        adapter.items.remove(((AssessItemViewHolder) holder).getAdapterPosition());
        adapter.notifyItemRemoved(((AssessItemViewHolder) holder).getAdapterPosition());
    }
}
