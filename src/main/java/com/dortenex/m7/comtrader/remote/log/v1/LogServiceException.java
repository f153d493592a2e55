package com.dortenex.m7.comtrader.remote.log.v1;

import javax.xml.ws.WebFault;

/**
 * Checked, so callers of LogService.store must handle a failed store.
 */
@WebFault
public class LogServiceException extends Exception {
    private static final long serialVersionUID = -2365181432954307712L;

    public LogServiceException(String message) {
        super(message);
    }

    public LogServiceException(String message, Throwable cause) {
        super(message, cause);
    }
}
