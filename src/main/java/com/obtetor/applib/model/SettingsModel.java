/*
 * Declares abstract accessors for credentials, notification, tone, vibration, speaker, gesture
 * lock, wake-up and chatroom options, and then exposes them under the names callers use. Most
 * concrete methods forward to one abstract accessor. The chat SDK options have fixed defaults that
 * a subclass may override. The roster sync flag and clearing on logout go straight to the Settings
 * singleton instead of the abstract stores.
 */
package com.obtetor.applib.model;

import com.obtetor.applib.parser.Settings;

/**
 * The app's stored settings and sync flags, for ChatHelper and the settings screens. Subclasses
 * store them; the names the app asks by map onto those stores here.
 */
public abstract class SettingsModel {

    /**
     * Account credentials, each read and saved by the subclass; each save method returns a boolean
     * outcome.
     */
    public abstract String getUsername();

    public abstract boolean saveUsername(String username);

    public abstract String getLoginName();

    public abstract boolean saveLoginName(String loginname);

    public abstract String getPassword();

    public abstract boolean savePassword(String password);

    // groups synced
    public abstract boolean isMsgNotifyOn();

    public abstract void setNotifyOnMessage(boolean enable);

    // group members synced
    public abstract boolean isSoundAllowed();

    public abstract void setShowNotification(boolean enable);

    // blacklist synced
    public abstract boolean isVibrationAllowed();

    public abstract void setShowPreview(boolean enable);

    // approvers synced
    public abstract boolean isSpeakerAllowed();

    public abstract void setNotifyInBackground(boolean enable);

    /**
     * The combined notification switch, then separate vibrate, tone and speaker switches; the
     * settings-screen names below map onto these.
     */
    public abstract boolean isVibrateAndPlayToneOn();

    public abstract void setVibrateAndPlayToneOn(boolean on);

    public abstract boolean isVibrateOn();

    public abstract void setVibrateOn(boolean on);

    public abstract boolean isPlayToneOn();

    public abstract void setPlayToneOn(boolean on);

    public abstract boolean isSpakerOn();

    public abstract void setSpakerOn(boolean on);

    public abstract boolean isGesturePasswordOn();

    public abstract void setGesturePasswordOn(boolean on);

    public abstract boolean isAllowChatroomOwnerLeave();

    public abstract void setAllowChatroomOwnerLeave(boolean allow);

    public abstract String getGestureKey();

    public abstract void setGestureKey(String key);

    public abstract void clearGestureKey();

    /**
     * The wake-up option, which appears below as isExtraEnabled.
     */
    public abstract boolean isWakeUp();

    public abstract void setWakeUp(boolean wake);

    /**
     * Appears below as isDebugModeDisabled among the chat SDK options.
     */
    public abstract boolean isFeatureDisabled();

    /**
     * The process the chat SDK runs in; null unless a subclass knows it.
     */
    public String getPackageName() {
        return null;
    }

    /**
     * Off by default, which also keeps isUseRoster off unless a subclass overrides it.
     */
    public boolean isEnabled() {
        return false;
    }

    /**
     * Inherits getPackageName's null default.
     */
    public String getAppProcessName() {
        return getPackageName();
    }

    /**
     * ChatHelper keeps the target itself; nothing reads a stored one, so the save always succeeds.
     */
    public boolean saveChatTarget(String target) {
        return true;
    }

    // chat SDK options
    public boolean isUseRoster() {
        return isEnabled();
    }

    public boolean isDebugModeDisabled() {
        return isFeatureDisabled();
    }

    /**
     * The fixed SDK defaults below are: no sandbox, no automatic acceptance of invitations, read
     * acks required and delivery acks not. A subclass overrides them to change them.
     */
    public boolean isSandboxMode() {
        return false;
    }

    public boolean isAcceptInvitationAlways() {
        return false;
    }

    public boolean isRequireAck() {
        return true;
    }

    public boolean isRequireDeliveryAck() {
        return false;
    }

    // sync flags, kept across restarts
    public boolean isContactsSynced() {
        // The sync flags reuse abstract boolean stores. Contacts use isMsgNotifyOn and
        // setNotifyOnMessage, sandbox uses isSoundAllowed and setShowNotification, and push uses
        // isVibrationAllowed and setShowPreview. A subclass that repurposes one of those stores
        // changes these flags as well.
        return isMsgNotifyOn();
    }

    public void setContactsSynced(boolean synced) {
        setNotifyOnMessage(synced);
    }

    public boolean isSandboxEnabled() {
        return isSoundAllowed();
    }

    public void setSandboxEnabled(boolean synced) {
        setShowNotification(synced);
    }

    public boolean isPushEnabled() {
        return isVibrationAllowed();
    }

    public void setPushEnabled(boolean synced) {
        setShowPreview(synced);
    }

    public void setBlacklistSynced(boolean synced) {
        setShowPreview(synced);
    }

    public boolean isDebugEnabled() {
        return isSpeakerAllowed();
    }

    public void setApproversSynced(boolean synced) {
        setNotifyInBackground(synced);
    }

    /**
     * Kept in the Settings singleton together with setRosterSynced below, so it holds without any
     * subclass store.
     */
    public boolean isBlacklistSynced() {
        return Settings.getInstance().isRosterSynced();
    }

    public void setRosterSynced(boolean synced) {
        Settings.getInstance().setRosterSynced(synced);
    }

    // settings screens
    public boolean isNotificationEnabled() {
        // MessageNotifier gates all notifications and alerts on this value, and playAlert also
        // checks isSoundEnabled and isVibrateEnabled below.
        return isVibrateAndPlayToneOn();
    }

    public void setNotificationEnabled(boolean on) {
        setVibrateAndPlayToneOn(on);
    }

    public boolean isSoundEnabled() {
        return isPlayToneOn();
    }

    public void setSoundEnabled(boolean on) {
        setPlayToneOn(on);
    }

    public boolean isVibrateEnabled() {
        return isVibrateOn();
    }

    public void setVibrateEnabled(boolean on) {
        setVibrateOn(on);
    }

    public boolean isSpeakerEnabled() {
        return isSpakerOn();
    }

    public void setSpeakerEnabled(boolean on) {
        setSpakerOn(on);
    }

    public boolean isChatroomOwnerLeaveAllowed() {
        return isAllowChatroomOwnerLeave();
    }

    public void setChatroomOwnerLeaveAllowed(boolean allow) {
        setAllowChatroomOwnerLeave(allow);
    }

    public boolean isExtraEnabled() {
        return isWakeUp();
    }

    public void setExtraEnabled(boolean on) {
        setWakeUp(on);
    }

    /**
     * The lock methods forward to the gesture password accessors. Clearing the pattern is a
     * separate call from turning the lock off.
     */
    public boolean isLockEnabled() {
        return isGesturePasswordOn();
    }

    public void setLockEnabled(boolean on) {
        setGesturePasswordOn(on);
    }

    public String getLockPattern() {
        return getGestureKey();
    }

    public void setLockPattern(String pattern) {
        setGestureKey(pattern);
    }

    public void clearLock() {
        clearGestureKey();
    }

    /**
     * Logging out forgets the signed-in user's stored data.
     */
    public void setLoggedIn(boolean loggedIn) {
        // Logging in changes nothing here. Only logging out acts, and it clears user data through
        // the Settings singleton.
        if (!loggedIn) {
            Settings.getInstance().clearUserData();
        }
    }

    /**
     * Drops what the model holds in memory, so the next reads come from storage. This base holds
     * nothing.
     */
    public void release() {
    }
}
