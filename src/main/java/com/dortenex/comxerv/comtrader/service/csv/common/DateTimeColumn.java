/*
 * Column base for Joda DateTime values; parsing and printing both use the date format currently
 * set in LocalService, so exported text reads back as long as that setting is unchanged.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.type.JodaDateFormatType;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.util.Util;

import org.joda.time.DateTime;

public abstract class DateTimeColumn<E> extends AbstractColumn<DateTime> implements ExportColumn<DateTime, E> {

    private final LocalService localService;
    private final ActiveExchange activeExchange;


    public DateTimeColumn(String header, LocalService localService, ActiveExchange activeExchange) {
        super(header, DateTime.class);
        this.localService = localService;
        this.activeExchange = activeExchange;
    }


    public DateTime parseDateValue(String data) throws ImportException {
        // Blank cells are treated as absent rather than as errors.
        if (data == null || data.isEmpty()) return null;
        JodaDateFormatType jodaDateFormat = localService.getJodaDateFormat();
        // Text is interpreted in the active exchange's system time zone, so the same string gives
        // different instants on exchanges in different zones.
        DateTime dateValue = jodaDateFormat.parseSimpleDateFormat(data,
                ((Exchange) activeExchange.getActiveExchange().get()).getSystemInfo().getTimeZone());
        // The parser signals failure with null, which becomes an ImportException with a localized
        // message naming the value and header.
        if (dateValue == null) {
            throw new ImportException("Could not parse number value " + data, Util.getLabel("importException_parseError", data, getHeader()));
        }
        return dateValue;
    }


    @Override
    public String getStringValue(DateTime value) {
        JodaDateFormatType jodaDateFormat = localService.getJodaDateFormat();
        return jodaDateFormat.printSimpleDateFormat(value);
    }

}
