package com.dortenex.comxerv.comtrader.service;

import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.JodaDateFormatType;
import com.dortenex.comxerv.comtrader.entities.type.NumberStyleType;

import java.io.File;
import java.math.BigDecimal;
import java.util.Collection;
import java.util.Locale;
import java.util.concurrent.Future;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;

/**
 * Service class to provide functionality relevant to localisation
 *
 */
public interface LocalService {

    /* Default configured number style */
    NumberStyleType DEFAULT_NUMBER_STYLE = NumberStyleType.AMERICAN;

    /* Default configured grouping separator */
    boolean DEFAULT_GROUPING_SEPARATOR_ENABLED = false;

    /* Default configured date time format */
    JodaDateFormatType DEFAULT_JODA_TIME_FORMAT = JodaDateFormatType.FORMAT_WITH_DOT_DD_MM_YYYY;

    /* Default configured date time format with timezone */
    JodaDateFormatType DEFAULT_JODA_TIME_WITH_TIMEZONE_FORMAT = JodaDateFormatType.FORMAT_WITH_TIMEZONE_DD_MM_YYYY;

    /**
     * Retrieve the locale configured in the settings.
     *
     * @return Configured locale
     */
    Locale getConfiguredLocale();

    /**
     * Store the configured locale to the settings.
     *
     * @param locale Locale to be stored
     */
    void storeConfiguredLocale(Locale locale);

    /**
     * Store the selected number style type in the settings.
     *
     * @param selectedNumberStyleType Number style type to be stored
     */
    void storeNumberStyleType(NumberStyleType selectedNumberStyleType);

    /**
     * Retrieve the number style type configured in the settings.
     *
     * @return Configured number style type
     */
    NumberStyleType getNumberStyleType();

    /**
     * Store whether to use grouping separator in the settings.
     *
     * @param enabled Grouping separator shall be enabled
     */
    void storeGroupingSeparatorEnabled(boolean enabled);

    /**
     * Retrieve whether grouping separator shall be used from the settings.
     *
     * @return true if grouping separator shall be used
     */
    boolean isGroupingSeparatorEnabled();

    /**
     * Store the date time format configured in the settings.
     *
     * @param jodaDateTimeType Date time format to be stored in the settings
     */
    void storeJodaDateFormat(JodaDateFormatType jodaDateTimeType);

    /**
     * Retrieve the date time format configured in the settings.
     *
     * @return Configured date time format
     */
    JodaDateFormatType getJodaDateFormat();

    /**
     * Retrieve the date time format with time zone.
     *
     * @return the date time format with time zone
     */
    JodaDateFormatType getJodaDateWithTimezoneFormat();

    /**
     * Format a date time value to string.
     *
     * @param dateTime Date time value to format
     * @return Formatted string
     */
    String formatDateTime(DateTime dateTime);

    /**
     * Format a date time value to string using the specified date time format.
     *
     * @param dateTime      Date time value to format
     * @param dateFormatter Date time format for formatting the value
     * @return Formatted string
     */
    String formatDateTime(DateTime dateTime, String dateFormatter);

    /**
     * Format a date time value to String.
     *
     * @param dateTime Date time value to format
     * @return Formatted string
     */
    String formatDate(DateTime dateTime);

    /**
     * Format a date value to String.
     *
     * @param localDate Date value to format
     * @return Formatted date
     */
    String formatData(LocalDate localDate);

    /**
     * Format a BigDecimal.
     *
     * @param decimal Value to format
     * @return Formatted number or String
     */
    Object format(BigDecimal decimal);

    /**
     * Format a long display value.
     *
     * @param longDisplayValue Long display value to format
     * @return Formatted string
     */
    String formatLongDisplayValue(LongDisplayValue longDisplayValue);

    /**
     * Load a user specified resource bundle.
     *
     * @param file File containing the resource bundle
     * @return Future containing either a loaded locale or an exception
     */
    Future<Locale> loadCustomBundle(File file);

    /**
     * Retrieve the list of available languages
     *
     * @return Available languages
     */
    Collection<Locale> getAvailableLanguages();

}
