/*
 * Keeps a student's checked state in step with its row's button. When the adapter is not
 * read-only, a check change sets the student's online flag, broadcasts "select" on the local
 * SEND_SELECT_STUDENT action and swaps the button drawable. In read-only mode it does nothing, so
 * the drawable the adapter chose stays.
 */
package com.obtetor.chatui.adapter;

import android.content.Intent;
import android.support.v4.content.LocalBroadcastManager;
import android.widget.CompoundButton;

import com.obtetor.chatui.R;

class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    final StudentSelectAdapter adapter;
    final int position;
    final ChoiceViewHolder holder;

    CheckedChangeListener(StudentSelectAdapter studentselectadapter, int i, ChoiceViewHolder choiceviewholder) {
        this.adapter = studentselectadapter;
        this.position = i;
        this.holder = choiceviewholder;
    }

    @Override
    public void onCheckedChanged(CompoundButton compoundbutton, boolean flag) {
        if (!adapter.readOnly) {
            // position is the index bound when the row was drawn; it indexes the adapter's live
            // students list, which getView rebinds after each notifyDataSetChanged.
            adapter.getStudent(position).setOnline(flag);
            Intent intent = new Intent("android.intent.action.SEND_SELECT_STUDENT");
            intent.putExtra("select", "select");
            LocalBroadcastManager.getInstance(adapter.context).sendBroadcast(intent);
            for (int i = 0; i < adapter.students.size(); i++) {
            }
            if (flag)
                holder.radioButton.setButtonDrawable(R.drawable.em_btn_checked2);
            else
                holder.radioButton.setButtonDrawable(R.drawable.em_btn_checkbox);
        }
    }
}
