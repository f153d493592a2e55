// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's reasons for ending a session.
package com.dortenex.comxerv.standin;

/** Why the stand-in ended a session (passed to {@link Engine#onSessionEnd} listeners). */
public enum SessionEndReason {
    /** LogoutReq of the session. */
    LOGOUT,
    /** A LoginReq with force=true of the same user. */
    FORCED,
    /** The client stopped consuming its broadcast queue (connection lost or closed without LogoutReq). */
    CONNECTION_LOST
}
