/*
 * Logs the code of the tapped tree item and does nothing else.
 */
package com.obtetor.chatui.activity;

import android.view.View;
import android.widget.AdapterView;

import com.obtetor.applib.model.KnowledgeCheckItem;
import com.obtetor.chatui.adapter.TreeAdapter;
import com.obtetor.chatui.utils.LogUtils;

class KnowledgeCheckItemClickListener implements AdapterView.OnItemClickListener {
    final KnowledgeCheckActivity activity;

    KnowledgeCheckItemClickListener(KnowledgeCheckActivity outer) {
        activity = outer;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int position, long id) {
        // Casts the list's adapter to TreeAdapter and its item to KnowledgeCheckItem; on a list
        // backed by any other adapter, this throws ClassCastException.
        KnowledgeCheckItem item = (KnowledgeCheckItem) ((TreeAdapter) adapterView.getAdapter()).getItem(position);
        LogUtils.logInfo(KnowledgeCheckActivity.tag, "sfq-点击："+item.getCode());
    }
}
