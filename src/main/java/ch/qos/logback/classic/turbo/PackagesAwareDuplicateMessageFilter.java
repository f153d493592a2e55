package ch.qos.logback.classic.turbo;

import ch.qos.logback.classic.Level;
import ch.qos.logback.classic.Logger;
import ch.qos.logback.core.spi.FilterReply;

import com.google.common.collect.Maps;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Marker;

/**
 * Filters duplicate messages up to a given threshold. Differs from the standard
 * version in that it only filters loggers whose names match the configured packages.
 */
public class PackagesAwareDuplicateMessageFilter extends TurboFilter {

    public static final int DEFAULT_CACHE_SIZE = 100;
    public static final int DEFAULT_ALLOWED_REPETITIONS = 5;
    public static final int DEFAULT_CACHE_TTL_MINUTES = 60;

    private static final String ASTERISK = "*";

    /**
     * Cache to store if logger name can be filtered duplicated messages.
     */
    protected final Map<String, Boolean> duplicateMessagesFilterableCache = Maps.newHashMap();
    /**
     * Filterable packages which are loggers name. If the logger's name is in this list,
     * then duplicate message filter can filter it.
     */
    protected final List<String> filterablePackages = new ArrayList<>();

    /**
     * Message cache instance. Contains the count of each message; the eldest entries are
     * evicted when the size limit is reached and the cache is flushed when the time limit is reached.
     */
    protected LRUMessageCache msgCache;

    /**
     * Number of times the same message may be logged until it starts being filtered out.
     */
    protected int allowedRepetitions = DEFAULT_ALLOWED_REPETITIONS;
    /**
     * Maximum number of entries in the message cache.
     */
    protected int cacheSize = DEFAULT_CACHE_SIZE;
    /**
     * Number of minutes after which the duplicate message filter cache is flushed.
     * If 0 or less, the cache is never flushed by time.
     */
    protected int cacheTtlMinutes = DEFAULT_CACHE_TTL_MINUTES;

    protected DateTime lastCacheClear;

    @Override
    public void start() {
        lastCacheClear = DateTime.now();
        // The cache size is read only here, so setCacheSize takes effect on the next start.
        msgCache = new LRUMessageCache(cacheSize);
        super.start();
    }

    @Override
    public void stop() {
        msgCache.clear();
        msgCache = null;
        super.stop();
    }

    @Override
    public FilterReply decide(final Marker marker, final Logger logger, final Level level, final String format, final Object[] params, final Throwable t) {
        final String loggerName = logger.getName();
        // Other loggers get NEUTRAL, leaving the decision to later filters.
        if (isDuplicateMessagesFilterable(loggerName)) {
            return filterDecide(marker, logger, level, format, params, t);
        }

        return FilterReply.NEUTRAL;
    }

    protected FilterReply filterDecide(final Marker marker, final Logger logger, final Level level, final String format, final Object[] params, final Throwable t) {
        checkCacheClear();

        // The key is the format string, not the formatted text, so calls that share a format but
        // pass different params count as duplicates.
        final int count = msgCache.getMessageCountAndThenIncrement(format);
        // With the default of 5, counts 0 to 4 pass as NEUTRAL and counts of 5 or more are denied.
        if (count < allowedRepetitions) {
            return FilterReply.NEUTRAL;
        }

        return FilterReply.DENY;
    }

    private void checkCacheClear() {
        if (cacheTtlMinutes <= 0) {
            return;
        }

        // Expiry is checked only when a filtered logger logs. With a TTL of 60 and a clear at
        // 10:00, the first such event after 11:00 empties the cache.
        if (lastCacheClear.plusMinutes(cacheTtlMinutes).isBeforeNow()) {
            clearCache();
        }
    }

    public void clearCache() {
        lastCacheClear = DateTime.now();
        msgCache.clear();
    }

    private synchronized boolean isDuplicateMessagesFilterable(String loggerNameToCheck) {
        // Each logger name is matched once and the result kept, so patterns added later never
        // change the answer for a name already seen. The lock guards the plain HashMap.
        return duplicateMessagesFilterableCache.computeIfAbsent(loggerNameToCheck, this::checkIfLoggerNameIsIncludedInFilterable);
    }

    private boolean checkIfLoggerNameIsIncludedInFilterable(String loggerName) {
        return filterablePackages.stream()
                .filter(Objects::nonNull)
                .anyMatch(filterPattern -> {
                    final boolean wildcard = filterPattern.endsWith(ASTERISK);

                    if (wildcard) {
                        // This is a plain prefix test, so "com.foo*" also matches "com.foobar". A
                        // pattern without a trailing asterisk must equal the logger name exactly.
                        return loggerName.startsWith(StringUtils.removeEnd(filterPattern, ASTERISK));
                    }

                    return StringUtils.equals(loggerName, filterPattern);
                });
    }


    public void setFilterable(final String filterable) {
        filterablePackages.add(filterable);
    }

    public int getAllowedRepetitions() {
        return allowedRepetitions;
    }

    public void setAllowedRepetitions(final int allowedRepetitions) {
        this.allowedRepetitions = allowedRepetitions;
    }

    public int getCacheSize() {
        return cacheSize;
    }

    public void setCacheSize(final int cacheSize) {
        this.cacheSize = cacheSize;
    }

    public int getCacheTtlMinutes() {
        return cacheTtlMinutes;
    }

    public void setCacheTtlMinutes(final int cacheTtlMinutes) {
        this.cacheTtlMinutes = cacheTtlMinutes;
    }
}
