/*
 * Keys for DefaultHXSDKModel's settingsCache map, one per cached setting or list.
 */
package com.obtetor.applib.model;

enum SettingKey {
    VibrateAndPlayToneOn,
    VibrateOn,
    PlayToneOn,
    SpakerOn,
    GesturePasswordOn,
    AllowChatroomOwnerLeave,
    GestureKey,
    DisabledGroups,
    DisabledIds,
    WelcomePage,
    WakeUp;
}
