/*
 * Unchecked exception whose four constructors forward an optional message and cause to
 * RuntimeException, so callers can throw it without declaring it in a throws clause.
 */
package com.dortenex.comxerv.comtrader.jfx.overrides.exception;

public class ApplyingOverridesException extends RuntimeException {

    private static final long serialVersionUID = 1632431431917416119L;

    public ApplyingOverridesException() {
    }

    public ApplyingOverridesException(String message) {
        super(message);
    }

    public ApplyingOverridesException(String message, Throwable cause) {
        super(message, cause);
    }

    public ApplyingOverridesException(Throwable cause) {
        super(cause);
    }

}
