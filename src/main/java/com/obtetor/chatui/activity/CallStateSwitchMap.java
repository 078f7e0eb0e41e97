/*
 * A lookup table sized to all CallState constants and indexed by ordinal. It gives CONNECTING,
 * CONNECTED, ACCEPTED and DISCONNNECTED the labels 1 to 4. Any other state keeps the default 0.
 */
package com.obtetor.chatui.activity;

import com.easemob.chat.EMCallStateChangeListener;

//通话状态到 switch 分支序号的映射表
class CallStateSwitchMap {
    static final int[] $SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState = new int[EMCallStateChangeListener.CallState.values().length];

    static {
        // Each entry is set in its own try block. A constant missing from the loaded library then
        // raises NoSuchFieldError only for that entry, and the other entries and class loading are
        // unaffected.
        try {
            $SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState[EMCallStateChangeListener.CallState.CONNECTING.ordinal()] = 1;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState[EMCallStateChangeListener.CallState.CONNECTED.ordinal()] = 2;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState[EMCallStateChangeListener.CallState.ACCEPTED.ordinal()] = 3;
        } catch (NoSuchFieldError e) {}
        try {
            $SwitchMap$com$easemob$chat$EMCallStateChangeListener$CallState[EMCallStateChangeListener.CallState.DISCONNNECTED.ordinal()] = 4;
        } catch (NoSuchFieldError e) {}
    }
}
