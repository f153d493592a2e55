/*
 * Converts objects to byte arrays and back, and reports the content type it uses.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

public interface Marshaller {
    String getContentType();
    byte[] getXmlBytes(Object obj) throws MarshallerException;
    Object getObject(byte[] xml) throws MarshallerException;
}
