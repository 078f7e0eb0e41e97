/*
 * Stores app settings. User and login names go straight to the default SharedPreferences, while
 * most toggles read and write through the Settings singleton and keep a copy in settingsCache.
 * Getters check the cache first, fill it from Settings or a FriendDao on a miss, and return the
 * cached value on later calls, so a change made to Settings elsewhere is not seen until release()
 * clears the cache. Setters write Settings first and then overwrite the cache entry. Several flags
 * bypass the cache entirely.
 */
package com.obtetor.applib.model;

import android.content.Context;
import android.preference.PreferenceManager;

import com.obtetor.applib.parser.Settings;
import com.obtetor.chatui.database.FriendDao;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DefaultHXSDKModel extends SettingsModel{
	public Context context = null;
	/**
	 * Created lazily by whichever of getDisabledGroups or getDisabledIds runs first, then shared
	 * by both.
	 */
	FriendDao blockedStore = null;
	/**
	 * Maps a SettingKey to its last known value, which is a Boolean, a String or a List depending
	 * on the key; entries are removed only by clearGestureKey and release().
	 */
	protected Map settingsCache = new HashMap<>();

	public DefaultHXSDKModel(Context ctx){
		context = ctx;
		// Initializes Settings with the context before any method here calls
		// Settings.getInstance().
		Settings.init(context);
	}

	@Override
	public String getUsername() {
		// Returns null if no name was saved; the value is not cached, so each call reads
		// SharedPreferences.
		return PreferenceManager.getDefaultSharedPreferences(context).getString("username", null);
	}

	@Override
	public boolean saveUsername(String username) {
		// commit() writes synchronously and returns whether the write succeeded, and this method
		// passes that result on.
		return PreferenceManager.getDefaultSharedPreferences(context).edit().putString("username", username).commit();
	}

	@Override
	public String getLoginName() {
		return PreferenceManager.getDefaultSharedPreferences(context).getString("loginname", null);
	}

	@Override
	public boolean saveLoginName(String loginname) {
		return PreferenceManager.getDefaultSharedPreferences(context).edit().putString("loginname", loginname).commit();
	}

	@Override
	public String getPassword() {
		return null;
	}

	@Override
	public boolean savePassword(String password) {
		// Stored under the key pwd in the same preferences file as username and loginname.
		return PreferenceManager.getDefaultSharedPreferences(context).edit().putString("pwd", password).commit();
	}

	@Override
	public boolean isMsgNotifyOn() {
		// Reads the groups-synced flag, the same flag setNotifyOnMessage writes, without caching.
		return Settings.getInstance().isGroupsSynced();
	}

	@Override
	public boolean isSoundAllowed() {
		// Paired with setShowNotification through the contact-synced flag.
		return Settings.getInstance().isContactSynced();
	}

	@Override
	public boolean isVibrationAllowed() {
		// Paired with setShowPreview through the blacklist-synced flag.
		return Settings.getInstance().isBlacklistSynced();
	}

	@Override
	public boolean isSpeakerAllowed() {
		// Paired with setNotifyInBackground through the approver-sync flag.
		return Settings.getInstance().isApproverSync();
	}
	
	public List getDisabledGroups() {
        // A cached list is returned as is, so every caller gets the same List object until
        // release().
        List values = (List)settingsCache.get(SettingKey.DisabledGroups);
        if(blockedStore == null)
            blockedStore = new FriendDao(context);
        // A null result from getFriendList is cached as null, so the next call queries again.
        if(values == null){
            values = blockedStore.getFriendList();
            settingsCache.put(SettingKey.DisabledGroups, values);
        }
        return values;
	}

	public List getDisabledIds() {
        List values = (List)settingsCache.get(SettingKey.DisabledIds);
        if(blockedStore == null)
            blockedStore = new FriendDao(context);
        if(values == null){
            // Uses getNewFriends rather than getFriendList and caches the result under its own
            // key.
            values = blockedStore.getNewFriends();
            settingsCache.put(SettingKey.DisabledIds, values);
        }
        return values;
	}

    @Override
    public boolean isVibrateAndPlayToneOn()
    {
        // Example: the first call misses the cache, reads Settings.isNotification() and caches it;
        // a second call returns the cached Boolean without touching Settings.
        Boolean on = (Boolean)settingsCache.get(SettingKey.VibrateAndPlayToneOn);
        if(on == null){
            on = Settings.getInstance().isNotification();
            settingsCache.put(SettingKey.VibrateAndPlayToneOn, on);
        }
        // Defaults to true only when neither the cache nor Settings gave a value.
        if(on == null){
            on = true;
        }
        return on;
    }

    @Override
    public void setVibrateAndPlayToneOn(boolean paramBoolean)
    {
        Settings.getInstance().setNotification(paramBoolean);
        // The cache is updated after Settings so that the next getter returns the new value
        // directly.
        settingsCache.put(SettingKey.VibrateAndPlayToneOn, paramBoolean);
    }

    @Override
    public boolean isVibrateOn()
    {
        Boolean on = (Boolean)settingsCache.get(SettingKey.VibrateOn);
        if(on == null){
            on = Settings.getInstance().isVibrate();
            settingsCache.put(SettingKey.VibrateOn, on);
        }
        
        if(on == null)
            on = true;
        return on;
    }

    @Override
    public void setVibrateOn(boolean paramBoolean)
    {
        Settings.getInstance().setVibrate(paramBoolean);
        settingsCache.put(SettingKey.VibrateOn, paramBoolean);
    }

    @Override
    public boolean isPlayToneOn()
    {
        Boolean on = (Boolean)settingsCache.get(SettingKey.PlayToneOn);
        if(on == null){
            on = Settings.getInstance().isSound();
            settingsCache.put(SettingKey.PlayToneOn, on);
        }
        if(on == null)
            on = true;
        return on;
    }

    @Override
    public void setPlayToneOn(boolean paramBoolean)
    {
        Settings.getInstance().setSound(paramBoolean);
        settingsCache.put(SettingKey.PlayToneOn, paramBoolean);
    }

    @Override
    public boolean isSpakerOn()
    {
        Boolean on = (Boolean)settingsCache.get(SettingKey.SpakerOn);
        if(on == null){
            on = Settings.getInstance().isSpeaker();
            settingsCache.put(SettingKey.SpakerOn, on);
        }
        
        if(on == null)
            on = true;
        
        return on;
    }

    @Override
    public void setSpakerOn(boolean paramBoolean)
    {
        Settings.getInstance().setSpeaker(paramBoolean);
        settingsCache.put(SettingKey.SpakerOn, paramBoolean);
    }

    @Override
    public boolean isGesturePasswordOn()
    {
        // Unlike the sound toggles, this has no true default; the cached or stored Boolean is
        // returned as found.
        Object on = settingsCache.get(SettingKey.GesturePasswordOn);
        if(on == null){
            on = Settings.getInstance().isGesture();
            settingsCache.put(SettingKey.GesturePasswordOn, on);
        }
        
        return (Boolean)on;
    }

    @Override
    public void setGesturePasswordOn(boolean paramBoolean)
    {
        Settings.getInstance().setGesture(paramBoolean);
        settingsCache.put(SettingKey.GesturePasswordOn, paramBoolean);
    }

    @Override
    public boolean isAllowChatroomOwnerLeave()
    {
        Object on = settingsCache.get(SettingKey.AllowChatroomOwnerLeave);
        if(on == null){
            on = Settings.getInstance().isChatroomOwnerLeave();
            settingsCache.put(SettingKey.AllowChatroomOwnerLeave, on);
        }
        
        return (Boolean)on;
    }
    /**
     * Reads Settings directly, bypassing the cache that isAllowChatroomOwnerLeave and its setter
     * keep.
     */
    public boolean isChatroomOwnerLeaveEnabled()
    {
        return Settings.getInstance().isChatroomOwnerLeave();
    }

    @Override
    public void setAllowChatroomOwnerLeave(boolean paramBoolean)
    {
        Settings.getInstance().setChatroomOwnerLeave(paramBoolean);
        settingsCache.put(SettingKey.AllowChatroomOwnerLeave, paramBoolean);
    }

    @Override
    public String getGestureKey()
    {
        // A null key name is cached as null, so each call reads Settings again until a key is set.
        Object on = settingsCache.get(SettingKey.GestureKey);
        if(on == null){
            on = Settings.getInstance().getGestureKeyName();
            settingsCache.put(SettingKey.GestureKey, on);
        }
        
        return (String)on;
    }

    @Override
    public boolean isFeatureDisabled()
    {
        // Always false; no setting is consulted.
        return false;
    }

    @Override
    public void setGestureKey(String paramString)
    {
        Settings.getInstance().setGestureKeyName(paramString);
        settingsCache.put(SettingKey.GestureKey, paramString);
    }

    @Override
    public void clearGestureKey()
    {
        // Both the cache and Settings are checked because either may hold the key; there is
        // nothing to clear only when both are null.
        Object on = settingsCache.get(SettingKey.GestureKey);
        String onDb = Settings.getInstance().getGestureKeyName();
        if(on == null && onDb == null){
            return;
        }
        Settings.getInstance().setGestureKeyName(null);
        // Removing the entry instead of storing null makes the next getGestureKey read Settings
        // again.
        settingsCache.remove(SettingKey.GestureKey);
    }
    
    public boolean isWelcomePageShown(){
        Object on = settingsCache.get(SettingKey.WelcomePage);
        if(on == null){
            on = Settings.getInstance().isWelcomePageShow();
            settingsCache.put(SettingKey.WelcomePage, on);
        }
        if(on == null)
            on = true;
        
        return (Boolean)on;
    }
    
    public void setWelcomePageOn(boolean on)
    {
        Settings.getInstance().setWelcomePageShow(on);
        settingsCache.put(SettingKey.WelcomePage, on);
    }
    
    @Override
    public void setWakeUp(boolean wake){
        Settings.getInstance().setWelcomeWakeup(wake);
        settingsCache.put(SettingKey.WakeUp, wake);
    }

    @Override
    public boolean isWakeUp(){
        // Same order as isWelcomePageShown: the cache first, then Settings, then true if the value
        // is still null.
        Object wake = settingsCache.get(SettingKey.WakeUp);
        if(wake == null){
            wake = Settings.getInstance().isWelcomeWakeup();
            settingsCache.put(SettingKey.WakeUp, wake);
        }
        if(wake == null)
            wake = true;
        
        return (Boolean)wake;
    }

	@Override
	public void setNotifyOnMessage(boolean enable) {
		Settings.getInstance().setGroupsSynced(enable);
	}

	@Override
	public void setShowNotification(boolean enable) {
		Settings.getInstance().setContactSynced(enable);
	}

	@Override
	public void setShowPreview(boolean enable) {
		Settings.getInstance().setBlacklistSynced(enable);
	}

	@Override
	public void setNotifyInBackground(boolean enable) {
		Settings.getInstance().setApproverSync(enable);
	}

	@Override
	public void release() {
		// Drops all cached values and lists, so the next getter reloads from Settings or the
		// FriendDao; stored settings are left untouched.
		settingsCache.clear();
	}

}
