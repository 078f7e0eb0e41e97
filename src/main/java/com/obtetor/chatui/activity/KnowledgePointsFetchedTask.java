package com.obtetor.chatui.activity;

import java.util.LinkedHashMap;

class KnowledgePointsFetchedTask implements Runnable {
    final KnowledgePointsFetchCallback callback;
    final LinkedHashMap points;

    KnowledgePointsFetchedTask(KnowledgePointsFetchCallback outer, LinkedHashMap map) {
        callback = outer;
        points = map;
    }

    @Override
    public void run() {
        // The fetched page replaces the items on the UI thread, where the list reads them.
        callback.onPointsFetched(points);
    }
}
