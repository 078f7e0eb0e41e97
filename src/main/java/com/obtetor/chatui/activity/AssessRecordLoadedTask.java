package com.obtetor.chatui.activity;

import java.util.LinkedHashMap;

class AssessRecordLoadedTask implements Runnable {
    final AssessRecordLoadCallback callback;
    final LinkedHashMap records;

    AssessRecordLoadedTask(AssessRecordLoadCallback outer, LinkedHashMap map) {
        callback = outer;
        records = map;
    }

    @Override
    public void run() {
        // The page is added to the shown records on the UI thread, where the list reads them.
        callback.onMapLoaded(records);
    }
}
