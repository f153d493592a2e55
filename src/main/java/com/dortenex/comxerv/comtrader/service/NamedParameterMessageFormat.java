package com.dortenex.comxerv.comtrader.service;

import com.google.common.cache.Cache;
import com.google.common.cache.CacheBuilder;

import java.text.MessageFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 *
 * NamedParameterMessageFormat allows to use a named parameters in the pattern
 * definition passed to the MessageFormat format method.
 *
 * Named parameters must be provided in the format {paramName} where paramName is the key
 * of the Map where the values are located. Any format specification after the comma
 * is passed on to MessageFormat.
 *
 * Example of use: NamedParameterMessageFormat.format("Hello, {param_name}", Map.of("param_name", 10))
 * will return "Hello, 10" string.
 *
 */

public final class NamedParameterMessageFormat {

    /**
     * Parsed patterns are shared across all instances and keyed by the raw pattern text; at most
     * 256 are kept, older ones are evicted and simply reparsed on the next use.
     */
    private static Cache<String, ParsedMessagePattern> parsedMessageFormatCache = CacheBuilder.newBuilder().maximumSize(256).build();

    /**
     * Two threads missing the cache at once may both parse and both put; the results are equal, so
     * the last write wins harmlessly.
     */
    private static ParsedMessagePattern getParsedMessagePattern(String format) {
        ParsedMessagePattern parsedPattern = parsedMessageFormatCache.getIfPresent(format);
        if (parsedPattern == null) {
            parsedPattern = parseMessageFormat(format);
            parsedMessageFormatCache.put(format, parsedPattern);
        }
        return parsedPattern;
    }

    private static ParsedMessagePattern parseMessageFormat(String toParse) {
        char[] format = toParse.toCharArray();
        ParsedMessagePattern parsedMessagePattern = new ParsedMessagePattern(toParse);

        // Scans for '{' and records the name that runs up to the first '}' or ','. Only the name
        // is replaced later, so a trailing ",number" style stays for MessageFormat.
        for (int i = 0; i < format.length; i++) {
            if (format[i] == '{') {
                int j = i + 1;
                // A second '{' before the name ends throws. A '{' with no closing brace runs to
                // the end of the text and takes the rest as its name.
                while (j < format.length && format[j] != '}' && (!(format[j] == ','))) {
                    j++;
                    if (j < format.length && format[j] == '{') {
                        throw new IllegalArgumentException("Unbalanced braces");
                    }
                }
                // An empty name such as "{}" is not recorded and is passed on untouched.
                if (j - i > 1) {
                    String parameterName = toParse.substring(i + 1, j);
                    parsedMessagePattern.addParameter(parameterName, i + 1, j);
                }
                // Resumes the scan at the closing character, so the loop's i++ moves past it.
                // Example: "{a}" has i=0, j=2, then i becomes 1 and the next index checked is 2.
                i = j - 1;
            }
        }

        return parsedMessagePattern;
    }

    /**
     * Each named parameter is replaced by its position: "Hi {x}, {y,number}" becomes
     * "Hi {0}, {1,number}". A name absent from the map keeps its index and formats as null.
     */
    private static String substituteNamedParameters(ParsedMessagePattern pattern) {
        String originalPattern = pattern.getOriginalPattern();
        List<ParameterHolder> parameterHolders = pattern.getParameters();

        StringBuilder actualPattern = new StringBuilder();
        int lastIndex = 0;
        int paramIndex = 0;
        for (ParameterHolder parameterHolder : parameterHolders) {
            int startIndex = parameterHolder.startIndex;
            int endIndex = parameterHolder.endIndex;
            actualPattern.append(originalPattern.substring(lastIndex, startIndex));
            // paramIndex advances for every name, as buildValueArray places values by holder
            // position.
            actualPattern.append(paramIndex);
            paramIndex++;
            lastIndex = endIndex;
        }
        actualPattern.append(originalPattern.substring(lastIndex, originalPattern.length()));

        return actualPattern.toString();
    }

    /**
     * Returns one value per recorded parameter, in pattern order; a repeated name shows up once
     * per occurrence. A null map throws NullPointerException here.
     */
    private static Object[] buildValueArray(ParsedMessagePattern parsedMessagePattern,
                                    Map<String, Object> parameters) {
        List<ParameterHolder> parameterHolders = parsedMessagePattern.getParameters();
        Object[] params = new Object[parameterHolders.size()];
        for (int i = 0; i < params.length; i++) {
            params[i] = parameters.get(parameterHolders.get(i).getParameterName());
        }
        return params;
    }

    /**
     * Method formats the pattern with the provided values using the default format locale.
     * @param format pattern specification used to format arguments
     * @param map with argument names as keys and values to be used in pattern to map named parameters
     * @return the string containing formatted values.
     */
    public static String format(String format, Map<String, Object> map)  {
        NamedParameterMessageFormat messageFormat = new NamedParameterMessageFormat(format);
        return messageFormat.format(map);
    }

    private final String pattern;

    /**
     * Creates a NamedParameterMessageFormat with the given pattern. See {@link MessageFormat}
     * for formatting syntax of pattern.
     * @param pattern the pattern string
     */
    public NamedParameterMessageFormat(String pattern) {
        this.pattern = pattern;
    }

    /**
     * Formats an objects to produce a string using default format locale settings.
     *
     * @param parameters map of Objects to be formatted and substituted.
     * @return the formatted string.
     */
    public String format(Map<String, Object> parameters) {
        return format(Locale.getDefault(Locale.Category.FORMAT), parameters);
    }

    /**
     * Formats an objects to produce a string using specified locale.
     *
     * @param locale the locale used for formatting
     * @param parameters map of Objects to be formatted and substituted.
     * @return the formatted string.
     */
    public String format(Locale locale, Map<String, Object> parameters)  {
        // The pattern is parsed, or taken from the cache, on every call; this instance stores only
        // the text.
        ParsedMessagePattern parsedMessagePattern = getParsedMessagePattern(pattern);
        String patternToUse = substituteNamedParameters(parsedMessagePattern);
        Object[] params = buildValueArray(parsedMessagePattern, parameters);

        // A null locale falls back to the static MessageFormat.format, which uses the default
        // locale.
        if (locale == null) {
            return MessageFormat.format(patternToUse, params);
        }
        MessageFormat messageFormat = new MessageFormat(patternToUse, locale);
        return messageFormat.format(params);
    }

    /**
     * Holds the source text and the parameter occurrences in the order they appear. It is shared
     * through the cache, so it must not change after parsing.
     */
    private static class ParsedMessagePattern {
        private List<ParameterHolder> parameters = new ArrayList<>();
        private String originalPattern;

        public ParsedMessagePattern(String originalPattern) {
            this.originalPattern = originalPattern;
        }

        public void addParameter(String name, int startIndex, int endIndex) {
            parameters.add(new ParameterHolder(name, startIndex, endIndex));
        }

        public String getOriginalPattern() {
            return originalPattern;
        }

        public List<ParameterHolder> getParameters() {
            return parameters;
        }
    }

    /**
     * startIndex and endIndex bound the name only, excluding the braces and any format part after
     * the comma.
     */
    private static class ParameterHolder {
        private String parameterName;
        private int startIndex;
        private int endIndex;

        public ParameterHolder(String parameterName, int startIndex, int endIndex) {
            this.parameterName = parameterName;
            this.startIndex = startIndex;
            this.endIndex = endIndex;
        }

        public String getParameterName() {
            return parameterName;
        }
    }

}
