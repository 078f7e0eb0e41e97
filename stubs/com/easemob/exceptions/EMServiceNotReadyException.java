// Stand-in for the chat SDK (not served): the chat service is not signed in yet.
package com.easemob.exceptions;

public class EMServiceNotReadyException extends EaseMobException {
    public EMServiceNotReadyException(String message) {
        super(message);
    }
}
