/*
 * Makes a tap anywhere on a row act like a tap on its button: performClick runs the button's own
 * click listener and any check change, as for a direct tap.
 */
package com.obtetor.chatui.adapter;

import android.view.View;

class RowClickListener implements View.OnClickListener {
    final StudentSelectAdapter adapter;
    final ChoiceViewHolder holder;

    RowClickListener(StudentSelectAdapter studentselectadapter, ChoiceViewHolder choiceviewholder) {
        this.adapter = studentselectadapter;
        this.holder = choiceviewholder;
    }

    @Override
    public void onClick(final View v) {
        holder.radioButton.performClick();
    }
}
