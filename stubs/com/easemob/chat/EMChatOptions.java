// Stand-in for the chat SDK (not served): the settings the app hands to the chat service.
package com.easemob.chat;

public class EMChatOptions {
    boolean chatroomOwnerLeaveAllowed = true;

    // The local service has no use for these settings: they are only accepted.

    public void setAcceptInvitationAlways(boolean value) {
    }

    public void setUseRoster(boolean value) {
    }

    public void setRequireAck(boolean value) {
    }

    public void setRequireDeliveryAck(boolean value) {
    }

    public void setNumberOfMessagesLoaded(int value) {
    }

    public void setNotificationEnable(boolean value) {
    }

    public void setNoticeBySound(boolean value) {
    }

    public void setNoticedByVibrate(boolean value) {
    }

    public void setUseSpeaker(boolean value) {
    }

    public void allowChatroomOwnerLeave(boolean value) {
        chatroomOwnerLeaveAllowed = value;
    }
}
