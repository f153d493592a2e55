/*
 * Logout reasons, each carrying two flags for whether statistics are sent and whether a logout
 * request is sent.
 */
package com.dortenex.comxerv.comtrader.entities.session;

public enum LogoutType {
    /**
     * Only this constant, EXTERNAL_ADMIN_MODIFICATION and EXTERNAL_TERMINATED_BY_CORE set both
     * flags. EXTERNAL_SUSPENDED and EXTERNAL_LOGGED_OUT send statistics only, and no constant
     * sends a request without statistics.
     */
    INTERNAL_QUIET(true, true),
    CONNECTION_FAILED(false, false),

    EXTERNAL_SUSPENDED(true, false),
    EXTERNAL_DELETED(false, false),
    EXTERNAL_PASSWORD_RESET(false, false),
    EXTERNAL_PASSWORD_CHANGE(false, false),
    EXTERNAL_PASSWORD_CHANGE_ERROR(false, false),
    EXTERNAL_ADMIN_MODIFICATION(true, true),
    EXTERNAL_ACCOUNT_CHANGE(false, false),

    EXTERNAL_TERMINATED_BY_CORE(true, true),
    EXTERNAL_LOGGED_OUT(true, false);

    private final boolean sendStatistics;
    private final boolean sendLogoutRequest;

    LogoutType(boolean sendStatistics, boolean sendLogoutRequest) {
        this.sendStatistics = sendStatistics;
        this.sendLogoutRequest = sendLogoutRequest;
    }

    public boolean isSendStatistics() {
        return sendStatistics;
    }

    public boolean isSendLogoutRequest() {
        return sendLogoutRequest;
    }
}
