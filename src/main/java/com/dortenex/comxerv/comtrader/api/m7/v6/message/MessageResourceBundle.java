/*
 * Maps error codes and status message codes to resource keys, built once from two enums. It also
 * loads the MessageResources bundle per locale and keeps one bundle per locale after the first
 * request.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.message;

import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.type.StatusMessageType;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;
import java.util.ResourceBundle;
import java.util.stream.Collectors;

/**
 * Creates resource bundle for the given locale.
 *
 */
public class MessageResourceBundle {

    private final Map<Integer, String> messageKeysByCode;
    private final Map<Integer, String> errorKeysByCode;

    private final Map<Locale, ResourceBundle> resourceBundleCache;

    public MessageResourceBundle() {
        // There is no merge function here, so two error constants sharing a code make construction
        // throw IllegalStateException.
        errorKeysByCode = EnumSet.allOf(ErrorCodeAndKey.class).stream()
                .collect(Collectors.toMap(ErrorCodeAndKey::getErrorCode, ErrorCodeAndKey::getText));
        // For duplicate message codes, the constant later in enum order wins.
        messageKeysByCode = EnumSet.allOf(StatusMessageType.class).stream()
                .collect(Collectors.toMap(StatusMessageType::getMessageCode, StatusMessageType::getKey, (v1, v2) -> v2));
        resourceBundleCache = new HashMap<>();
    }

    /**
     * Return ResourceBundle for the given locale.
     * It caches ResourceBundle so the same Bundle is returned on every call.
     */
    public ResourceBundle getMessageResourceBundle(Locale locale) {
        // If no bundle is found, getBundle throws MissingResourceException and nothing is cached
        // for that locale.
        return resourceBundleCache.computeIfAbsent(locale, uncachedLocale -> ResourceBundle.getBundle("MessageResources", uncachedLocale));
    }


    /**
     * Returns null for an unknown code, and callers then fail on the bundle lookup.
     */
    String getMessageKey(int messageCode) {
        return messageKeysByCode.get(messageCode);
    }

    String getErrorKey(int errorCode) {
        return errorKeysByCode.get(errorCode);
    }

}
