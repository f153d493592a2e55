// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's login/logout service.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.v6.LoginReq;
import com.dortenex.m7.trading.api.v6.LogoutReq;
import com.dortenex.m7.trading.api.v6.MbrChangeRprt;
import com.dortenex.m7.trading.api.v6.RefDataStateType;
import com.dortenex.m7.trading.api.v6.UserRprt;

import java.nio.ByteBuffer;
import java.security.GeneralSecurityException;
import java.time.Instant;
import java.time.LocalTime;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Stands in for the exchange's session service: LoginReq (the password itself is checked by the broker when the
 * client connects, as the broker user is the exchange user), single session per user (ErrResp 8000 unless
 * force=true, which ends the old session), TOTP codes for users with a secret, LogoutReq.
 */
public final class SessionHandlers implements HandlerModule {

    private Engine engine;
    /** Users suspended at run time (UserRprt state SUSP); a later module may fill it. */
    private final Set<String> suspended = new HashSet<>();
    /** TOTP secrets (Base32) set at run time, by login; the config's totpSecret is the default. */
    private final Map<String, String> totpSecrets = new HashMap<>();
    /** Logins whose last session ended with a lost connection: the connectionLossMsg of their next UserRprt. */
    private final Map<String, String> connectionLossMessages = new HashMap<>();

    @Override
    public void install(Engine engine) {
        this.engine = engine;
        engine.register(LoginReq.class, this::login);
        engine.register(LogoutReq.class, this::logout);
        engine.onSessionEnd((session, reason) -> {
            if (reason == SessionEndReason.CONNECTION_LOST) {
                connectionLossMessages.put(session.login(), "The connection of your last session was lost at "
                        + LocalTime.ofInstant(engine.state().now(), engine.state().config().zone()).withNano(0)
                        + " (disconnect action " + session.disconnectAction() + ").");
            }
        });
    }

    private void login(RequestContext<LoginReq> context) {
        LoginReq request = context.request();
        StandInConfig.User user = context.user();
        if (request.getUser() == null || !user.login().equals(request.getUser().toUpperCase())) {
            context.error(ErrorCodeAndKey.ACCESS_DENIED.getErrorCode(),
                    "Login " + request.getUser() + " does not match the connected user " + user.login());
            return;
        }
        if (suspended.contains(user.login())) {
            context.error(ErrorCodeAndKey.USER_IS_SUSPENDED.getErrorCode(), "User " + user.login() + " is suspended");
            return;
        }
        String secret = totpSecret(user.login());
        if (secret != null && !totpMatches(secret, request.getAuthVerificationCode(), context.state().now())) {
            context.error(ErrorCodeAndKey.USER_IS_NOT_AUTHENTICATED.getErrorCode(), "Wrong verification code");
            return;
        }
        Session existing = context.session();
        if (existing != null && !request.isForce() && !engine.isClientGone(existing)) {
            context.error(ErrorCodeAndKey.TRADER_ALREADY_LOGGED_IN_EXCEPTION.getErrorCode(),
                    "User " + user.login() + " is already logged in");
            return;
        }
        if (existing != null) {
            engine.endSession(existing, request.isForce() ? SessionEndReason.FORCED : SessionEndReason.CONNECTION_LOST);
            // Cancels the old client's consumer, so the new client can consume the queue exclusively.
            engine.deleteBroadcastQueue(user.login());
        }
        Session session = new Session(user, context.state().newSessionId(), context.replyTo(),
                context.state().now(), request);
        engine.openSession(session);
        context.reply(userRprt(context, session));
        // The UserRprt names the own member without its state; users who load no members (traders) get it here.
        engine.broadcast(session, memberChange(context, user), null);
    }

    private MbrChangeRprt memberChange(RequestContext<?> context, StandInConfig.User user) {
        MbrChangeRprt report = new MbrChangeRprt();
        report.setStandardHeader(context.engine().header());
        report.setMbrId(user.member());
        report.setName(context.config().member(user.member()).name());
        report.setRevisionNo(1);
        report.setState(RefDataStateType.ACTI);
        return report;
    }

