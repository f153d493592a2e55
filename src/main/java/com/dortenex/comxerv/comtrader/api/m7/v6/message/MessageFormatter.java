/*
 * Turns a numeric backend error or status code plus indexed variables into localized user text.
 * MessageResourceBundle maps the code to a key, the pattern for that key is read from the bundle
 * of the current locale, and MessageFormat fills in its placeholders.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.message;

import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Singleton;

import java.text.MessageFormat;
import java.util.Map;
import java.util.MissingResourceException;
import java.util.stream.IntStream;

/**
 * This class does translation of the messages from backend with error/message codes to normal messages for
 * end-user.
 *
 */
@Singleton
public class MessageFormatter {

    private final MessageResourceBundle messageResourceBundle = new MessageResourceBundle();

    public String formatError(int errorCode, Map<Integer, Object> variables) {
        return format(messageResourceBundle.getErrorKey(errorCode), variables);
    }

    public String formatMessage(int messageCode, Map<Integer, Object> variables) {
        return format(messageResourceBundle.getMessageKey(messageCode), variables);
    }

    private String format(String messageKey, Map<Integer, Object> variables) {
        try {
            MessageFormat message = new MessageFormat(
                    messageResourceBundle.getMessageResourceBundle(Util.getCurrentLocale()).getString(messageKey));

            // The count is the highest placeholder index plus one, so for "Order {0} failed: {2}"
            // it is 3 and index 1 is filled too.
            int variablesCount = message.getFormatsByArgumentIndex().length;

            // Indices missing from the map become empty strings, and map entries beyond the
            // pattern are ignored.
            Object[] arguments = IntStream.range(0, variablesCount)
                    .mapToObj(index -> variables.getOrDefault(index, ""))
                    .toArray();

            return message.format(arguments);
        } catch (MissingResourceException | NullPointerException e) {
            throw new IllegalArgumentException("Unknow message code ", e);
        }
    }
}
