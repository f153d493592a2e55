/*
 * Converts between XML message bodies and JAXB objects, checking incoming XML against an XSD
 * loaded from the classpath. The constructor builds the content-type string, then init loads the
 * schema and a JAXBContext. If setup fails, the error is only logged and the object is still
 * created, so every later conversion fails with a JAXBException wrapped in MarshallerException.
 * Reading goes through getObject, which pairs a fresh Unmarshaller with a stream reader from the
 * calling thread's XMLInputFactory. Writing goes through getXmlBytes, which uses a fresh UTF-8
 * Marshaller.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common;

import com.dortenex.comxerv.comtrader.service.amqp.Marshaller;
import com.dortenex.comxerv.comtrader.service.amqp.MarshallerException;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.FileNotFoundException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;

import javax.xml.XMLConstants;
import javax.xml.bind.JAXBContext;
import javax.xml.bind.JAXBException;
import javax.xml.bind.Unmarshaller;
import javax.xml.stream.XMLInputFactory;
import javax.xml.stream.XMLStreamException;
import javax.xml.stream.XMLStreamReader;
import javax.xml.transform.stream.StreamSource;
import javax.xml.validation.Schema;
import javax.xml.validation.SchemaFactory;

import org.apache.http.entity.ContentType;
import org.apache.http.message.BasicNameValuePair;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.xml.sax.SAXException;

public class ComXervMarshaller implements Marshaller {

    private static final Logger LOG = LoggerFactory.getLogger(ComXervMarshaller.class);

    private final String contentType;

    //  JAXBContext is threadsafe, so shareable
    private JAXBContext jaxbContext;
    //  Schema is threadsafe, so shareable
    private Schema schema;

    /**
     * Each thread lazily gets its own factory from newXmlInputFactory on its first get(), so a
     * factory is never shared across threads.
     */
    private ThreadLocal<XMLInputFactory> xmlInputFactory = ThreadLocal.withInitial(this::newXmlInputFactory);

    public ComXervMarshaller(String schemaRootVersion, String contentTypeVersion, String contentTypePrimary, String packageName, String urlSchema) {
        // The MIME type is contentTypePrimary with "/request" appended, and it carries a version
        // parameter set to contentTypeVersion.
        this.contentType = createContentType(contentTypeVersion, contentTypePrimary);
        init(schemaRootVersion, packageName, urlSchema);
    }

    private String createContentType(String contentTypeVersion, String contentTypePrimary) {
        return ContentType.create(contentTypePrimary + "/request" , new BasicNameValuePair("version", contentTypeVersion)).toString();
    }


    private URL createSchemaUrl(String schemaRootVersion, String urlSchemaName) {
        // The leading slash makes getResource resolve from the classpath root; for example version
        // "3" and name "orders" look up /v3/orders.xsd, and a missing file yields null.
        String urlString = "/v"+ schemaRootVersion +"/"+ urlSchemaName +".xsd";
        return this.getClass().getResource(urlString);
    }

    private void init(String schemaRootVersion, String packageName, String urlSchema) {
        // The version is appended with no separator, so package "a.b.v" and version "3" give the
        // JAXB context path "a.b.v3".
        String basePackageName = packageName + schemaRootVersion;
        URL schemaURL = createSchemaUrl(schemaRootVersion, urlSchema);
        try {
            // The schema is loaded before the context in the same try, so a missing or bad XSD
            // also leaves jaxbContext null and disables both reading and writing.
            schema = loadSchema(schemaURL);
            jaxbContext = JAXBContext.newInstance(basePackageName);
        } catch (JAXBException | FileNotFoundException | SAXException e) {
            LOG.error("Failed to create JAXBContext", e);
        }
    }

    private Schema loadSchema(URL schemaUrl) throws FileNotFoundException, SAXException {
        if (schemaUrl == null) {
            throw new FileNotFoundException("Could not find XSD");
        }
        SchemaFactory sf = SchemaFactory.newInstance(XMLConstants.W3C_XML_SCHEMA_NS_URI);
        // Rejects DOCTYPE declarations in the schema documents; a factory that does not recognise
        // this feature throws a SAXException here, which init logs.
        sf.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
        return sf.newSchema(schemaUrl);
    }

    @Override
    public String getContentType() {
        return contentType;
    }

    @Override
    public Object getObject(byte[] body) throws MarshallerException {
        try {
            return getObject(new ByteArrayInputStream(body));
        } catch (JAXBException | XMLStreamException e) {
            // The whole body is decoded with the platform default charset, then both logged and
            // carried in the exception, so callers see the payload that failed.
            String message = new String(body);
            LOG.error(message);
            throw new MarshallerException(e, message);
        }
    }

    private Object getObject(final InputStream is) throws JAXBException, XMLStreamException {
        Unmarshaller unmarshaller = createUnmarshaller();
        //  XMLStreamReader is not threadsafe, so create a new one from the per-thread xmlInputFactory for each call
        XMLStreamReader xsr = xmlInputFactory.get().createXMLStreamReader(new StreamSource(is));
        // With a schema set, a document that fails validation raises a JAXBException, which the
        // public getObject wraps.
        return unmarshaller.unmarshal(xsr);
    }

    private XMLInputFactory newXmlInputFactory() {
        XMLInputFactory xif = XMLInputFactory.newFactory();
        // DTDs and external entities are switched off for every reader built from this factory.
        xif.setProperty(XMLInputFactory.IS_SUPPORTING_EXTERNAL_ENTITIES, false);
        xif.setProperty(XMLInputFactory.SUPPORT_DTD, false);
        return xif;
    }

    private Unmarshaller createUnmarshaller() throws JAXBException {
        // Null here means init failed during construction; that failure surfaces on each call
        // rather than when the object was built.
        if (jaxbContext == null) {
            throw new JAXBException("JAXBContext not initialised");
        }
        Unmarshaller unmarshaller = jaxbContext.createUnmarshaller();
        if (schema!=null) {
            unmarshaller.setSchema(schema);
        }
        return unmarshaller;
    }


    @Override
    public byte[] getXmlBytes(Object jaxbSource) throws MarshallerException {
        try {
            ByteArrayOutputStream bos = new ByteArrayOutputStream();
            writeXmlBytes(bos, jaxbSource);
            return bos.toByteArray();
        } catch (JAXBException e) {
            throw new MarshallerException(e, null);
        }
    }

    private void writeXmlBytes(OutputStream os, Object jaxbSource) throws JAXBException {
        javax.xml.bind.Marshaller marshaller = createMarshaller();
        marshaller.marshal(jaxbSource, os);
    }

    private javax.xml.bind.Marshaller createMarshaller() throws JAXBException {
        if (jaxbContext == null) {
            throw new JAXBException("JAXBContext not initialised");
        }
        javax.xml.bind.Marshaller marshaller = jaxbContext.createMarshaller();
        marshaller.setProperty(javax.xml.bind.Marshaller.JAXB_ENCODING, "UTF-8");
        return marshaller;
    }

}
