/*
 * RPC variant of version 6. It shares the schema version and routing keys of Version_6 but has its
 * own request and response content types and its own internal request exchange and queue. It
 * builds a separate marshaller instance over the same v6 ObjectFactory.
 */
package com.dortenex.m7.trading.api;

import com.dortenex.m7.trading.api.v6.ObjectFactory;

import javax.xml.bind.JAXBException;

public interface Version_6_RPC extends AbstractVersion {

    static final String SCHEMA_VERSION = "6";
    static final String ROUTING_KEY_PREFIX = SCHEMA_VERSION + "_0";
    static final String MANAGEMENT_ROUTING_KEY = "m7.request.management";
    static final String INQUIRY_ROUTING_KEY = "m7.request.inquiry";

    static final String CONTENT_TYPE_VERSION = SCHEMA_VERSION + ".0";
    /**
     * Differs from Version_6 only by the -rpc suffix, giving x-m7/request-rpc; version=6.0.
     */
    static final String CONTENT_TYPE_REQUEST = "x-m7/request-rpc; version=" + CONTENT_TYPE_VERSION;
    static final String CONTENT_TYPE_RESPONSE = "x-m7/response-rpc; version=" + CONTENT_TYPE_VERSION;

    static final String INTERNAL_REQUEST_EXCHANGE = "m7.internalRequestExchange";
    static final String INTERNAL_REQUEST_QUEUE = "m7.internalRequestQueue";

    static final ApiMarshaller API_MARSHALLER = new ApiMarshaller(ObjectFactory.class);
    static final String TYPE_PREFIX = ObjectFactory.class.getPackage().getName();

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
     * Casts the root to Version_6_RPC, so a message that implements only Version_6 fails here with
     * ClassCastException.
     */
    static Version_6_RPC unmarshal(byte[] msg) throws JAXBException {
        return AbstractVersion.unmarshal(msg, Version_6_RPC.class, API_MARSHALLER);
    }
}
