/*
 * Loads property files from the classpath at fixed resource paths and turns any loading failure
 * into an unchecked ParseException naming the resource. One method returns the raw application
 * properties; the other converts the connection parameters file into a
 * ConnectionParametersWithFallback.
 */
package com.dortenex.comxerv.comtrader.util;

import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class Bootstrap {
    public static final String APPLICATION_PROPERTIES_PATH = "/guisettings/application.properties";
    public static final String CONNECTION_PARAMETERS_PATH = "/connection-parameters.properties";

    private Bootstrap() {
    }

    public static Properties getApplicationProperties() {
        return load(APPLICATION_PROPERTIES_PATH);
    }

    private static Properties load(String path) {
        Properties properties = new Properties();
        try (InputStream resourceAsStream = Bootstrap.class.getResourceAsStream(path)) {
            // A missing resource gives a null stream, and Properties.load then throws
            // NullPointerException, which the catch wraps like any other failure.
            properties.load(resourceAsStream);
        } catch (Exception e) {
            throw new ParseException(path, properties, e);
        }

        return properties;
    }

    public static ConnectionParametersWithFallback getConnectionParameters() {
        Properties properties = new Properties();
        try (InputStream resourceAsStream = Bootstrap.class.getResourceAsStream(CONNECTION_PARAMETERS_PATH)) {
            properties.load(resourceAsStream);
            // Conversion errors thrown from fromProperties are RuntimeExceptions and are wrapped
            // as well.
            return ConnectionParametersWithFallback.fromProperties(properties);
        } catch (IOException | RuntimeException e) {
            throw new ParseException(CONNECTION_PARAMETERS_PATH, properties, e);
        }
    }

    public static class ParseException extends RuntimeException {

        private static final long serialVersionUID = 4247299735947587712L;

        public ParseException(String resource, Properties properties, Exception cause) {
            // The message includes whatever properties were loaded before the failure.
            super("Error when parsing properties. Resource=" + resource + " Properties=" + properties, cause);
        }
    }
}
