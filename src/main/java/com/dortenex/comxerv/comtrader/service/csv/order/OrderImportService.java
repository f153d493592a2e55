/*
 * Builds one Order from one CSV record, then checks it in a separate step. importRecord first sets
 * defaults on a new order, including the current user's default balancing group. It then walks the
 * given columns in step with the record's fields, parsing each field and applying every non-null
 * result. A parse failure is added to the ErrorCollector and the remaining columns still run, so
 * one row can report several errors. After the loop it cross-checks contract against product and
 * fills the delivery area and AOT if still unset. validate then runs order validation in BASKET
 * mode and maps the resulting message keys back to columns through the map it is given.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.service.LocalService;
import com.dortenex.comxerv.comtrader.service.comxerv.ProductValidator;
import com.dortenex.comxerv.comtrader.service.csv.common.ErrorCollector;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.CommonOrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMode;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.stream.Stream;

import org.apache.commons.lang3.StringUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@SuppressWarnings({"squid:S1188"})
public class OrderImportService extends ImportService<Order> {

    private static final Logger LOG = LoggerFactory.getLogger(OrderImportService.class);

    // Used only by validate, which calls it in ValidationMode.BASKET.
    private final OrderValidationService orderValidationService;

    // Looked up by id in importRecord to turn the user's default balancing group id into an
    // entity.
    private final DataModel<String, BalancingGroup> balancingGroupDataModel;

    @Inject
    public OrderImportService(ApplicationContext appContext) {
        super(appContext);
        this.orderValidationService = appContext.getService(OrderValidationService.class);
        this.balancingGroupDataModel = appContext.getDataModel(BalancingGroup.class);
    }

    @Override
    public List<ImportColumn<?, Order>> getSupportedColumns() {
        // A new list is built on each call. Columns that resolve entities (area, contract, rear
        // contract, balancing group, product) get the application context; the rest get only their
        // header key.
        List<ImportColumn<?, Order>> columns = new ArrayList<>();

        columns.add(new OrderDeliveryAreaColumn("commons_area",
                getAppContext())); //NOSONAR
        columns.add(new OrderContractColumn("commons_contractShort",
                getAppContext())); //NOSONAR
        columns.add(new OrderRearContractColumn("commons_rearContractShort",
                getAppContext())); //NOSONAR
        columns.add(new OrderPriceColumn("commons_priceShort"));
        columns.add(new OrderStopPriceColumn("commons_stopPriceShort"));
        columns.add(new OrderQuantityColumn("commons_quantityShort"));
        columns.add(new OrderPeakQuantityColumn("commons_peakQuantityShort"));
        columns.add(new OrderPeakPriceDeltaColumn("commons_peakPriceDeltaShort"));
        columns.add(new OrderOpenOrCloseColumn("commons_openCloseShort"));
        columns.add(new OrderOrderTypeColumn("commons_type"));
        columns.add(new OrderBalancingGroupColumn("commons_balancingGroupShort",
                getAppContext())); //NOSONAR
        columns.add(new OrderOrderRestrictionColumn("commons_executionRestrictionShortest"));
        columns.add(new OrderValidityRestrictionColumn("commons_validityRestrictionShortest"));
        // The validity date column needs only the local service and the active exchange, not the
        // whole context.
        columns.add(new OrderValidityDateColumn(
                "commons_validityDateShort",
                getAppContext().getService(LocalService.class),
                getAppContext().getService(ActiveExchange.class)
        ));
        columns.add(new OrderDirectionColumn("commons_buySellShort"));
        columns.add(new OrderProductColumn("commons_product",
                getAppContext())); //NOSONAR
        columns.add(new OrderTextColumn("commons_textShort"));
        columns.add(new OrderAccountTypeColumn("commons_accountShort"));
        columns.add(new OrderStatusColumn("commons_statusShort"));
        columns.add(new OrderAotColumn("commons_aotShort"));
        columns.add(new OrderLocationColumn("commons_locationShort"));
        columns.add(new OrderMarketBasedColumn("commons_marketBasedShort"));
        columns.add(new OrderContractReferenceColumn("commons_contractReferenceShort"));
        columns.add(new OrderFacilityTypeColumn("commons_facilityTypeShort"));
        columns.add(new OrderUsageFractionColumn("commons_usageFractionShort"));

        return columns;
    }

    @Override
    public Order importRecord(List<ImportColumn<?, Order>> columns, List<String> record, int lineNr,
                              ErrorCollector errorCollector) {
        // These defaults stay whenever a column is absent or its parse returns null, because
        // applyValue runs only for non-null values. For example, a blank cell in a column that
        // parses to null leaves text as "" and status as ACTIVE.
        Order order = new Order();
        order.setExecutionRestriction(ExecutionRestriction.NONE);
        order.setValidityRestriction(ValidityRestriction.GOOD_FOR_SESSION);
        order.setValidityDate(null);
        order.setText("");
        order.setLocation("");
        order.setAccount("A1");
        order.setStatus(OrderStatus.ACTIVE);
        order.setId(null);

        // The balancing group column, if present and non-null, overrides this default because
        // columns are applied afterwards.
        final String defaultBalancingGroupId =
                getAppContext().getService(UserService.class).getCurrentUser().getDefaultBalancingGroup();
        order.setBalancingGroup(balancingGroupDataModel.findById(defaultBalancingGroupId));

        // Columns and record fields are paired by index, so the record needs at least as many
        // fields as there are columns. Columns are applied in list order, so a column that reads
        // another field (the peak columns read the contract) sees it only if that column came
        // earlier.
        for (int i = 0; i < columns.size(); ++i) {
            // Raw type, so the Object returned by parseValue can be passed to applyValue without
            // matching generic types.
            ImportColumn column = columns.get(i);

            try {
                Object value = column.parseValue(record.get(i));
                if (value != null) {
                    column.applyValue(value, order);
                }
            } catch (ImportException e) {
                // Column numbers are 1-based: a failure in the third column (i = 2) is reported as
                // column 3, together with that column's header.
                errorCollector.addError(e.getExplanation(), lineNr, i + 1, column.getHeader());
            }
        }

        // check contract and product are consistent (in case both of them are present)
        checkContractAndProduct(columns, record, lineNr, errorCollector);
        // In case the exchange doesn't support delivery areas and no deliveryArea is set,
        // the first available DA is used as default.
        setDefaultDeliveryArea(order);
        // Runs after all columns have been applied, because the computed AOT depends on the
        // order's final contract.
        setDefaultAot(order);

        return order;
    }

    /**
     * Checks whether the contract and product in the imported order are not conflicting.
     * The check is only done if both the contract and a non-empty product are present;
     * the product must then match either the name or the display name of the contract's product.
     * @param columns columns to be processed
     * @param record  record to be parsed
     * @param lineNr  line number for error reporting
     * @param errorCollector error collector
     */
    private void checkContractAndProduct(List<ImportColumn<?, Order>> columns,
                                         List<String> record,
                                         int lineNr, ErrorCollector errorCollector) {
        // Re-reads the raw record rather than the built order. The product field is compared as
        // trimmed text, and the contract column is parsed a second time. If the list has several
        // contract columns, the last one that parses wins.
        Contract contract = null;
        String productName = null;

        for (int i = 0; i < columns.size(); ++i) {
            ImportColumn column = columns.get(i);
            String field = record.get(i);

            if (column instanceof OrderContractColumn) {
                try {
                    // A contract that fails to parse leaves contract null, so the consistency
                    // check is skipped for this row.
                    contract = (Contract) column.parseValue(field);
                } catch (ImportException e) {
                    // error is handled inside importRecord fn.
                    // ignore the error here
                    continue;
                }
            }
            if (column instanceof OrderProductColumn) {
                productName = field.trim();
            }
        }

        if (contract != null && StringUtils.isNotEmpty(productName)) {
            String expectedProductName = contract.getProduct().getName();
            String expectedDisplayProductName = contract.getProduct().getDisplayName();
            // Exact, case-sensitive comparison against both names. For a product named "X" with
            // display name "Y", a field " Y " trims to "Y" and passes, while "y" is reported.
            if (!expectedProductName.equals(productName) && !expectedDisplayProductName.equals(productName)) {
                errorCollector.addError(Util.getLabel(
                        "importException_inconsistentContractAndProduct",
                        contract.getName(), expectedProductName, productName), lineNr);
            }
        }
    }

    // Needs an active exchange: get() on an empty Optional throws NoSuchElementException. If the
    // exchange supports delivery areas, or a delivery area column already set one, nothing
    // changes.
    private void setDefaultDeliveryArea(Order order) {
        //noinspection OptionalGetWithoutIsPresent
        Exchange exchange = getAppContext()
                .getService(ActiveExchange.class)
                .getActiveExchange()
                .get();
        if (!exchange.supportsDeliveryAreas() && order.getDeliveryArea() == null) {
            Stream<DeliveryArea> allDAs =
                    this.getAppContext().getSmallDataModel(DeliveryArea.class).getAllEntitiesAsStream();
            // Takes the first entity in the small data model's stream order, or null when there
            // are none.
            order.setDeliveryArea(allDAs.findFirst().orElse(null));
        }
    }

    // An AOT set by the AOT column is kept. Otherwise ProductValidator derives it from the
    // contract, which may itself be null if no contract was imported.
    private void setDefaultAot(Order order) {
        if (order.getAot() == null) {
            order.setAot(this.getAppContext()
                    .getService(ProductValidator.class)
                    .computeAotEnabled(order.getContract()));
        }
    }

    @Override
    public void validate(Order importedObject, int lineNr, ErrorCollector errorCollector,
                         Map<String, ImportColumn<?, Order>> errorCodeKeysToColumn) {

        // A null account only happens if a column cleared it, because importRecord defaults it to
        // "A1".
        if (importedObject.getAccount() == null) {
            errorCollector.addError(Util.getLabel("importException_accountExchangeMismatch"), lineNr);
        }

        OrderValidationService.ValidationResult validationResult =
                this.orderValidationService.validateOrder(importedObject, ValidationMode.BASKET);
        // Any flag other than SUBMIT causes all of the returned message keys to be examined.
        if (validationResult.getResult() != CommonOrderValidationService.ValidationFlag.SUBMIT) {
            for (String key : validationResult.getLocalizedErrorMessageKeys()) {
                // A key found in errorCodeKeysToColumn is reported against that column's number
                // and header. Keys with no matching column are only logged and do not reach the
                // collector.
                if (errorCodeKeysToColumn.get(key) != null) {
                    String errorMessage = Util.getLabel(key, validationResult.getParameters(key));
                    errorCollector.addError(errorMessage,
                            lineNr,
                            errorCodeKeysToColumn.get(key).getColumnNr(),
                            errorCodeKeysToColumn.get(key).getHeader());
                } else {
                    // we're currently unable to resolve error key
                    LOG.error("Couldn't resolve error key. {}", key);
                }
            }
        }

        // OTC prearranged orders are not supported
        if (importedObject.getOrderType() == OrderType.OTC_PREARRANGED) {
            errorCollector.addError(Util.getLabel("importException_otcForbidden"), lineNr);
        }
    }
}
