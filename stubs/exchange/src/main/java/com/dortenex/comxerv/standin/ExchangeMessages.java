// Exchange stand-in (test code, not part of the client): stands in for the exchange backend's message service.
package com.dortenex.comxerv.standin;

import com.dortenex.m7.trading.api.type.StatusMessageType;
import com.dortenex.m7.trading.api.v6.MessageSeverityType;
import com.dortenex.m7.trading.api.v6.MsgListEntryType;
import com.dortenex.m7.trading.api.v6.MsgRprt;
import com.dortenex.m7.trading.api.v6.MsgType;

import java.util.Date;
import java.util.function.Predicate;

/**
 * Stands in for the exchange's message service: builds an exchange message ({@code MsgRprt} entry with code,
 * severity, text and variables), stores the public and balancing-group ones for {@code MsgReq} and broadcasts it to
 * the sessions it concerns. Engine thread only.
 */
final class ExchangeMessages {

    private static long nextMsgId = System.currentTimeMillis();

    private ExchangeMessages() {
    }

    /**
     * Sends a message: PUBLIC (acctId null) to everybody, PRIVATE with an acctId to the users of that balancing group,
     * PRIVATE without one to the sessions {@code to} selects (not stored). {@code to} narrows every case.
     */
    static MsgListEntryType send(Engine engine, StatusMessageType code, MsgType type, String acctId, MessageSeverityType severity,
                                 String txt, Predicate<Session> to, String correlationId, String... vars) {
        MsgListEntryType msg = new MsgListEntryType();
        msg.setMsgId(++nextMsgId);
        msg.setType(type);
        msg.setMessageCode(code.getMessageCode());
        msg.setAcctId(acctId);
        msg.setTimestmp(Date.from(engine.state().now()));
        msg.setSvrty(severity);
        msg.setTxt(txt);
        // The operator's free texts are market supervision messages (a public HIG one pops up in the client).
        msg.setMktSupervisionMsg(code == StatusMessageType.MSG_TEXT_PUBLIC || code == StatusMessageType.MSG_TEXT_PRIVATE_BG);
        if (vars.length > 0) {
            msg.setVarList(RequestContext.errorType(0, null, null, vars).getVarList());
        }
        if (type == MsgType.PUBLIC || acctId != null) {
            engine.module(ReferenceDataHandlers.class).addMessage(msg);
        }
        MsgRprt report = new MsgRprt();
        report.setStandardHeader(engine.header());
        report.setMsgList(new MsgRprt.MsgList());
        report.getMsgList().getMsg().add(msg);
        engine.broadcastWhere(s -> to.test(s) && (type == MsgType.PUBLIC || acctId == null
                || s.user().balancingGroups().contains(acctId)), report, correlationId);
        return msg;
    }
}
