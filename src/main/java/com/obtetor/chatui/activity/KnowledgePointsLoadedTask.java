package com.obtetor.chatui.activity;

import java.util.LinkedHashMap;

class KnowledgePointsLoadedTask implements Runnable {
    final KnowledgePointsLoadCallback callback;
    final LinkedHashMap points;

    KnowledgePointsLoadedTask(KnowledgePointsLoadCallback outer, LinkedHashMap map) {
        callback = outer;
        points = map;
    }

    @Override
    public void run() {
        // The next page is appended to the items on the UI thread, where the list reads them.
        callback.onPointsLoaded(points);
    }
}
