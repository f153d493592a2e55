package com.dortenex.m7.trading.api;

import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Marshaller;
import javax.xml.bind.Unmarshaller;

/**
 * Holds one JAXBContext for the given classes. The context is threadsafe and shared; marshallers
 * and unmarshallers are not, so a new one is made for every call.
 */
public class ApiMarshaller {

    private final JAXBContext jaxbContext;

    /**
     * Declares no checked exception, so it can be called from interface constant initialisers; a
     * failure to build the context is rethrown unchecked.
     */
    public ApiMarshaller(Class<?>... classesToBeBound) {
        try {
            this.jaxbContext = JAXBContext.newInstance(classesToBeBound);
        } catch (JAXBException e) {
            throw new IllegalStateException("Failed to create JAXBContext", e);
        }
    }

    /**
     * Output is always encoded as UTF-8.
     */
    public Marshaller createMarshaller() throws JAXBException {
        Marshaller marshaller = jaxbContext.createMarshaller();
        marshaller.setProperty(Marshaller.JAXB_ENCODING, "UTF-8");
        return marshaller;
    }

    public Unmarshaller createUnmarshaller() throws JAXBException {
        return jaxbContext.createUnmarshaller();
    }

}
