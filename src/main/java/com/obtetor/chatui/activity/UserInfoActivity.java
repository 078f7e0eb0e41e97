/*
 * Shows one user's profile and offers chat, voice or video call, or add friend, depending on who
 * that user is. onCreate makes the window full screen on KitKat and later and tints the status
 * bar, then bindViews finds the views and populateUser reads the "username" and "userId" extras.
 * populateUser decides which buttons show and get this activity as click handler: contacts get the
 * chat and call buttons, the viewer's own profile gets none, and anyone else gets only add friend.
 * Profile text for the viewer's own name comes from Settings and the group manager's current user;
 * for others it arrives later through getUserInfo and UserInfoLoadCallback.
 */
package com.obtetor.chatui.activity;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.obtetor.applib.SystemBarTint;
import com.obtetor.chatui.ChatHelper;
import com.obtetor.applib.parser.AppUtils;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.ObtetorApplication;
import com.obtetor.chatui.R;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;
import com.obtetor.chatui.utils.ToastUtils;
import com.obtetor.chatui.utils.UserDisplayUtils;
import com.easemob.chat.EMChatManager;

import java.util.Map;

public class UserInfoActivity extends BaseActivity implements View.OnClickListener {
    static final String TAG = UserInfoActivity.class.getSimpleName();
    ImageView backgroundView;
    ImageView avatarView;
    /**
     * Empty until populateUser sets it, which happens only for a null username or the viewer's own
     * name.
     */
    String avatarUrl = "";
    TextView idView;
    TextView nickView;
    TextView statusView;
    private String username;
    RelativeLayout avatarContainer;
    TextView nameView;
    TextView firstDetailView;
    TextView secondDetailView;
    private Button addFriendButton;
    private Button messageButton;
    private Button voiceCallButton;
    private Button videoCallButton;
    /**
     * Passed to ChatActivity and EditFriendReason as "userId" and to the call screens under the
     * "username" key.
     */
    private String userId;

    private void loadUserInfo(String userName) {
        ((ChatHelper) ChatHelper.getInstance()).getGroupManager().getUserInfo(userName, new UserInfoLoadCallback(this));
    }

    private void bindViews() {
        avatarView = (ImageView) findViewById(R.id.iv_avatar);
        nameView = (TextView) findViewById(R.id.tv_name);
        nickView = (TextView) findViewById(R.id.tv_nick);
        firstDetailView = (TextView) findViewById(R.id.tv_first_detail);
        secondDetailView = (TextView) findViewById(R.id.tv_second_detail);
        backgroundView = (ImageView) findViewById(R.id.iv_background);
        idView = (TextView) findViewById(R.id.iv_id);
        statusView = (TextView) findViewById(R.id.tv_status);
        avatarContainer = (RelativeLayout) findViewById(R.id.rl_avatar);
        addFriendButton = (Button) findViewById(R.id.btn_add_friend);
        messageButton = (Button) findViewById(R.id.btn_send_msg);
        voiceCallButton = (Button) findViewById(R.id.btn_voice_call);
        videoCallButton = (Button) findViewById(R.id.btn_video_call);
        avatarView.setOnClickListener(new UserAvatarClickListener(this));
    }

