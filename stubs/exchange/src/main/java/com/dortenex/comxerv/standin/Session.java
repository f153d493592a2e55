// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's session of a logged-in user.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.v6.DisconnectActType;
import com.dortenex.m7.trading.api.v6.LoginReq;
import com.dortenex.m7.trading.api.v6.ThrottlingMemberActionType;
import com.dortenex.m7.trading.api.v6.ThrottlingUserActionType;

import java.time.Instant;

/**
 * Stands in for the exchange's session of one logged-in user (one per user): id, the client's response queue (to
 * notice a vanished client) and the options of its LoginReq.
 */
public final class Session {

    public static final String BROADCAST_QUEUE_PREFIX = "m7.broadcastQueue.";

    private final StandInConfig.User user;
    private final long sessionId;
    private final String responseQueue;
    private final Instant loginTime;
    private final DisconnectActType disconnectAction;
    private final ThrottlingUserActionType throttlingUserAction;
    private final ThrottlingMemberActionType throttlingMemberAction;
    private final boolean receivePblcOrdrBooksDeltaRprt;
    private final boolean receivePblcTradeConfRprt;

    public Session(StandInConfig.User user, long sessionId, String responseQueue, Instant loginTime, LoginReq login) {
        this.user = user;
        this.sessionId = sessionId;
        this.responseQueue = responseQueue;
        this.loginTime = loginTime;
        this.disconnectAction = login.getDisconnectAction();
        this.throttlingUserAction = login.getThrottlingUserAction();
        this.throttlingMemberAction = login.getThrottlingMemberAction();
        this.receivePblcOrdrBooksDeltaRprt = login.isReceivePblcOrdrBooksDeltaRprt();
        this.receivePblcTradeConfRprt = login.isReceivePblcTradeConfRprt();
    }

    public StandInConfig.User user() {
        return user;
    }

    public String login() {
        return user.login();
    }

    public long sessionId() {
        return sessionId;
    }

    public String responseQueue() {
        return responseQueue;
    }

    public String broadcastQueue() {
        return BROADCAST_QUEUE_PREFIX + user.login();
    }

    public Instant loginTime() {
        return loginTime;
    }

    public DisconnectActType disconnectAction() {
        return disconnectAction;
    }

    public ThrottlingUserActionType throttlingUserAction() {
        return throttlingUserAction;
    }

    public ThrottlingMemberActionType throttlingMemberAction() {
        return throttlingMemberAction;
    }

    /** False if the client asked not to get PblcOrdrBooksDeltaRprt broadcasts. */
    public boolean receivesPblcOrdrBooksDeltaRprt() {
        return receivePblcOrdrBooksDeltaRprt;
    }

    /** False if the client asked not to get PblcTradeConfRprt broadcasts. */
    public boolean receivesPblcTradeConfRprt() {
        return receivePblcTradeConfRprt;
    }

    @Override
    public String toString() {
        return user.login() + "#" + sessionId;
    }
}
