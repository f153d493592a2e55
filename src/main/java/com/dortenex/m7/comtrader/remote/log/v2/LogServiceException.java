/*
 * Fault type of the log web service, marked by @WebFault; both constructors pass straight to
 * RuntimeException, the second keeping the underlying cause.
 */
package com.dortenex.m7.comtrader.remote.log.v2;

import javax.xml.ws.WebFault;

/**
 * Unchecked, so callers of LogService.store need no declarations.
 */
@WebFault
public class LogServiceException extends RuntimeException {
    private static final long serialVersionUID = 6981324671153520237L;

    public LogServiceException(String message) {
        super(message);
    }

    public LogServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
