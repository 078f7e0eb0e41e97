// Stand-in for the chat SDK (not served): a failed chat operation, with an error code.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    /** The code the app checks for when a group it asks for does not exist. */
    public static final int GROUP_NOT_FOUND = -1017;

    private final int errorCode;

    public EaseMobException(String message) {
        this(-1, message);
    }

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
