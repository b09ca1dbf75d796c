package com.common.data.repository.exception;

/**
 * An answer of the server with a code other than 0; the message is the server's msg.
 */
public class ApiException extends RuntimeException {
    public final int errorCode;

    public ApiException(int errorCode, String message) {
        super(message);
        this.errorCode = errorCode;
    }

    public int getErrorCode() {
        return errorCode;
    }
}
