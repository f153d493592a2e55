/*
 * Unchecked exception for profile storage failures that carries an ErrorType category alongside
 * the message. Being a WebFault, it can be declared as a SOAP fault on the remote profile
 * operations.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v1;

import javax.xml.ws.WebFault;

@WebFault
public class ProfileServiceException extends RuntimeException {

    /**
     * Categories let callers branch on the kind of failure without parsing the message.
     */
    public enum ErrorType {
        IO_ERROR,
        PROFILE_ALREADY_EXISTS,
        PROFILE_DOESNT_EXIST,
        PROFILE_CONTENT_CORRUPTED,
        OTHER
    }

    private static final long serialVersionUID = 4324115600515498581L;

    private final ErrorType errorType;

    /**
     * A message-only failure falls into the OTHER category.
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
