/*
 * Holds a profile tab's title and content, built empty, copied from another tab, or converted from
 * a remote profile-storage tab. Remote content goes through an XSLT stylesheet before it is
 * stored. The shared factory and stylesheet source are set up once at class load, and each
 * conversion makes its own transformer. A failed conversion leaves the content empty instead of
 * throwing.
 */
package com.dortenex.comxerv.comtrader.service.profile;

import java.io.IOException;
import java.io.StringReader;
import java.io.StringWriter;

import javax.xml.XMLConstants;
import javax.xml.transform.Source;
import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class TabState {

    private static final Logger LOG = LoggerFactory.getLogger(TabState.class);
    private static final TransformerFactory TFACTORY = createTransformerFactory();
    /**
     * getResource returns null when the stylesheet is missing beside this class, so class
     * initialization then fails with a NullPointerException.
     */
    private static final StreamSource XSLT_SOURCE = new StreamSource(TabState.class.getResource("tabstate21transform.xslt").toExternalForm());

    private String title;

    private String content;

    public TabState() {
    }

    public TabState(TabState other) {
        setContent(other.getContent());
        setTitle(other.getTitle());
    }

    /**
     * Only the content is converted; the title is copied unchanged.
     */
    public TabState(com.dortenex.m7.comtrader.remote.profilestorage.v1.data.TabState other) {
        setContent(transformContent(other.getContent()));
        setTitle(other.getTitle());
    }

    private static TransformerFactory createTransformerFactory() {
        TransformerFactory factory = TransformerFactory.newInstance();
        try {
            // Keep external DTDs and entities in stored content from being resolved
            factory.setAttribute(XMLConstants.ACCESS_EXTERNAL_DTD, "");
        } catch (IllegalArgumentException e) {
            // The factory is still returned and used, just without that restriction.
            LOG.warn("Transformer factory does not support restricting external DTD access", e);
        }
        return factory;
    }

    private String transformContent(String content) {
        // A null content fails here with a NullPointerException, outside the catch below.
        Source xmlInput = new StreamSource(new StringReader(content));

        try (StringWriter stringWriter = new StringWriter()) {
            StreamResult xmlOutput = new StreamResult(stringWriter);
            // A fresh transformer per call keeps concurrent conversions from sharing one, at the
            // cost of recompiling the stylesheet each time.
            Transformer transformer = TFACTORY.newTransformer(XSLT_SOURCE);
            transformer.transform(xmlInput, xmlOutput);
            return stringWriter.toString();
        } catch (IOException | TransformerException e) {
            LOG.error("profile convert error", e);
            // Empty content still lets the constructor finish with the title set.
            return "";
        }
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
