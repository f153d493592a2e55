/*
 * Configures the shared AMQP backend for the v6 message format. The constructor supplies a
 * marshaller built from the version strings, primary content type, API package prefix and URL
 * schema, plus a sequence check that reads the group id and group sequence headers. The overrides
 * hand the base class the content-type strings for heartbeat, broadcast, error and response
 * messages and the type tests for errors and logins.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervAmqpBackend;
import com.dortenex.comxerv.comtrader.api.comxerv.common.ComXervMarshaller;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.amqp.MessageSequenceCheck;
import com.dortenex.m7.trading.api.Request;
import com.dortenex.m7.trading.api.v6.ErrResp;
import com.dortenex.m7.trading.api.v6.LoginReq;
import com.google.inject.Inject;
import com.google.inject.assistedinject.Assisted;

import java.util.Collections;
import java.util.Set;

public class ComXervAmqpBackend extends AbstractComXervAmqpBackend {
    private static final String CONTENT_TYPE_PRIMARY = "x-m7";
    private static final String PACKAGE_NAME = "com.dortenex.m7.trading.api.v";
    private static final String URL_SCHEMA = "tm-all";
    private static final String GROUP_ID = "x-m7-group-id";
    private static final String GROUP_SEQUENCE = "x-m7-group-sequence";
    private static final String HEARTBEAT = "x-m7/heartbeat";
    private static final String BROADCAST = "x-m7/broadcast";
    private static final String ERROR = "x-m7/error";
    private static final String RESPONSE = "x-m7/response";

    /**
     * Messages whose group id is in this set are left out of the sequence check.
     */
    private static final Set<String> SEQUENCE_CHECK_IGNORE_GROUP_IDS = Collections.singleton("6_0.hubToHub");

    @Inject
    public ComXervAmqpBackend(@Assisted Session session, ApplicationContext appContext) throws LoginException {
        // GROUP_ID is passed to the sequence check here and also returned by getHeaderGroupId, so
        // both read the same header.
        super(session, new ComXervMarshaller("6", "6.0", CONTENT_TYPE_PRIMARY, PACKAGE_NAME,
            URL_SCHEMA), new MessageSequenceCheck(GROUP_ID, GROUP_SEQUENCE,
            SEQUENCE_CHECK_IGNORE_GROUP_IDS), appContext);
    }

    @Override
    protected String getRequestRoutingKey(Request request) {
        // The routing key comes from the request object, not from a table in this class.
        return request.getRoutingKey();
    }

    @Override
    protected boolean isErrorResponse(Object response) {
        // Only ErrResp instances count as error responses.
        return response instanceof ErrResp;
    }

    @Override
    protected boolean isLoginRequest(Object request) {
        return request instanceof LoginReq;
    }

    @Override
    protected String getContentTypeHeartbeat() {
        return HEARTBEAT;
    }

    @Override
    protected String getContentTypeBroadcast() {
        return BROADCAST;
    }

    @Override
    protected String getContentError() {
        return ERROR;
    }

    @Override
    protected String getContentResponse() {
        return RESPONSE;
    }

    @Override
    protected String getHeaderGroupId() {
        return GROUP_ID;
    }
}
