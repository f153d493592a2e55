/*
 * Base contract for versioned API messages. Each version supplies its routing keys and marshaller,
 * and the two helpers use that marshaller to turn a message into XML bytes and back.
 */
package com.dortenex.m7.trading.api;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;

import javax.xml.bind.JAXBException;

public interface AbstractVersion {
    String getInquiryRoutingKey();
    String getManagementRoutingKey();
    ApiMarshaller getApiMarshaller();

    /**
     * The root object read from msg must be a resultType, or Class.cast throws ClassCastException.
     * An IOException from closing the stream is rethrown unchecked.
     */
    static <T> T unmarshal(byte[] msg, Class<T> resultType, ApiMarshaller apiMarshaller) throws JAXBException {
        try (ByteArrayInputStream bais = new ByteArrayInputStream(msg)) {
            return resultType.cast(apiMarshaller.createUnmarshaller().unmarshal(bais));
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    /**
     * Marshals this object itself, so the implementing class must be one that its version's
     * marshaller can write.
     */
    default byte[] marshal() throws JAXBException {
        try (ByteArrayOutputStream baos = new ByteArrayOutputStream()) {
            getApiMarshaller().createMarshaller().marshal(this, baos);

            return baos.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
