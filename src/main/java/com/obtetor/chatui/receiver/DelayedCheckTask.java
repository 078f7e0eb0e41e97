/*
 * Holds a reference to the PhoneStateReceiver that posts it, 500 ms after an outgoing call to a
 * known number.
 */
package com.obtetor.chatui.receiver;

class DelayedCheckTask implements Runnable {
    final PhoneStateReceiver receiver;

    DelayedCheckTask(PhoneStateReceiver receiver) {
        this.receiver = receiver;
    }

    @Override
    public void run() {
        // Intentionally does nothing.
    }
}
