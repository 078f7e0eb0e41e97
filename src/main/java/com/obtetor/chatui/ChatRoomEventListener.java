/*
 * Turns chat-room events from the chat SDK into short toasts. Each callback builds a message,
 * sends it as a broadcast carrying the text under "value", and logs it. The matching ToastReceiver
 * is registered on the app context lazily, on the first event, and the flag keeps it to one
 * registration, so each event yields one toast.
 */
package com.obtetor.chatui;

import android.content.Intent;
import android.content.IntentFilter;
import android.util.Log;

import com.easemob.EMChatRoomChangeListener;

/**
 * 聊天室事件监听
 */
class ChatRoomEventListener implements EMChatRoomChangeListener {
    final ChatHelper chatHelper;
    /**
     * Filters for the same action string that showToast broadcasts; the two must match or the
     * receiver never fires.
     */
    private final IntentFilter toastFilter;
    /**
     * Starts false and is set on the first showToast, so registerReceiver runs once per listener
     * instance.
     */
    private boolean receiverRegistered;

    ChatRoomEventListener(ChatHelper chatHelper) {
        this.chatHelper = chatHelper;
        toastFilter = new IntentFilter("easemob.demo.chatroom.changeevent.toast");
        receiverRegistered = false;
    }

    private void showToast(String toast) {
        // Registration must come before the first sendBroadcast, or that first message would have
        // no receiver.
        if (!this.receiverRegistered) {
            this.chatHelper.appContext.registerReceiver(new ToastReceiver(this), this.toastFilter);
            this.receiverRegistered = true;
        }
        // 构造并发送广播 Intent
        Intent intent = new Intent("easemob.demo.chatroom.changeevent.toast");
        intent.putExtra("value", toast);
        this.chatHelper.appContext.sendBroadcast(intent);
    }

    /**
     * 聊天室解散
     */
    @Override
    public void onChatRoomDestroyed(String roomId, String roomName) {
        showToast(" room : " + roomId + " with room name : " + roomName + " was destroyed");
        Log.i("info", "onChatRoomDestroyed=" + roomName);
    }

    /**
     * 离开聊天室
     */
    @Override
    public void onMemberExited(String roomId, String roomName, String participant) {
        showToast("member : " + participant + " leave the room : " + roomId + " room name : " + roomName);
        Log.i("info", "onMemberExited=" + participant);
    }

    /**
     * 加入聊天室
     */
    @Override
    public void onMemberJoined(String roomId, String participant) {
        showToast("member : " + participant + " join the room : " + roomId);
        Log.i("info", "onmemberjoined=" + participant);
    }

    /**
     * 踢出聊天室
     */
    @Override
    public void onMemberKicked(String roomId, String roomName, String participant) {
        showToast("member : " + participant + " was kicked from the room : " + roomId + " room name : " + roomName);
        Log.i("info", "onMemberKicked=" + participant);
    }
}
