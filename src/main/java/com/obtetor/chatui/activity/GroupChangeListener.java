/*
 * Receives group events from the chat SDK for MainActivity. Join applications become BEAPPLYED
 * invite messages, and an accepted application becomes a saved local text message plus a UI
 * refresh. Removal from a group and a group being destroyed post runnables that clean up the
 * conversation. Invitation and decline events are accepted and ignored.
 */
package com.obtetor.chatui.activity;

import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.InviteMessage;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMGroupChangeListener;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;
import com.easemob.chat.TextMessageBody;

import java.util.UUID;

class GroupChangeListener implements EMGroupChangeListener {
    final MainActivity activity;

    GroupChangeListener(MainActivity activity) {
        this.activity = activity;
    }

    @Override

    public void onInvitationReceived(String groupId, String groupName, String inviter, String reason) {

    }
    /**
     * 用户申请加入群聊
     */

    @Override
    public void onApplicationReceived(String groupName, String groupId, String
            applyer, String reason) {

        // 提示用户有加群请求
        InviteMessage msg = new InviteMessage();
        // Setting the group name keeps this entry out of AddInviteRunnable's cleanup, which only
        // removes entries without one.
        msg.setFrom(applyer);
        msg.setGroupName(groupName);
        msg.setGroupId(groupId);
        // The application reason is stored in the time field.
        msg.setTime(reason);
        msg.setStatus(InviteMessage.InviteMesageStatus.BEAPPLYED);
       //通知界面
        activity.addInviteMessage(msg);
    }

    @Override
    public void onApplicationAccept(String groupId, String groupName, String acceptor) {

        // 加群申请被同意
        EMMessage msg = EMMessage.createReceiveMessage(EMMessage.Type.TXT);
        msg.setChatType(EMMessage.ChatType.GroupChat);
        msg.setFrom(acceptor);
        msg.setTo(groupId);
        // A random UUID gives each notice its own id.
        msg.setMsgId(UUID.randomUUID().toString());
        msg.addBody(new TextMessageBody(acceptor + " " + activity.getResources().getString(R.string.Agreed2)));
        // 保存同意消息
        EMChatManager.getInstance().saveMessage(msg);
        // 提醒新消息
        com.obtetor.applib.chat.ChatHelper.getInstance().getChatModel().notifyNewMessage(msg);

        // Saving and notifying happen on the calling thread; only the view updates are posted to
        // the UI thread.
        activity.runOnUiThread(new ApplicationAcceptedRunnable(this));
    }

    @Override
    public void onApplicationDeclined(String groupId, String groupName, String decliner, String reason) {
    }

    @Override
    public void onInvitationAccpted(String groupId, String inviter, String reason) {

    }

    @Override
    public void onInvitationDeclined(String groupId, String invitee, String reason) {
    }

    @Override
    public void onUserRemoved(final String groupId, String groupName) {
        LogUtils.logInfo(MainActivity.TAG, "sfq-debug-onUserRemoved");
        // Cleanup is posted to the UI thread because it changes views.
        activity.runOnUiThread(new RemovedFromGroupRunnable(this, groupId));
    }

    @Override
    public void onGroupDestroy(final String groupId, String groupName) {
        LogUtils.logInfo(MainActivity.TAG, "sfq-onGroupDestroy-群被解散");
        // 群被解散
        activity.runOnUiThread(new GroupDestroyedRunnable(this, groupId));
    }
}
