package com.obtetor.chatui;

import android.app.Application;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.obtetor.applib.parser.Settings;

/**
 * The app's Application: creates the chat helper and starts it, and sets up the image loader.
 * The chat login name and password are kept by the helper; the account name by Settings.
 */
public class ObtetorApplication extends Application {

    private static ObtetorApplication instance;
    private ChatHelper chatHelper;
    /** False while the lock screen is due: set when the app goes to the background. */
    public static boolean enabled = false;
    /** The signed-in user's nick. */
    public static String currentUserNick = "";
    /** Times the web index page was reloaded in a row. */
    public int state = 0;

    public static ObtetorApplication getInstance() {
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        instance = this;
        chatHelper = new ChatHelper();
        chatHelper.init2(this);
        ImageLoader.getInstance().init(ImageLoaderConfiguration.createDefault(this));
    }

    /** The chat login name. */
    public String getUserName() {
        return chatHelper.getUsername();
    }

    public void setUsername(String username) {
        chatHelper.setUsername(username);
    }

    public void setPassword(String password) {
        chatHelper.setPassword(password);
    }

    /** The account's user name. */
    public String getCurrentUserName() {
        return Settings.getInstance().getCurrentUserName();
    }

    public void setCurrentUserName(String userName) {
        Settings.getInstance().setCurrentUserName(userName);
    }
}
