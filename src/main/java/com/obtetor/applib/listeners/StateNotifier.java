/*
 * Lazy singleton holding one boolean flag and one listener. setFlag stores the flag and then calls
 * onNotify, so isFlag returns the new value there.
 */
package com.obtetor.applib.listeners;

public class StateNotifier {
    private StateListener listener;
    private boolean flag;
    private static StateNotifier instance;

    private StateNotifier() {
    }

    public static StateNotifier getInstance() {
        if (instance == null) {
            instance = new StateNotifier();
        }
        return instance;
    }

    private void notifyListener() {
        this.listener.onNotify();
    }

    public void setListener(StateListener listener) {
        this.listener = listener;
    }

    /**
     * With no listener set, the call is ignored and the flag keeps its old value.
     */
    public void setFlag(boolean flag) {
        if (this.listener == null) return;
        this.flag = flag;
        this.notifyListener();
    }

    public boolean isFlag() {
        return this.flag;
    }
}
