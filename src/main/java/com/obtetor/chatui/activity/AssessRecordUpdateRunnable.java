/*
 * Announces rows appended by AssessRecordLoadPageRunnable, starting at the list size captured
 * before the append.
 */
package com.obtetor.chatui.activity;

class AssessRecordUpdateRunnable implements Runnable {
    private final int position;
    final AssessRecordLoadPageRunnable owner;

    AssessRecordUpdateRunnable(AssessRecordLoadPageRunnable assessRecordLoadPageRunnable, int i) {
        owner = assessRecordLoadPageRunnable;
        position = i;
    }

    @Override
    public void run() {
        // With 10 rows before and 20 after, this reports 10 rows inserted at position 10; when no
        // page came back, the count is 0.
        owner.owner.activity.adapter.notifyItemRangeInserted(position, owner.owner.activity.recordList.size() - position);
        owner.owner.activity.adapter.notifyDataSetChanged();
    }
}
