// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's view of one incoming request and its answers.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.StandardHeader;
import com.dortenex.m7.trading.api.v6.AckResp;
import com.dortenex.m7.trading.api.v6.ErrResp;
import com.dortenex.m7.trading.api.v6.ErrorType;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;
import com.dortenex.m7.trading.api.v6.VarListType;

import java.util.List;

/**
 * One request being handled by the exchange stand-in: the unmarshalled request, the caller (from the broker-validated
 * AMQP user-id), its session (null before login), correlation id and reply-to, plus the ways to answer it.
 */
public final class RequestContext<T> {

    private final Engine engine;
    private final T request;
    private final StandInConfig.User user;
    private final String correlationId;
    private final String replyTo;
    private boolean replied;

    RequestContext(Engine engine, T request, StandInConfig.User user, String correlationId, String replyTo) {
        this.engine = engine;
        this.request = request;
        this.user = user;
        this.correlationId = correlationId;
        this.replyTo = replyTo;
    }

    public T request() {
        return request;
    }

    /** The configured user who sent the request (never null inside a handler). */
    public StandInConfig.User user() {
        return user;
    }

    /** The caller's current session, or null (only LoginReq is handled without one). */
    public Session session() {
        return engine.state().session(user.login());
    }

    public String correlationId() {
        return correlationId;
    }

    public String replyTo() {
        return replyTo;
    }

    public Engine engine() {
        return engine;
    }

    public StandInState state() {
        return engine.state();
    }

    public StandInConfig config() {
        return engine.state().config();
    }

    /** True once a reply was sent. */
    public boolean replied() {
        return replied;
    }

    /**
     * A header for the answer: the market id, and the request's onBehalfUserId echoed (the client tags on-behalf
     * orders with it).
     */
    public StandardHeaderType header() {
        StandardHeaderType header = engine.header();
        if (request instanceof StandardHeader<?> withHeader
                && withHeader.getStandardHeader() instanceof StandardHeaderType requestHeader) {
            header.setOnBehalfUserId(requestHeader.getOnBehalfUserId());
        }
        return header;
    }

    /** Sends the response to reply-to with this request's correlation id. */
    public void reply(Object response) {
        replied = true;
        engine.reply(this, response);
    }

    public void ack() {
        AckResp ack = new AckResp();
        ack.setStandardHeader(header());
        reply(ack);
    }

    /** Answers with an ErrResp of one error; vars become the VarList (ids 0, 1, ...). */
    public void error(int errCode, String text, String... vars) {
        reply(errResp(engine.header(), List.of(errorType(errCode, text, null, vars))));
    }

    public void error(List<ErrorType> errors) {
        reply(errResp(engine.header(), errors));
    }

    /** Broadcasts to the caller's session with this request's correlation id (a follow-up of the request). */
    public void broadcastToCaller(Object message) {
        Session session = session();
        if (session != null) {
            engine.broadcast(session, message, correlationId);
        }
    }

    public static ErrorType errorType(int errCode, String text, String clOrdrId, String... vars) {
        ErrorType error = new ErrorType();
        error.setErrCode(errCode);
        error.setErr(text);
        error.setClOrdrId(clOrdrId);
        if (vars.length > 0) {
            VarListType varList = new VarListType();
            for (int i = 0; i < vars.length; i++) {
                VarListType.Var var = new VarListType.Var();
                var.setId(i);
                var.setValue(vars[i]);
                varList.getVar().add(var);
            }
            error.setVarList(varList);
        }
        return error;
    }

    public static ErrResp errResp(StandardHeaderType header, List<ErrorType> errors) {
        ErrResp errResp = new ErrResp();
        errResp.setStandardHeader(header);
        errResp.getError().addAll(errors);
        return errResp;
    }
}
