/*
 * Handles the buttons of one row's publish confirmation dialog. Both buttons dismiss the dialog;
 * only the OK button then calls the adapter's uploadWithImages with the row's buttons, status icon
 * and the records loaded for the Contact's name.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

import com.obtetor.chatui.R;
import com.obtetor.chatui.widget.ButtonClickListener;

class DeleteDialogListener implements ButtonClickListener {

    final SubmitClickListener listener;

    DeleteDialogListener(SubmitClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Any view other than button_ok is treated as cancel.
        if (v.getId() == R.id.button_ok) {
            ((AssessViewHolder) listener.holder)
                    .dialog.dismiss();
            listener.owner.uploadWithImages(listener.owner.pendingRefresh, listener.owner.context,
                    listener.owner.currentUser, listener.assess,
                    ((AssessViewHolder) listener.holder).buttonOne,
                    ((AssessViewHolder) listener.holder).buttonFour,
                    ((AssessViewHolder) listener.holder).buttonThree,
                    ((AssessViewHolder) listener.holder).buttonTwo,
                    ((AssessViewHolder) listener.holder).statusIcon, this.listener.owner.loadRecords(listener.assess.getName()));
        } else {
            ((AssessViewHolder) listener.holder)
                    .dialog.dismiss();
        }
    }

}