    private UserRprt userRprt(RequestContext<?> context, Session session) {
        StandInConfig.User user = session.user();
        UserRprt report = new UserRprt();
        report.setStandardHeader(context.engine().header());
        UserRprt.Usr usr = new UserRprt.Usr();
        usr.setUsrId(user.id());
        usr.setRevisionNo(1);
        usr.setUsrCode(user.login());
        usr.setName(user.name());
        usr.setMbrId(user.member());
        usr.setMbrName(context.config().member(user.member()).name());
        usr.setDefaultAcctId(user.defaultBalancingGroup());
        usr.setState(suspended.contains(user.login()) ? RefDataStateType.SUSP : RefDataStateType.ACTI);
        usr.setSessionId(session.sessionId());
        usr.setConnectionLossMsg(connectionLossMessages.remove(user.login()));
        usr.getUsrRole().addAll(user.roles());
        usr.getAssgAcctId().addAll(user.balancingGroups());
        report.setUsr(usr);
        return report;
    }

    private void logout(RequestContext<LogoutReq> context) {
        Session session = context.session();
        if (session != null && session.sessionId() == context.request().getSessionId()) {
            engine.endSession(session, SessionEndReason.LOGOUT);
        }
        // A stale session id (e.g. of a session ended by a forced login) has nothing left to end.
        context.ack();
    }

    public void suspend(String login, boolean suspend) {
        if (suspend) {
            suspended.add(login);
        } else {
            suspended.remove(login);
        }
    }

    public boolean isSuspended(String login) {
        return suspended.contains(login);
    }

    public String totpSecret(String login) {
        String secret = totpSecrets.get(login);
        if (secret != null) {
            return secret;
        }
        StandInConfig.User user = engine.state().config().user(login);
        return user == null ? null : user.totpSecret();
    }

    /** Sets the user's TOTP secret (Base32); later logins must carry a matching verification code. */
    public void setTotpSecret(String login, String base32Secret) {
        totpSecrets.put(login, base32Secret);
    }

    /** RFC 6238 (HMAC-SHA1, 6 digits, 30 s steps), one step of clock drift allowed either way. */
    static boolean totpMatches(String base32Secret, String code, Instant now) {
        if (code == null) {
            return false;
        }
        long step = now.getEpochSecond() / 30;
        for (long s = step - 1; s <= step + 1; s++) {
            if (String.format("%06d", totp(base32Secret, s)).equals(code.trim())) {
                return true;
            }
        }
        return false;
    }

    static int totp(String base32Secret, long step) {
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec(base32Decode(base32Secret), "HmacSHA1"));
            byte[] hash = mac.doFinal(ByteBuffer.allocate(8).putLong(step).array());
            int offset = hash[hash.length - 1] & 0xf;
            int binary = ((hash[offset] & 0x7f) << 24) | ((hash[offset + 1] & 0xff) << 16)
                    | ((hash[offset + 2] & 0xff) << 8) | (hash[offset + 3] & 0xff);
            return binary % 1_000_000;
        } catch (GeneralSecurityException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] base32Decode(String text) {
        String alphabet = "ABCDEFGHIJKLMNOPQRSTUVWXYZ234567";
        String clean = text.replace("=", "").replace(" ", "").toUpperCase();
        ByteBuffer out = ByteBuffer.allocate(clean.length() * 5 / 8);
        int buffer = 0;
        int bits = 0;
        for (char c : clean.toCharArray()) {
            int value = alphabet.indexOf(c);
            if (value < 0) {
                throw new IllegalArgumentException("not Base32: " + text);
            }
            buffer = (buffer << 5) | value;
            bits += 5;
            if (bits >= 8) {
                out.put((byte) (buffer >> (bits - 8)));
                bits -= 8;
            }
        }
        return out.array();
    }
}
