// Stand-in for the Hyphenate (Easemob) chat SDK, com.hyphenate.exceptions (see chat/EMClient): a failed call, with
// the SDK's error code (300 = server not reachable; the relay's codes otherwise).
package com.hyphenate.exceptions;

public class HyphenateException extends Exception {
    private final int errorCode;

    public HyphenateException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
