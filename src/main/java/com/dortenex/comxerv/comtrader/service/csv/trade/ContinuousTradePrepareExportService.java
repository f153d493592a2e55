/*
 * Builds the values for one export line per half trade, in a fixed column order, plus the matching
 * header list. The column list is created on first use and then reused, so location support is
 * read from the active exchange only at that moment. Null values become empty strings, and Long
 * and LongDisplayValue columns become BigDecimal values. Those are wrapped in FormattedBigDecimal
 * except for the order id and trade id columns, and every other column uses its own string
 * conversion.
 */
package com.dortenex.comxerv.comtrader.service.csv.trade;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.HalfTrade;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.csv.FormattedBigDecimal;
import com.dortenex.comxerv.comtrader.service.csv.common.Column;
import com.dortenex.comxerv.comtrader.service.csv.common.ExportColumn;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.eclipse.collections.api.factory.Lists;
import org.eclipse.collections.api.list.ImmutableList;
import org.eclipse.collections.api.list.MutableList;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Prepare data items from data model into a list of fields for export into file.
 */
@Singleton
public class ContinuousTradePrepareExportService {

    private static final Logger LOG = LoggerFactory.getLogger(ContinuousTradePrepareExportService.class);

    private final ApplicationContext appContext;

    /**
     * Null until first use; it is built by createSupportedColumns and then kept for the life of
     * this singleton.
     */
    private ImmutableList<ExportColumn<?, HalfTrade>> supportedColumns;

    @Inject
    public ContinuousTradePrepareExportService(ApplicationContext appContext) {
        this.appContext = appContext;
    }

    /**
     * Headers come from the same cached list, so they line up index by index with the values from
     * getExportedDataItem.
     */
    public List<String> getColumnNames() {
        return getSupportedColumns().stream().map(Column::getHeader).toList();
    }

    public List<Object> getExportedDataItem(HalfTrade item) {
        // Sized to hold one value per supported column.
        List<Object> values = new ArrayList<>(getSupportedColumns().size());
        for (ExportColumn column : getSupportedColumns()) {
            Object value = column.getValue(item);
            // A null becomes an empty string, so the number of values always equals the number of
            // columns.
            if (value == null) {
                values.add("");
            } else {
                if (isNumericColumn(column)) {
                    if (isColumnExcludedFromNumericFormatting(column)) {
                        // Order and trade ids are exported as plain BigDecimal values, without the
                        // FormattedBigDecimal wrapper.
                        values.add(numericToBigDecinal(value));
                    } else {
                        FormattedBigDecimal formattedBigDecimal = new FormattedBigDecimal(numericToBigDecinal(value));
                        values.add(formattedBigDecimal);
                        // log when the formatted value differs from the column's own string representation
                        String input = column.getStringValue(value);
                        // A mismatch is only logged; the formatted value is exported either way.
                        if (!input.equals(formattedBigDecimal.toString())) {
                            LOG.error("{} -> {}", input, formattedBigDecimal);
                        }
                    }
                } else {
                    // Values of any other class go through the column's getStringValue.
                    values.add(column.getStringValue(value));
                }
            }
        }

        return values;
    }

    private ImmutableList<ExportColumn<?, HalfTrade>> getSupportedColumns() {
        if (supportedColumns == null) {
            supportedColumns = createSupportedColumns();
        }
        return supportedColumns;
    }

    private ImmutableList<ExportColumn<?, HalfTrade>> createSupportedColumns() {
        ActiveExchange activeExchange = appContext.getService(ActiveExchange.class);
        // Lines and headers follow this list's order, so adding, removing or moving an entry
        // changes both together.
        MutableList<ExportColumn<?, HalfTrade>> columns = Lists.mutable.of(
                new TradeOwnOrderTraderIdColumn("continuousTradeExport_header_trader"),
                new TradeOwnOrderDeliveryAreaNameColumn("continuousTradeExport_header_tso"),
                new TradeOwnOrderDeliveryAreaIdColumn("continuousTradeExport_header_eic"),
                new TradeDirectionColumn("continuousTradeExport_header_side"),
                new TradeProductIdColumn("continuousTradeExport_header_product"),
                new TradeLongContractNameColumn("continuousTradeExport_header_contract"),
                new TraceQuantityColumn("continuousTradeExport_header_quantity"),
                new TradePriceColumn("continuousTradeExport_header_price"),
                new TradeCurrencyColumn("continuousTradeExport_header_currency"),
                new TradeOwnOrderAccountColumn("continuousTradeExport_header_account"),
                new TradeOwnOrderTextColumn("continuousTradeExport_header_text"),
                new TradeTradeStateLongNameColumn("continuousTradeExport_header_state"),
                new TradeOwnOrderIdColumn("continuousTradeExport_header_orderNumber"),
                new TradeTradeIdColumn("continuousTradeExport_header_tradeNumber"),
                new TradeTradeTypeColumn("continuousTradeExport_header_tradeType"),
                new TradeTimestampColumn("continuousTradeExport_header_timestamp", appContext.getService(LocalService.class), activeExchange),
                new TradeOwnOrderBalancingGroupNameColumn("continuousTradeExport_header_balancingGroup"),
                new TradeOwnOrderAggressorIndicatorTypeColumn("continuousTradeExport_header_aggrInd"),
                new TradeSelfTradeColumn("continuousTradeExport_header_selfTrade")
        );

        // The location column is appended last, and only when an active exchange is present and
        // its system info reports location support; otherwise each line has 19 values.
        if (activeExchange.getActiveExchange().get() != null && activeExchange.getActiveExchange().get().getSystemInfo().supportsLocations()) {
            columns.add(new TradeLocationColumn("continuousTradeExport_header_location"));
        }

        // Made immutable so the cached list cannot change after it is built.
        return columns.toImmutable();
    }

    private boolean isNumericColumn(ExportColumn<?, HalfTrade> exportColumn) {
        // Counts as numeric only when the declared value class is exactly LongDisplayValue or
        // Long.
        return LongDisplayValue.class.equals(exportColumn.getValueClass()) || Long.class.equals(exportColumn.getValueClass());
    }

    /**
     * For example, a Long 42 becomes BigDecimal 42, and a LongDisplayValue yields its
     * getDisplayValue result.
     */
    private BigDecimal numericToBigDecinal(Object val) {
        if (val instanceof  LongDisplayValue) {
            return ((LongDisplayValue) val).getDisplayValue();
        } else if (val instanceof Long) {
            return new BigDecimal((Long)val);
        } else {
            // Reached when a column declared numeric returns a value of neither supported type.
            throw new IllegalArgumentException("Unsupported export numeric column value " + val.getClass());
        }
    }

    private boolean isColumnExcludedFromNumericFormatting(ExportColumn<?, HalfTrade> column) {
        // Matched by column type rather than header, so renaming a header keeps the exclusion.
        return column instanceof TradeOwnOrderIdColumn || column instanceof TradeTradeIdColumn;
    }
}
