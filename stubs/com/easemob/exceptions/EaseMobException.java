// Stand-in for the easemob chat SDK 2.x (com.easemob.exceptions.EaseMobException), which is not served.
package com.easemob.exceptions;

public class EaseMobException extends Exception {
    private final int errorCode;

    public EaseMobException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public EaseMobException(String message) {
        this(-1, message);
    }

    public int getErrorCode() {
        return errorCode;
    }
}
