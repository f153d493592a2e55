/*
 * Checked exception for login failures that carries an ErrorType, so callers can tell
 * authentication, infrastructure, certificate and licence-agreement failures apart. Constructors
 * given no type use OTHER. The static factories turn timeouts and I/O errors into localized
 * messages taken from Util labels.
 */
package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.util.Util;
import com.rabbitmq.client.PossibleAuthenticationFailureException;

import java.io.IOException;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.concurrent.TimeoutException;

import org.apache.http.impl.execchain.TunnelRefusedException;

public class LoginException extends Exception {

    public enum ErrorType {
        AUTHENTICATION_FAILURE,
        INFRASTRUCTURE_ERROR,
        SSL_CERTIFICATE_ERROR,
        EULA_NOT_ACCEPTED,
        OTHER
    }

    private ErrorType errorType;

    public LoginException(String message) {
        this(message, LoginException.ErrorType.OTHER);
    }

    public LoginException(String message, Throwable cause) {
        this(message, LoginException.ErrorType.OTHER, cause);
    }

    public LoginException(String message, ErrorType errorType) {
        super(message);
        this.errorType = errorType;
    }

    public LoginException(String message, ErrorType errorType, Throwable cause) {
        super(message, cause);
        this.errorType = errorType;
    }

    /**
     * Every timeout counts as an infrastructure error, and its label takes no argument.
     */
    public static LoginException fromTimeoutException(TimeoutException e) {
        return new LoginException(Util.getLabel("login_exception_timeout"), LoginException.ErrorType.INFRASTRUCTURE_ERROR, e);
    }

    public static LoginException fromIOException(IOException e) {
        String message = e.getMessage();

        // Checks run in order and the first match wins: exception types first, then text in the
        // message, then the cause. Example: a SocketException whose message contains "Delivery
        // failed" is reported as a network error, not as server down.
        if (e instanceof PossibleAuthenticationFailureException) {
            return new LoginException(Util.getLabel("login_exception_invalid_username_or_password"), ErrorType.AUTHENTICATION_FAILURE, e);
        } else if (e instanceof UnknownHostException) {
            return new LoginException(Util.getLabel("login_exception_unknown_host", message), ErrorType.INFRASTRUCTURE_ERROR, e);
        } else if (e instanceof SocketException) {
            return new LoginException(Util.getLabel("login_exception_network_error", message), ErrorType.INFRASTRUCTURE_ERROR, e);
        } else if (message != null && message.contains("Delivery failed")) {
            return new LoginException(Util.getLabel("login_exception_server_down"), ErrorType.INFRASTRUCTURE_ERROR, e);
        } else if (message != null && message.contains("Proxy Authentication Required")) {
            return new LoginException(Util.getLabel("login_exception_proxy_auth_required"), ErrorType.INFRASTRUCTURE_ERROR, e);
        } else if (e.getCause() instanceof TunnelRefusedException) {
            TunnelRefusedException tre = (TunnelRefusedException) e.getCause();
            // The proxy's HTTP status line, for example "HTTP/1.1 403 Forbidden", becomes the
            // label's argument.
            return new LoginException(Util.getLabel("login_exception_proxy_refusing", tre.getResponse().getStatusLine().toString()), ErrorType.INFRASTRUCTURE_ERROR, e);
        } else {
            // Falls back to the exception's simple class name when the message is null or empty,
            // so the label always gets some detail.
            return new LoginException(Util.getLabel("login_exception_unknown_infr_error", (message != null && !message.isEmpty() ? message : e.getClass().getSimpleName())), ErrorType.INFRASTRUCTURE_ERROR, e);
        }
    }

    public ErrorType getErrorType() {
        return errorType;
    }
}