    private void populateUser() {
        Intent intent = getIntent();
        username = intent.getStringExtra("username");

        userId = intent.getStringExtra("userId");

        LogUtils.logInfo(TAG, "sfq-id:" + userId + ":" + "name:"+username);

        Map contacts = ((ChatHelper) ChatHelper.getInstance()).getUserMap();
        // Friendship is decided by the username extra being a key of ChatHelper's user map.
        boolean isContact = contacts.containsKey(username);
        Log.v(TAG,"是否朋友关系:"+Boolean.toString(isContact));
        //如果是自己的话，不能发起聊天，添加好友等
        if (ObtetorApplication.getInstance().getUserName().equals(username)) {
            addFriendButton.setVisibility(View.GONE);
            messageButton.setVisibility(View.GONE);
            voiceCallButton.setVisibility(View.GONE);
            videoCallButton.setVisibility(View.GONE);
        }
        //是朋友关系
        if (isContact) {
            addFriendButton.setVisibility(View.GONE);
            messageButton.setOnClickListener(this);
            voiceCallButton.setOnClickListener(this);
            videoCallButton.setOnClickListener(this);
            //是自己
        } else if (username != null && username.equals(ObtetorApplication.getInstance().getCurrentUserName())) {
            addFriendButton.setVisibility(View.GONE);
            messageButton.setVisibility(View.GONE);
            voiceCallButton.setVisibility(View.GONE);
            videoCallButton.setVisibility(View.GONE);
        } else if (ObtetorApplication.getInstance().getUserName().equals(username)){
            addFriendButton.setVisibility(View.GONE);
            messageButton.setVisibility(View.GONE);
            voiceCallButton.setVisibility(View.GONE);
            videoCallButton.setVisibility(View.GONE);
            //陌生人
        } else {
            addFriendButton.setVisibility(View.VISIBLE);
            addFriendButton.setOnClickListener(this);
            messageButton.setVisibility(View.GONE);
            voiceCallButton.setVisibility(View.GONE);
            videoCallButton.setVisibility(View.GONE);
        }
        // No username extra means the current user's name and avatar are shown, without nick or
        // details.
        if (username == null) {

            nameView.setText(ObtetorApplication.getInstance().getCurrentUserName());
            avatarUrl = Settings.getInstance().getCurrentUserAvatar();
            UserDisplayUtils.loadCurrentUserAvatar(this, avatarView);
        } else if (username.equals(ObtetorApplication.getInstance().getCurrentUserName())) {
            User user = ((ChatHelper) ChatHelper.getInstance()).getGroupManager().getCurrentUser();


            nameView.setText(ObtetorApplication.getInstance().getCurrentUserName());
            nickView.setText(user.getNick());
            avatarUrl = Settings.getInstance().getCurrentUserAvatar();

            if (TextUtils.isEmpty(avatarUrl))
                avatarUrl = "drawable://" + R.drawable.bg_default_avatar;
            UserDisplayUtils.loadCurrentUserAvatar(this, avatarView);
            firstDetailView.setText(user.getHometown());
            secondDetailView.setText(user.getBirthday());
        } else {
            // Other users' views are filled asynchronously by UserInfoLoadCallback once
            // getUserInfo returns.
            loadUserInfo(username);
        }
    }

    public void back(View view) {
        finish();
    }

    @Override
    public void onClick(View v) {
        // A null username blocks every button on this screen.
        if (username == null) {
            ToastUtils.showLongToast(this, "用户信息不完整");
        } else
            switch (v.getId()) {
                case R.id.btn_send_msg:
                    Intent intent = new Intent(this, ChatActivity.class);
                    intent.putExtra("userId", userId);
                    intent.putExtra("username", username);
                    startActivity(intent);
                    // Finishing after opening the chat means back from the chat skips this
                    // profile.
                    finish();
                    break;
                case R.id.btn_voice_call:
                    // Calls start only while the EMChatManager connection is up; otherwise a toast
                    // is shown and nothing opens.
                    if (!EMChatManager.getInstance().isConnected())
                        ToastUtils.showLongToast(this, "服务未连接");
                    else
                        startActivity(new Intent(this, VoiceCallActivity.class).putExtra("username", userId).putExtra("isComingCall", false));
                    break;
                case R.id.btn_video_call:
                    if (!EMChatManager.getInstance().isConnected())
                        ToastUtils.showLongToast(this, "服务未连接");
                    else
                        startActivity(new Intent(this, VideoCallActivity.class).putExtra("username", userId).putExtra("isComingCall", false));
                    break;
                case R.id.btn_add_friend://跳转添加朋友的页面,需要把当前的用户信息传递过去
                    Intent intent1 = new Intent();
                    intent1.setClass(UserInfoActivity.this, EditFriendReason.class);
                    // Sends whatever nick the view shows at tap time, which is empty if the
                    // profile has not loaded yet.
                    intent1.putExtra("userNick", nickView.getText().toString());
                    intent1.putExtra("userName", username);
                    intent1.putExtra("userId",userId);
                    startActivity(intent1);

                    break;
            }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_detail_layout);
        // Full-screen mode is only set on KitKat and later; the tint below then colours the status
        // bar area.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            AppUtils.setFullScreen(this, true);
        }
        // 状态栏
        SystemBarTint mTintManager = new SystemBarTint(this);
        // 启用通知栏着色
        mTintManager.setTintVisible(true);
        // 设置通知栏颜色
        mTintManager.setTintResource(R.color.title_bar_normal);
        // bindViews must run first because populateUser sets visibility and listeners on the views
        // it finds.
        bindViews();
        populateUser();
    }

}
