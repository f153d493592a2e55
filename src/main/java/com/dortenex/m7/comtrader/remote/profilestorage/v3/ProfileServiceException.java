/*
 * Unchecked exception for profile storage failures, marked as a JAX-WS web fault. It carries an
 * ErrorType that tells callers which kind of failure occurred.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v3;

import javax.xml.ws.WebFault;

@WebFault
public class ProfileServiceException extends RuntimeException {
    private static final long serialVersionUID = 4324115600515498581L;

    public static enum ErrorType {
        IO_ERROR,
        PROFILE_ALREADY_EXISTS,
        PROFILE_DOESNT_EXIST,
        OTHER
    }

    /**
     * Fixed at construction; a null passed to either two-argument or three-argument constructor
     * stays null.
     */
    private final ErrorType errorType;


    /**
     * When no type is given, the error is classed as OTHER.
     */
    public ProfileServiceException(String message) {
        this(ErrorType.OTHER, message);
    }

    public ProfileServiceException(ErrorType errorType, String message) {
        super(message);

        this.errorType = errorType;
    }

    public ProfileServiceException(ErrorType errorType, String message, Throwable cause) {
        super(message, cause);

        this.errorType = errorType;
    }


    public ErrorType getErrorType() {
        return errorType;
    }
}
