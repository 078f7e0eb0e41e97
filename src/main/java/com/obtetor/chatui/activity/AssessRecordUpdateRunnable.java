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
        // Notifies from the old size onward; this runs even when the page came back null.
        owner.owner.activity.adapter.notifyItemsInserted(position);
        owner.owner.activity.footerAdapter.notifyDataChanged();
    }
}
