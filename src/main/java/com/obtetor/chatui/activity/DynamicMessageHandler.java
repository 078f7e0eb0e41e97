/*
 * Applies single-item edits to the shared static dynamics list and redraws its static adapter.
 * Code 7 deletes an item and code 8 replaces one; other codes do nothing.
 */
package com.obtetor.chatui.activity;

import android.os.Handler;
import android.os.Message;

import com.obtetor.chatui.widget.view.Item;

final class DynamicMessageHandler extends Handler {
    DynamicMessageHandler() {
    }

    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        switch (msg.what) {
            // Removes only the first item whose id equals the id of the Item in obj. If none
            // matches, the list stays as it is but the adapter is still notified.
            case 7:
                String id = ((Item) msg.obj).getId();
                int i = 0;
                do {
                    if (i >= DynamicActivity.items.size())
                        break;
                    if (id.equals(((Item) DynamicActivity.items.get(i)).getId())) {
                        DynamicActivity.items.remove(i);
                        // Breaking right after remove avoids skipping the element that shifts into
                        // index i.
                        break;
                    }
                    i++;
                } while (true);
                DynamicActivity.adapter.notifyDataSetChanged();
                break;
            // Puts the Item from obj at the index of the first item with the same id, keeping its
            // position in the list. With no match, nothing is inserted.
            case 8:
                String rid = ((Item) msg.obj).getId();
                int i2 = 0;
                do {
                    if (i2 >= DynamicActivity.items.size())
                        break;
                    if (rid.equals(((Item) DynamicActivity.items.get(i2)).getId())) {
                        DynamicActivity.items.set(i2, (Item) msg.obj);
                        break;
                    }
                    i2++;
                } while (true);
                DynamicActivity.adapter.notifyDataSetChanged();
                break;
        }
    }
}
