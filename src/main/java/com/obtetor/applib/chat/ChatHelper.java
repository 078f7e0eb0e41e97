/*
 * Holds process-wide chat state on top of the chat SDK, behind a singleton that the subclass
 * constructor installs. init2 must run first. It picks the settings model and initializes the SDK
 * only in the application's main process. It also sets chat options, registers the connection
 * listener, creates the listener lists and copies the persisted sync flags into fields. Each sync
 * method guards itself with a boolean flag and starts a thread or server request; the helper
 * classes in this package or resetState clear the flag later. logout resets this state before
 * asking the SDK to sign out.
 */
package com.obtetor.applib.chat;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.util.Log;

import com.obtetor.applib.model.BusinessName;
import com.obtetor.applib.model.MessageNotifier;
import com.obtetor.applib.model.DefaultHXSDKModel;
import com.obtetor.applib.model.NotificationInfoProvider;
import com.obtetor.applib.model.SettingsModel;
import com.obtetor.applib.parser.AppHolder;
import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.database.FriendDao;
import com.obtetor.chatui.domain.PostItem;
import com.obtetor.chatui.domain.User;
import com.obtetor.chatui.utils.LogUtils;
import com.easemob.EMCallBack;
import com.easemob.EMConnectionListener;
import com.easemob.EMValueCallBack;
import com.easemob.chat.EMChat;
import com.easemob.chat.EMChatConfig;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMChatOptions;
import com.easemob.util.HanziToPinyin;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public abstract class ChatHelper {

    /**
     * Same context as appContext, both set by init2. ContactsResultCallback reads it to open the
     * group database.
     */
    Context chatContext;
    public Context appContext = null;
    public SettingsModel appModel = null;
    /**
     * Set by the constructor, so the most recently constructed subclass wins. It is null until one
     * exists.
     */
    private static ChatHelper instance = null;
    protected EMConnectionListener connectionListener = null;
    protected MessageNotifier chatModel = null;
    /**
     * Set only at the end of a full init2. A call that returned false in a service process leaves
     * it false.
     */
    private boolean initialized = false;
    /**
     * Makes setAppInited2 call the SDK only once. resetState clears it, so the first call after
     * logout does so again.
     */
    private boolean appInited = false;
    /**
     * Group items last delivered to ContactsResultCallback, replaced whole on each delivery. It is
     * null before the first one.
     */
    List<PostItem> contacts; 

    /**
     * All five listener lists are created by init2, so registering or notifying before init2 runs
     * hits a null list.
     */
    private List groupListeners;

    private List contactListeners;

    private List blackListListeners;

    private List otherListeners;

    private List extraListeners;

    public boolean groupsLoaded;
    
    public boolean rosterLoaded;

    /**
     * Re-entry guards: groupsSyncing for syncGroups, rosterSyncing for fetchContacts,
     * contactsSyncing for syncUserInfo and cloudSyncing for syncCloudData. logoutPending plays the
     * same role for syncRosterInfo.
     */
    boolean groupsSyncing = false;
    boolean rosterSyncing = false;
    boolean contactsSyncing = false;
    boolean cloudSyncing = false;

    /**
     * In-memory copies of the settings model flags, filled by init2 and cleared by resetState.
     */
    boolean contactsSynced = false;
    boolean blacklistSynced = false;
    boolean pushEnabled = false;
    boolean sandboxEnabled = false;
    boolean debugEnabled = false;

    boolean logoutPending = false;

    public static ChatHelper getInstance() {
        return instance;
    }

    /**
     * Each construction overwrites the singleton. fetchContacts casts it to com.obtetor.chatui.ChatHelper, so the
     * live instance must be one.
     */
    protected ChatHelper() {
        instance = this;
    }

    /**
     * The getters fill these lazily from appModel. The setters change them only after the model
     * reports a successful save.
     */
    protected String username = null;
    protected String password = null;

    protected String chatTarget = null;

    /**
     * A null name is ignored, and a failed save leaves the previous in-memory name in place.
     */
    public void setUsername(String username) {
        if (username != null) {
            if (appModel.saveUsername(username)) {
                this.username = username;
            }
        }
    }

    public void setPassword(String pwd) {
        if (pwd != null && appModel.savePassword(pwd)) {
            this.password = pwd;
        }
    }

    /**
     * Unlike the other setters this accepts null, which logout passes to clear the target.
     * appModel must already exist.
     */
    public void setChatTarget(String target) {
        if (appModel.saveChatTarget(target)) {
            chatTarget = target;
        }
    }

    /**
     * Returns true at once after a successful run. The model is needed before the process check,
     * because the expected process name comes from appModel. A process whose name differs from it
     * returns false without touching the SDK, and a later call will try again.
     */
    public synchronized boolean init2(Context context) {
        if (initialized) {
            return true;
        }

        // appContext must be set here, before getProcessName reads it.
        chatContext = appContext = context;
        appModel = createAppModel();
        if (appModel == null) {
            appModel = new DefaultHXSDKModel(appContext);
        }

        int pid = android.os.Process.myPid();
        String processAppName = getProcessName(pid);
        Log.d("HXSDKHelper", "process app name : " + processAppName);

        // if there is application has remote service, application:onCreate() maybe called twice
        // this check is to make sure SDK will initialized only once
        // return if process name is not application's name since the package name is the default process name
        if (processAppName == null ||
                !processAppName.equalsIgnoreCase(appModel.getAppProcessName())) {
            Log.e("HXSDKHelper", "enter the service process!");

            // let service process have minimal resources for launching fast
            return false;
        }

        // 必须首先执行此初始化函数！
        EMChat.getInstance().init(context);

        EMChatManager.getInstance().setMipushConfig("YOUR_MIPUSH_APP_ID", "YOUR_MIPUSH_APP_KEY");
        if (appModel.isSandboxMode()) {
            EMChat.getInstance().setEnv(EMChatConfig.EMEnvMode.EMSandboxMode);
        }
        if (appModel.isDebugModeDisabled()) {
            EMChat.getInstance().setDebugMode(false);
        }

        Log.d("HXSDKHelper", "initialize EMChat SDK");

        // 设置Options，各种设置
        initChatOptions();
        // 初始化连接监听
        initConnectionListener();

        groupListeners = new ArrayList();
        contactListeners = new ArrayList();
        blackListListeners = new ArrayList();
        otherListeners = new ArrayList();
        extraListeners = new ArrayList();

        contactsSynced = appModel.isContactsSynced();
        blacklistSynced = appModel.isBlacklistSynced();
        pushEnabled = appModel.isPushEnabled();
        sandboxEnabled = appModel.isSandboxEnabled();
        debugEnabled = appModel.isDebugEnabled();

        // Set last, so the early return above leaves it false.
        initialized = true;

        return initialized;
    }

    public Context getAppContext() {
        return appContext;
    }

    public SettingsModel getAppModel() {
        return appModel;
    }

    public boolean isContactsSynced() {
        return contactsSynced;
    }

    public boolean isBlacklistSynced() {
        return blacklistSynced;
    }

    public boolean isPushEnabled() {
        return pushEnabled;
    }

    public boolean isSandboxEnabled() {
        return sandboxEnabled;
    }

    public boolean isDebugEnabled() {
        return debugEnabled;
    }

    /**
     * Scans the running processes for this pid and returns its name only if an installed package
     * has that exact name. Otherwise getApplicationInfo throws, the loop moves on, and the result
     * is null. For example, a service process whose name adds a suffix to the package name matches
     * no package, so init2 treats it as a service process.
     */
    private String getProcessName(int pid) {
        ActivityManager ams = (ActivityManager) appContext
                .getSystemService(Context.ACTIVITY_SERVICE);
        Iterator i = ams.getRunningAppProcesses().iterator();
        PackageManager pm = appContext.getPackageManager();
        while (i.hasNext()) {
            ActivityManager.RunningAppProcessInfo appInfo = (ActivityManager.RunningAppProcessInfo) (i.next());
            try {
                if (appInfo.pid == pid) {
                    // throws when no application is installed under this process name
                    pm.getApplicationLabel(pm
                            .getApplicationInfo(appInfo.processName,
                                    PackageManager.GET_META_DATA));
                    return appInfo.processName;
                }
            } catch (Exception e) {
                continue;
            }
        }
        return null;
    }

    /**
     * Sets the user's sort letter from the nick if non-empty, else the username, else '#'. The
     * new-friends header gets an empty letter, and a leading digit gives '#'. Otherwise the first
     * character is converted to pinyin and its first letter uppercased; any result outside A to Z
     * becomes '#'. For example, a name starting with '5' gives '#', and a first character whose
     * pinyin begins with 'z' gives 'Z'. headerItem must not be null.
     */
    public static void assignSortLetter(String headerItem, User user) {
        String sortString;

        if (!TextUtils.isEmpty(user.getNick())) {
            sortString = user.getNick();
        } else {
            sortString = user.getUsername();
        }

        if (TextUtils.isEmpty(sortString)) {
            // Set a default sort letter.
            sortString = "#";
        }

        if (headerItem.equals("item_new_friends")) {
            user.setPinyin("");
        } else {
            // Check first letter is a digit?
            boolean isSymbol = Character.isDigit(sortString.charAt(0));

            if (isSymbol) {
                user.setPinyin("#");
            } else {
                String pinyin = HanziToPinyin.getInstance().get(sortString.substring(0, 1)).get(0).target;
                String sortString1 = pinyin.substring(0, 1).toUpperCase();
                user.setPinyin(sortString1);

                // Check first letter is an English letter?
                char firstLetter = user.getPinyin().toLowerCase().charAt(0);
                if (firstLetter < 'a' || firstLetter > 'z') {
                    user.setPinyin("#");
                }
            }
        }
    }

    /**
     * Falls back to the saved password on first use. A null saved value is fetched again on the
     * next call.
     */
    public String getPassword() {
        if (password == null) {
            password = appModel.getPassword();
        }
        return password;
    }

    /**
     * Listeners run in registration order on the caller's thread. Adding or removing one from
     * inside onStateChanged changes the list mid-iteration and throws.
     */
    public void notifyContactListeners(boolean done) {
        for (FlagListener l : (List<FlagListener>) contactListeners) {
            l.onStateChanged(done);
        }
    }

    /**
     * Null and already registered listeners are ignored, so each listener is notified at most once
     * per notify call.
     */
    public void addContactListener(FlagListener l) {
        if (l != null) {
            if (!contactListeners.contains(l)) {
                contactListeners.add(l);
            }
        }
    }
    public void removeContactListener(FlagListener l) {
        if (l != null) {
            if (contactListeners.contains(l)) {
                contactListeners.remove(l);
            }
        }
    }

    public void addGroupListener(FlagListener l) {
        if (l != null) {
            if (!groupListeners.contains(l)) {
                groupListeners.add(l);
            }
        }
    }

    public void removeGroupListener(FlagListener l) {
        if (l != null) {
            if (groupListeners.contains(l)) {
                groupListeners.remove(l);
            }
        }
    }

    public void notifyGroupListeners(boolean done) {
        for (FlagListener l : (List<FlagListener>) groupListeners) {
            l.onStateChanged(done);
        }
    }

    public void notifyOtherListeners(boolean done) {
        for (FlagListener l : (List<FlagListener>) otherListeners) {
            l.onStateChanged(done);
        }
    }

    public void addRosterListener(FlagListener l) {
        if (l != null && !extraListeners.contains(l)) {
            extraListeners.add(l);
        }
    }

    public void removeRosterListener(FlagListener l) {
        if (l != null) {
            extraListeners.remove(l);
        }
    }

    public void notifyRosterListeners(boolean done) {
        for (FlagListener l : (List<FlagListener>) extraListeners) {
            l.onStateChanged(done);
        }
    }

    /**
     * groupsSyncing is set here and by GroupSyncThread.run, and cleared by GroupsResultCallback.
     */
    public synchronized void syncGroups(EMCallBack cb) {
        // The check and the set happen under the object lock, so concurrent callers start at most
        // one thread.
        if (groupsSyncing) {
            return;
        }

        groupsSyncing = true;
        GroupSyncThread asyncGroupThread = new GroupSyncThread(this,cb);
        asyncGroupThread.start();
    }

    /**
     * Skips while contactsSyncing is set. The request is asynchronous, and the model's blacklist
     * flag is set to true right after it is issued, before any response arrives.
     */
    public void syncUserInfo(EMValueCallBack cb) {
        if (contactsSyncing) {
            return;
        }

        String myUserId = Settings.getInstance().getCurrentUserId();

        this.contactsSyncing = true;
        AppHolder.getInstance().getObtetorManager()
                .getUserInfo(myUserId, new BlacklistResponse(this, cb));

        getAppModel().setBlacklistSynced(true);
    }

    /**
     * When not logged in, logoutPending is cleared again and the callback hears an error.
     */
    public void syncRosterInfo(EMCallBack cb) {
        if (logoutPending) {
            return;
        }

        Settings.getInstance().getCurrentUserId();

        // Set before the login check so the whole call is guarded. The signed-out path below
        // clears it again.
        logoutPending = true;
        if (EMChat.getInstance().isLoggedIn()) {
            ContactFetchThread asyncThread = new ContactFetchThread(this, cb);
            asyncThread.start();
        } else {
            logoutPending = false;
            if (cb != null) {
                cb.onError(-1, "未登录");
            }
        }
    }

    /**
     * Does nothing, and calls no callback, when signed out or while a cloud sync is running.
     */
    public void syncCloudData(EMCallBack cb) {
        if (EMChat.getInstance().isLoggedIn() && !cloudSyncing) {
            cloudSyncing = true;
            ApproverFetchThread asyncThread = new ApproverFetchThread(this, cb);
            asyncThread.start();
        }
    }

    protected void initConnectionListener() {
        Log.d("HXSDKHelper", "init listener");
        // ConnectionHandler forwards SDK connection events to the protected hooks at the end of
        // this class.
        connectionListener = new ConnectionHandler(this);
        EMChatManager.getInstance().addConnectionListener(connectionListener);
    }

    public synchronized void setAppInited2() {
        if (!appInited) {
            EMChat.getInstance().setAppInited();
            appInited = true;
        }
    }

    /**
     * logout
     *
     * @param unbindDeviceToken whether unbind device token
     * @param callback          callback
     */
    public void logout(boolean unbindDeviceToken, final EMCallBack callback) {
        // Clears the chat target through the model and resets local state before the SDK sign-out,
        // so both happen whatever the SDK later reports to the callback.
        setChatTarget((String) null);
        resetState();

        EMChatManager.getInstance().logout(unbindDeviceToken,
                new LogoutCallback(this, callback));
    }

    /**
     * Factory hooks for subclasses. createAppModel may return null to get the default model, and
     * createExtraModel's result is handed to the chat model.
     */
    protected MessageNotifier createChatModel() {
        return new MessageNotifier();
    }

    protected abstract SettingsModel createAppModel();

    protected NotificationInfoProvider createExtraModel() {
        return null;
    }

    public MessageNotifier getChatModel() {
        return chatModel;
    }

    public boolean isLoggedIn2() {
        return EMChat.getInstance().isLoggedIn();
    }

    public boolean isLoggedIn() {
        return isLoggedIn2();
    }

    /**
     * Needs appModel, whose flags become SDK options. It also builds the chat model, so
     * getChatModel returns null until init2 has run this.
     */
    protected void initChatOptions() {
        Log.d("HXSDKHelper", "init HuanXin Options");

        EMChatOptions options = EMChatManager.getInstance().getChatOptions();

        // 设置添加好友时是否自动同意
        options.setAcceptInvitationAlways(appModel.isAcceptInvitationAlways());
    	// 默认环信是不维护好友关系列表的，如果app依赖环信的好友关系，把这个属性设置为true
        options.setUseRoster(appModel.isUseRoster());
        // 设置是否需要已读回执
        options.setRequireAck(appModel.isRequireAck());
    	// 设置是否需要已送达回执
        options.setRequireDeliveryAck(appModel.isRequireDeliveryAck());
    	// 设置从db初始化加载时, 每个conversation需要加载msg的个数
        options.setNumberOfMessagesLoaded(1);
        chatModel = createChatModel();
        chatModel.setContext(appContext);
        chatModel.setExtraModel(createExtraModel());
    }

    /**
     * rosterSyncing blocks overlapping calls. It is cleared on the local-cache and signed-out
     * paths of fetchRosterFromServer and by resetState.
     */
    public void fetchContacts(int status, EMValueCallBack cb) {
        if (rosterSyncing) {
            Log.v("HXSDKHelper", "联系人获取正在执行");
            return;
        }

        rosterSyncing = true;

        // The roster's business name keys the stored update marker. When a marker exists, the
        // server is first asked whether the roster changed, and RosterResultCallback then chooses
        // between refresh and cache. With no marker, the roster comes straight from the server.
        String key = BusinessName.Roster.toString();
        boolean dataColumnExisted = ((com.obtetor.chatui.ChatHelper) getInstance()).getItemMap()
                .containsKey(key);
        LogUtils.logWarn("HXSDKHelper", "联系人更新时间字段是否存储过" + dataColumnExisted);

        if (dataColumnExisted) {
            AppHolder.getInstance().getObtetorManager()
                    .checkBusinessUpdate(key, new RosterResultCallback(this, status, cb));
        } else {
            fetchRosterFromServer(true, status, cb);
        }
    }

    /**
     * Loads the roster from the local database, or from the server when
     * a refresh is requested or nothing is stored locally.
     */
    public void fetchRosterFromServer(final boolean needRefresh,
                                      final int position,
                                      final EMValueCallBack cb) {

        String myUserId = Settings.getInstance().getCurrentUserId();

        LogUtils.logInfo("HXSDKHelper", "abc-uid:" + myUserId);
        // When not logged in, rosterSyncing is cleared and the callback hears an error.
        if (EMChat.getInstance().isLoggedIn()) {

            final Context context = ChatHelper.getInstance().getAppContext();
            FriendDao dao = new FriendDao(context);

            // Snapshot of the locally stored users, returned as-is when the cache path is taken.
            ArrayList<User> list = new ArrayList(dao.getAllUsers().values());

            // The server is asked when a refresh is requested or the local table is empty. For
            // example, needRefresh false with no stored users still goes to the server. On that
            // path rosterSyncing is left set here.
            if (needRefresh || !(dao.getAllUsers().values().size() > 0)) {
                LogUtils.logInfo("HXSDKHelper", "xyz-getRoster:" + needRefresh);

                AppHolder.getInstance().getObtetorManager()
                        .getRoster(position, myUserId,
                                new ContactLoadCallback(this, dao, cb, position));
            } else {
                // Position 1 also persists the roster as synced, before the callback, which reads it.
                if (position == 1) {
                    getAppModel().setRosterSynced(true);

                    blacklistSynced = true;
                    rosterSyncing = false;
                } else {
                    rosterSyncing = false;
                }

                if (cb != null) {
                    cb.onSuccess(list);
                }
            }
        } else {
            rosterSyncing = false;
            if (cb != null) {
                cb.onError(-1, "未登录");
            }
        }
    }

    public void addBlacklistListener(FlagListener l) {
        if (l != null) {
            if (!blackListListeners.contains(l)) {
                blackListListeners.add(l);
            }
        }
    }

    public void removeBlacklistListener(FlagListener l) {
        if (l != null) {
            if (blackListListeners.contains(l)) {
                blackListListeners.remove(l);
            }
        }
    }

    public void notifyBlacklistListeners(boolean done) {
        for (FlagListener l : (List<FlagListener>) blackListListeners) {
            l.onStateChanged(done);
        }
    }

    public String getUsername() {
        if (username == null) {
            username = appModel.getUsername();
        }
        return username;
    }

    /**
     * Clears every re-entry flag and the in-memory sync flags. Contacts sync, blacklist sync and
     * push are also persisted as false, while sandbox and debug are cleared only in memory.
     */
    synchronized void resetState() {
        groupsSyncing = false;
        rosterSyncing = false;
        contactsSyncing = false;
        cloudSyncing = false;
        logoutPending = false;

        appModel.setContactsSynced(false);
        appModel.setBlacklistSynced(false);
        appModel.setPushEnabled(false);

        debugEnabled = false;
        contactsSynced = false;
        blacklistSynced = false;
        pushEnabled = false;
        sandboxEnabled = false;

        appInited = false;
    }

    /**
     * Connection hooks called by ConnectionHandler, empty here for subclasses to override.
     */
    protected void onConnected() {
    }

    protected void onConnectionError(int error) {
    }

    protected void onAccountRemoved() {
    }

    protected void onAccountConflict() {
    }
}
