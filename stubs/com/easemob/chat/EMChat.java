// Stand-in for the chat SDK (not served): set-up of the chat service.
package com.easemob.chat;

import android.content.Context;

import com.easemob.EMCallBack;

public class EMChat {
    private static final EMChat instance = new EMChat();

    private Context appContext;

    public static EMChat getInstance() {
        return instance;
    }

    public void init(Context context) {
        appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    public Context getAppContext() {
        return appContext;
    }

    /** There is one local service: no sandbox or production environment to pick. */
    public void setEnv(EMChatConfig.EMEnvMode mode) {
    }

    public void setDebugMode(boolean debug) {
    }

    /** The app's listeners are in place: what arrived while the user was away is handed over. */
    public void setAppInited() {
        EMChatManager manager = EMChatManager.getInstance();
        synchronized (manager) {
            manager.appInited = true;
        }
        manager.deliverPending();
    }

    public boolean isLoggedIn() {
        return EMChatManager.getInstance().getCurrentUser() != null;
    }

    /** There is no log server to upload to. */
    public void uploadLog(EMCallBack callback) {
        callback.onError(-1, "no log server");
    }
}
