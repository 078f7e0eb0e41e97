/*
 * Runs chat list updates on the handler's thread, switching on message.what: 0 reloads the
 * adapter's message array from its conversation and refreshes the list, 1 scrolls the ChatActivity
 * list to the last message, and 2 scrolls it to the position in arg1. Scrolling only happens when
 * the adapter's activity is a ChatActivity.
 */
package com.obtetor.chatui.adapter;

import android.os.Handler;
import android.os.Message;
import android.widget.ListView;

import com.obtetor.chatui.activity.ChatActivity;
import com.easemob.chat.EMMessage;

class ChatHandler extends Handler {
    final ChatAdapter adapter;

    ChatHandler(ChatAdapter adapter) {
        super();
        this.adapter = adapter;
    }

    private void refreshMessages() {
        // Snapshots the conversation into a new array whose size comes from a second
        // getAllMessages call.
        adapter.messages = (EMMessage[])adapter.conversation.getAllMessages().toArray(new EMMessage[adapter.conversation.getAllMessages().size()]);

        for(int index = 0; index < adapter.messages.length; ++index) {
            adapter.conversation.getMessage(index);
        }

        adapter.notifyDataSetChanged();
    }

    @Override
    public void handleMessage(Message message) {
        switch(message.what) {
            case 0:
                this.refreshMessages();
                break;
            case 1:
                if(adapter.activity instanceof ChatActivity) {
                    ListView holderView2 = ((ChatActivity)adapter.activity).getMessageListView();
                    // An empty array would give selection -1, so scrolling is skipped then.
                    if(adapter.messages.length > 0) {
                        holderView2.setSelection(adapter.messages.length - 1);
                    }
                }
                break;
            case 2:
                int position = message.arg1;
                if(adapter.activity instanceof ChatActivity) {
                    ListView holderView = ((ChatActivity)adapter.activity).getMessageListView();
                    holderView.setSelection(position);
                }
                break;
        }

    }
}
