/*
 * Version 6 of the messaging API. It defines the routing keys, exchanges, queue prefixes, group
 * headers and content types for this version. Its default methods give every implementing message
 * these keys and one shared marshaller built from the v6 ObjectFactory, and unmarshal reads bytes
 * back as a Version_6 message.
 */
package com.dortenex.m7.trading.api;

import com.dortenex.m7.trading.api.v6.ObjectFactory;

import java.util.Collections;
import java.util.List;
import java.util.Map;

import javax.xml.bind.JAXBException;

public interface Version_6 extends AbstractVersion {

    static final String SCHEMA_VERSION = "6";
    /**
     * Evaluates to 6_0, whereas the content types below use 6.0.
     */
    static final String ROUTING_KEY_PREFIX = SCHEMA_VERSION + "_0";
    static final String MANAGEMENT_ROUTING_KEY = "m7.request.management";
    static final String INQUIRY_ROUTING_KEY = "m7.request.inquiry";
    static final String THROTTLING_INQUIRY_ROUTING_KEY = "m7.request.inquiry.throttling";

    static final String QUEUE_PREFIX_RESPONSE = "m7.response.";
    static final String QUEUE_PREFIX_BROADCAST = "m7.broadcastQueue.";

    static final String EXCHANGE_REQUEST_TRADING = "m7.requestExchange";

    static final String EXCHANGE_HEARTBEAT_TRADING = "m7.heartbeatExchange";

    static final String EXCHANGE_BROADCAST_TRADING = "m7.broadcastExchange";

    static final String EXCHANGE_BROADCAST_TECHNICAL = "m7.technicalBroadcastExchange";

    static final String HEADER_GROUP_ID = "x-m7-group-id";
    static final String HEADER_GROUP_SEQUENCE = "x-m7-group-sequence";

    static final String CONTENT_TYPE_VERSION = SCHEMA_VERSION + ".0";
    /**
     * Built from CONTENT_TYPE_VERSION, so the value reads x-m7/request; version=6.0.
     */
    static final String CONTENT_TYPE_REQUEST = "x-m7/request; version=" + CONTENT_TYPE_VERSION;
    static final String CONTENT_TYPE_RESPONSE = "x-m7/response; version=" + CONTENT_TYPE_VERSION;
    static final String CONTENT_TYPE_BROADCAST = "x-m7/broadcast; version=" + CONTENT_TYPE_VERSION;
    static final String CONTENT_TYPE_HEARTBEAT = "x-m7/heartbeat; version=" + CONTENT_TYPE_VERSION;

    static final String TYPE_PREFIX = ObjectFactory.class.getPackage().getName();
    /**
     * Created once when the interface initialises and shared by every Version_6 message, for both
     * marshal and unmarshal.
     */
    static final ApiMarshaller API_MARSHALLER = new ApiMarshaller(ObjectFactory.class);

    @Override
    default String getInquiryRoutingKey() {
        return INQUIRY_ROUTING_KEY;
    }

    @Override
    default String getManagementRoutingKey() {
        return MANAGEMENT_ROUTING_KEY;
    }

    @Override
    default ApiMarshaller getApiMarshaller() {
        return API_MARSHALLER;
    }

    /**
     * Messages without extra attributes or content get these immutable empty values, so callers
     * cannot add to them.
     */
    default Map getOtherAttributes() {
        return Collections.emptyMap();
    }

    default List getAny() {
        return Collections.emptyList();
    }

    /**
     * Throws ClassCastException if the root element is a v6 type that does not implement
     * Version_6.
     */
    static Version_6 unmarshal(byte[] msg) throws JAXBException {
        return AbstractVersion.unmarshal(msg, Version_6.class, API_MARSHALLER);
    }
}
