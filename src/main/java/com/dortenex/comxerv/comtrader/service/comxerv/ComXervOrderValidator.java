/*
 * Checks an order's fields against its contract, product, order limits, user assignments and
 * server time, and turns any problems into a validation result. The main method collects message
 * keys in an ordered set as it runs through the checks, plus text parameters for a few keys. It
 * then maps the set's severities to a flag for submit, basket-only or invalid. The checks for
 * location-related fields sit in small helper methods that add to the same set. A second entry
 * point wraps the same validation in a JavaFX property, so it is recomputed whenever a watched
 * order property changes.
 */
package com.dortenex.comxerv.comtrader.service.comxerv;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.domain.query.OrderLimitQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.ContractType;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ProductExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.service.AssignmentService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.CommonOrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidationService;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.OrderValidator;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.SimpleValidationResult;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMode;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.dortenex.ui.jfx.util.binding.DependentObservableValue;
import com.dortenex.ui.jfx.util.binding.WeakObservableValue;
import com.google.common.collect.Maps;
import com.google.common.collect.Range;
import com.google.common.collect.Sets;
import com.google.inject.Inject;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.Optional;
import java.util.Set;
import java.util.regex.Pattern;

import javafx.beans.Observable;
import javafx.beans.property.ObjectProperty;
import javafx.beans.property.ReadOnlyObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.value.ObservableValue;

import org.apache.commons.lang3.StringUtils;
import org.joda.time.DateTime;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds no per-order state; it keeps only the services it is given, so one instance can validate
 * many orders, each call building its own message set.
 */
public class ComXervOrderValidator implements OrderValidator {
    private static final Logger LOG = LoggerFactory.getLogger(ComXervOrderValidator.class);

    /**
     * Limit for the free order text; text of 251 characters or more is rejected.
     */
    public static final int MAX_TEXT_LENGTH = 250;
    /**
     * Shared length limit for the location and contract reference fields.
     */
    public static final int MAX_WORD_LENGTH = 64;
    /**
     * Shorter limit that applies only to the facility type field.
     */
    public static final int MAX_FACILITY_TYPE_LENGTH = 16;
    /**
     * Letters, digits and the symbols - _ . / & ( ) # and backslash; the whole value must match,
     * because matches() is used and not find().
     */
    public static final String WORD_SYM_PATTERN = "[a-zA-Z0-9\\-_./&()#\\\\]+";
    /**
     * Letters and digits only, used for facility type, so a value such as Type_A fails on its
     * underscore.
     */
    public static final String WORD_PATTERN = "[a-zA-Z0-9]+";
    /**
     * Closed range, so both 1 and 100 are accepted for the usage fraction, while 0 and 101 are
     * not.
     */
    public static final Range<Integer> INTEGER_RANGE = Range.closed(1, 100);
    private final TimeService timeService;
    private final UserService userService;
    private final AssignmentService assignmentService;
    private final OrderLimitQueries orderLimitQueries;
    private final ProductValidator productValidator;

    /**
     * Looks up every collaborator once from the application context, so all of them must be
     * registered there before this validator is built.
     */
    @Inject
    public ComXervOrderValidator(ApplicationContext appContext) {
        this.timeService = appContext.getService(TimeService.class);
        this.userService = appContext.getService(UserService.class);
        this.orderLimitQueries = appContext.getService(OrderLimitQueries.class);
        this.assignmentService = appContext.getService(AssignmentService.class);
        this.productValidator = appContext.getService(ProductValidator.class);
    }

    @Override
    public OrderValidationService.ValidationResult validateOrder(Order order, ValidationMode mode) {
        // The on-behalf user, if set, takes precedence over the logged-in user; this user is used
        // only in the assignment check further down.
        User user = order.getOnBehalfUser() != null ? order.getOnBehalfUser() : userService.getCurrentUser();
        LongDisplayValue price = order.getLimitPrice();
        LongDisplayValue quantity = order.getRemainingQuantity();
        LongDisplayValue peakQuantity = order.getPeakQuantity();
        LongDisplayValue peakPriceDelta = order.getPeakPriceDelta();
        OpenOrClose openCloseIndicator = order.getOpenOrClose();
        Contract contract = order.getContract();
        Product product = contract == null ? null : contract.getProduct();
        // A linked set keeps the order in which checks ran and drops duplicates, so the limit
        // price key, which can be added by three separate checks, shows up only once.
        Set<ValidationMessage> validationMessages = Sets.newLinkedHashSet();
        // Only two keys ever get parameters here: the amount limit that was exceeded and the
        // execution restriction that clashes with AOT.
        Map<ValidationMessage, List<String>> parameterMap = Maps.newHashMap();

        // Read only for the open/close indicator check, which is skipped when it is null.
        Exchange exchange = order.getExchange();

        // Every check below runs inside this try, so a runtime failure partway through keeps the
        // messages already gathered and adds a technical error key.
        try {

            // Missing contract, price, quantity, delivery area and balancing group are reported
            // only in order entry mode; other modes let partly filled orders through these checks.
            if (contract == null) {
                // if contract is not set, the field is marked as invalid only in order entry mode
                if (mode.isOrderEntryMode()) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_CONTRACT);
                }
            } else if (!contract.getCompoundStatus().getContractStatus().isActive()) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INACTIVE_CONTRACT);
            }

            if (price == null) {
                // if price is not set, the field is marked as invalid only in order entry mode
                if (mode.isOrderEntryMode()) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_LIMIT_PRICE);
                }
            }

            // Product-level checks run only when both contract and product are present; a contract
            // with no product gets one product error instead.
            if (contract != null && product == null) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PRODUCT);

            } else if (contract != null){
                // These bounds are read once here and reused later for the last iceberg peak
                // price.
                LongDisplayValue minPrice = product.getPriceMinValue();
                LongDisplayValue maxPrice = product.getPriceMaxValue();
                LongDisplayValue priceMinIncrement = product.getPriceTickSize();

                // Compares raw long values, so the limit price and the product bounds are assumed
                // to use the same decimal shift.
                if (price != null && (price.getValue() < minPrice.getValue() || price.getValue() > maxPrice.getValue())) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_LIMIT_PRICE);
                }

                // A price fails if it has more decimals than the product allows, or is not a
                // multiple of the tick; for example, with tick 5, raw price 1003 leaves remainder
                // 3 and is rejected.
                if (price != null && (price.getShift() > product.getPriceDecimalShift() ||
                        price.getValue() % priceMinIncrement.getValue() != 0)) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_LIMIT_PRICE);
                }

                if (quantity == null){
                    // if remaining quantity is not set, the field is marked as invalid only in order entry mode
                    if (mode.isOrderEntryMode()) {
                        validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_REMAINING_QUANTITY);
                    }
                }

                if (quantity != null && quantity.getValue() < product.getQuantityMinValue().getValue()) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_REMAINING_QUANTITY);
                }

                if (quantity != null) {
                    // The limit is looked up per product; when none exists, only the product's own
                    // maximum quantity applies.
                    Optional<OrderLimit> orderLimit = orderLimitQueries.findOrderLimitForProduct(product);

                    // The order limit is compared on decimal display values, while the product
                    // maximum is compared on raw values; exceeding either one gives the same key.
                    if ((orderLimit.isPresent() &&
                            quantity.getDisplayValue().compareTo(orderLimit.get().getMaxQuanity().getDisplayValue()) > 0) ||
                            quantity.getValue() > product.getQuantityMaxValue().getValue()) {
                        validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_EXCEEDED_MAX_QUANTITY);
                    }
                }

                // Quantity shift and lot size are shared by the quantity check and the iceberg
                // peak check that follows.
                int qtyShift = product.getQuantityDecimalShift();
                LongDisplayValue qtyMinIncrement = product.getQuantityLotSize();

                // With lot size 5, a raw quantity of 12 leaves remainder 2 and is rejected; 15
                // passes.
                if (quantity != null && (quantity.getShift() > qtyShift || quantity.getValue() % qtyMinIncrement.getValue() != 0)) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_REMAINING_QUANTITY);
                }

                // An iceberg peak must be present, at least the product's minimum peak size,
                // within the allowed decimals and a whole number of lots.
                if (order.getOrderType() == OrderType.ICEBERG &&
                        (peakQuantity == null || peakQuantity.getValue() < product.getIcebergMinPeakSize().getValue() ||
                                peakQuantity.getShift() > qtyShift || peakQuantity.getValue() % qtyMinIncrement.getValue() != 0)) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PEAK_QUANTITY);
                }

                if (order.getOrderType() == OrderType.ICEBERG && peakPriceDelta != null) {
                    // The zero test skips the tick check when the tick size is zero, instead of
                    // doing a modulo by zero.
                    if (product.getPriceTickSize().getValue() != 0 && peakPriceDelta.getValue() % product.getPriceTickSize().getValue() != 0) {
                        validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PEAK_PRICE_DELTA);
                    }

                    // Buy peaks may only step the price down, and sell peaks only up; a delta of
                    // zero is accepted for either side.
                    if ((order.getDirection() == Direction.BUY  && peakPriceDelta.getValue() > 0) ||
                            (order.getDirection() == Direction.SELL && peakPriceDelta.getValue() < 0)) {
                        validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PEAK_PRICE_DELTA);
                    }

                    if (Math.abs(peakPriceDelta.getValue()) > product.getIcebergPriceDeltaRange().getValue()) {
                        validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PEAK_PRICE_DELTA_RANGE);
                    }

                    if (quantity != null && peakQuantity != null && order.getLimitPrice() != null && peakQuantity.getValue() != 0) {
                        // Counts the peaks after the first one, because the first peak trades at
                        // the limit price. With quantity 10 and peak 3, the integer division gives
                        // 3 and the slices are 3,3,3,1; with quantity 9 the remainder is 0, so the
                        // count drops to 2 and the slices are 3,3,3.
                        int numberOfPeaks = (int) (quantity.getValue() / peakQuantity.getValue());
                        if (quantity.getValue() % peakQuantity.getValue() == 0) {
                            numberOfPeaks--;
                        }

                        // Price of the last peak; for example, with buy limit 5000, delta -100 and
                        // two further peaks this is 4800, and it must stay within the product's
                        // price bounds.
                        LongDisplayValue lastPrice = order.getLimitPrice().add(peakPriceDelta.getValue() * numberOfPeaks);
                        if (minPrice.compareTo(lastPrice) > 0 || maxPrice.compareTo(lastPrice) < 0) {
                            validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PEAK_PRICE_DELTA_RANGE);
                        }
                    }
                }

                // Setting a stop price on any order type counts as a stop order here, not only on
                // the STOP type.
                if ((order.getStopPrice() != null || order.getOrderType() == OrderType.STOP)
                        && !product.isStopOrderSupported()) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_SPRC_NOT_SUPPORTED);
                }
            }

            // This check runs outside the contract block, so it applies even when no contract is
            // chosen. A negative peak, or one larger than the total quantity, is always rejected. A
            // peak of zero is rejected only on iceberg orders.
            if (quantity != null && peakQuantity != null && (peakQuantity.getValue() > quantity.getValue() || peakQuantity.getValue() < 0
                    || (peakQuantity.getValue() == 0 && order.getOrderType() == OrderType.ICEBERG))) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_PEAK_QUANTITY);
            }

            // Any positive peak on a non-iceberg order is an error, even when the amount is
            // otherwise valid.
            if (order.getOrderType() != OrderType.ICEBERG && peakQuantity != null && peakQuantity.getValue() > 0) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_PEAK_QUANTITY_NON_ICB);
            }

            // Unlike most product rules, this one sits outside the contract block, so it needs
            // only a product.
            if (order.getOrderType() == OrderType.ICEBERG && product != null && !product.isIcebergOrdersSupported()) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_ICB_NOT_SUPPORTED);
            }

            if (order.getDeliveryArea() == null) {
                // if delivery area is not set, the field is marked as invalid only in order entry mode
                if (mode.isOrderEntryMode()) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_DA);
                }
            }

            // Good-till-date needs a date; the next check validates the date only when a contract
            // is also chosen.
            if (order.getValidityRestriction() == ValidityRestriction.GOOD_TILL_DATE && order.getValidityDate() == null) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_VAL_DATE);
            }

            if (contract != null && order.getValidityDate() != null && order.getValidityRestriction() == ValidityRestriction.GOOD_TILL_DATE) {
                DateTime validityDate = order.getValidityDate();

                // Server time is used, not local time, so a wrong local clock does not change the
                // result.
                if (validityDate.isBefore(timeService.getServerTime())) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_VAL_DATE);
                }

                // Only minutes are checked: 10:05 passes and 10:07 fails, while seconds are not
                // looked at.
                if (validityDate.getMinuteOfHour() % 5 != 0) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_VAL_DATE);
                }
            }

            // A date given with no validity restriction is reported as redundant, not ignored.
            if (order.getValidityDate() != null && order.getValidityRestriction() == ValidityRestriction.NONE) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_REDUNDANT_VAL_DATE);
            }

            // Together with the next check, this ties validity to execution: FOK and IOC need
            // validity NONE, while NONE and AON need some validity other than NONE.
            if ((order.getExecutionRestriction() == ExecutionRestriction.FILL_OR_KILL || order.getExecutionRestriction() == ExecutionRestriction.IMMEDIATE_OR_CANCEL) && order.getValidityRestriction() != ValidityRestriction.NONE) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_VAL_RES);
            }

            if ((order.getExecutionRestriction() == ExecutionRestriction.NONE
                    || order.getExecutionRestriction() == ExecutionRestriction.ALL_OR_NOTHING) && order.getValidityRestriction() == ValidityRestriction.NONE) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_VAL_RES);
            }

            // UDB contracts accept only AON or IOC execution.
            if (contract != null && order.getExecutionRestriction() != ExecutionRestriction.ALL_OR_NOTHING &&
                    order.getExecutionRestriction() != ExecutionRestriction.IMMEDIATE_OR_CANCEL &&
                    contract.getType() == ContractType.UDB) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_EXEC_RES);
            }

            // For canonical or UDDP contracts whose product demands all-or-nothing, a
            // non-prearranged order must use AON, IOC or FOK, so restriction NONE fails. The
            // product is read from the order, not the contract.
            if (order.getContract() != null && (order.getContract().getType().isCanonical() || order.getContract().getType() == ContractType.UDDP) &&
                    order.getOrderType() != OrderType.OTC_PREARRANGED &&
                    order.getExecutionRestriction() != ExecutionRestriction.ALL_OR_NOTHING &&
                    order.getExecutionRestriction() != ExecutionRestriction.IMMEDIATE_OR_CANCEL &&
                    order.getExecutionRestriction() != ExecutionRestriction.FILL_OR_KILL &&
                    order.getProduct().getExecutionRestriction() == ProductExecutionRestriction.ALL_OR_NOTHING) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_EXEC_RES);
            }

            // For products with PARTIAL_EXECUTION   execution restriction of NONE is permissable
            if (order.getContract() != null && (order.getContract().getType().isCanonical() || order.getContract().getType() == ContractType.UDDP) &&
                    order.getOrderType() != OrderType.OTC_PREARRANGED &&
                    order.getExecutionRestriction() != ExecutionRestriction.NONE &&
                    order.getExecutionRestriction() != ExecutionRestriction.IMMEDIATE_OR_CANCEL &&
                    order.getExecutionRestriction() != ExecutionRestriction.FILL_OR_KILL &&
                    order.getProduct().getExecutionRestriction() == ProductExecutionRestriction.PARTIAL_EXECUTION) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_EXEC_RES);
            }

            // A prearranged OTC order must name its counterpart balancing group.
            if (order.getOrderType() == OrderType.OTC_PREARRANGED && order.getPreArrangedBalancingGroupId() == null) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_TARGET_BG);
            }

            // An iceberg takes only execution restriction NONE, which also blocks it from the
            // product rules above that ask for AON.
            if (order.getOrderType() == OrderType.ICEBERG && order.getExecutionRestriction() != ExecutionRestriction.NONE) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_EXEC_RES);
            }

            if (order.getText() != null && order.getText().length() > MAX_TEXT_LENGTH) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_TEXT_TOO_LONG);
            }

            // Adds location-related messages straight into the shared set.
            validateGopacsFields(order, validationMessages);

            if (order.getBalancingGroupId() == null) {
                // if balancing group is not set, the field is marked as invalid only in order entry mode
                if (mode.isOrderEntryMode()) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_BG);
                }
            }


            // The stop rules run only when a limit price is set. A buy needs limit >= stop and a
            // sell needs limit <= stop; for example, a buy with stop 50 and limit 49 gets the
            // lower-than-limit key.
            if (order.getOrderType() == OrderType.STOP && order.getLimitPrice() != null) {
                if (order.getStopPrice() == null) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_SPRC);
                } else if (order.getLimitPrice().compareTo(order.getStopPrice()) < 0 && order.getDirection() == Direction.BUY) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_SPRC_LOWER_THEN_LIMIT_PRICE);
                } else if (order.getLimitPrice().compareTo(order.getStopPrice()) > 0 && order.getDirection() == Direction.SELL) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_SPRC_GRATER_THEN_LIMIT_PRC);
                }
            }

                // The check is done only when the exchange supports the indicator; the contract
                // then decides whether the indicator is required or forbidden.
                if (contract != null && exchange != null) {
                if (exchange.getSystemInfo().supportsOpenCloseIndicator()) {
                    boolean supportsOpenCloseIndicator = contract.supportsOpenCloseIndicator();
                    if (openCloseIndicator != null && !supportsOpenCloseIndicator) {
                        validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_OPEN_CLOSE_INDICATOR_NOT_SUPPORTED);
                    }
                    if(openCloseIndicator == null && supportsOpenCloseIndicator) {
                        validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_OPEN_CLOSE_INDICATOR_MANDATORY);
                    }
                }
            }

            // Reads the phase for the order's own delivery area, so the contract can be active
            // while this area is closed.
            if (contract != null && ContractPhase.CLSD.equals(contract.getCompoundStatus().deliveryAreaPhaseProperty(order.getDeliveryArea()).getValue())) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_DELIVERY_AREA_STATUS_INACTIVE);
            }

            // Passes the user resolved at the start, so on-behalf orders are checked against the
            // assignments of the represented user.
            if (product != null && !assignmentService.isUserAssignedToBgProductAndDa(user, order.getBalancingGroupId(), order.getProduct().getId(), order.getDeliveryAreaId())) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_ASSIGNMENT);
            }

            if (product != null && order.getRemainingQuantity() != null && order.getLimitPrice() != null) {
                Optional<OrderLimit> orderLimit = orderLimitQueries.findOrderLimitForProduct(product);
                // Notional amount is quantity × price × delivery units; for example, 10 × 50.5 × 4
                // gives 2020, which is then compared with the limits.
                BigDecimal amount = quantity.getDisplayValue().multiply(price.getDisplayValue()).multiply(
                        BigDecimal.valueOf(product.getDeliveryUnits())
                );
                // A raw value of zero means no limit. If the order limit exists and is exceeded,
                // its maximum is reported; if not, the product maximum is checked instead.
                if (orderLimit.isPresent() && orderLimit.get().getMaxAmount().getValue() != 0 &&
                        orderLimit.get().getMaxAmount().getDisplayValue().compareTo(amount) < 0) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_AMOUNT);
                    parameterMap.put(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_AMOUNT, Collections.singletonList(orderLimit.get().getMaxAmount().getDisplayValue().toString()));
                } else if (product.getAmountMaxValue().getValue() != 0 &&
                        product.getAmountMaxValue().getDisplayValue().compareTo(amount) < 0) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_AMOUNT);
                    parameterMap.put(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_AMOUNT, Collections.singletonList(product.getAmountMaxValue().getDisplayValue().toString()));
                }
            }

            // Boolean.TRUE.equals treats a null AOT flag as false, so orders without the flag skip
            // these checks.
            if (Boolean.TRUE.equals(order.getAot())) {
                if (!productValidator.isProductAotEnabled(product)) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_AOT_NOT_ENABLED);
                }
                // AOT needs execution restriction NONE; a null restriction is let through here,
                // and the offending value is passed as a message parameter.
                if (order.getExecutionRestriction() != null && order.getExecutionRestriction() != ExecutionRestriction.NONE) {
                    validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_AOT_EXEC_RES);
                    parameterMap.put(ValidationMessage.ORDER_VALIDATION_ERROR_AOT_EXEC_RES, Collections.singletonList(order.getExecutionRestriction().toString()));
                }
            }
        } catch (RuntimeException ex) {
            LOG.error("Error thrown during validation", ex);

            // Catch everything and report a technical error instead of propagating the exception.
            validationMessages.add(ValidationMessage.ORDER_VALIDATION_TECHNICAL_ERROR);
        }

        // This runs outside the try, so an exception from an unknown severity reaches the caller
        // and is not turned into a technical error.
        CommonOrderValidationService.ValidationFlag flag = defineValidationResult(validationMessages);

        OrderValidationService.ValidationResult validationResult = new SimpleValidationResult(flag, validationMessages, parameterMap);

        // The guard avoids building the message key list when debug logging is off.
        if (LOG.isDebugEnabled()) {
            LOG.debug("Order validation result: {} {}", validationResult.getLocalizedErrorMessageKeys(), order);
        }

        return validationResult;
    }

    /**
     * Does nothing without a product. When the product allows locations, each field gets its own
     * checks; when it does not, setting any of the five fields yields one not-allowed key.
     */
    private void validateGopacsFields(Order order, Set<ValidationMessage> validationMessages) {
        if (order.getProduct() != null) {
            if (order.getProduct().isLocationsEnabled()) {
                validateLocation(order, validationMessages);
                validateMarketBased(order, validationMessages);
                validateContractReference(order, validationMessages);
                validateFacilityType(order, validationMessages);
                validateUsageFraction(order, validationMessages);
            } else if (StringUtils.isNotEmpty(order.getLocation())
                    || order.isMarketBased() != null
                    || StringUtils.isNotEmpty(order.getContractReference())
                    || StringUtils.isNotEmpty(order.getFacilityType())
                    || order.getUsageFraction() != null) {
                validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_LOCATION_NOT_ALLOWED);
            }
        }
    }

    private void validateMarketBased(Order order, Set<ValidationMessage> validationMessages) {
        // Null means the flag was never chosen; both true and false count as a valid answer.
        if (order.isMarketBased() == null) {
            validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_MARKET_BASED_MANDATORY);
        }
    }

    /**
     * Location is the only required string field; the checks run in order and only the first
     * failure is reported, so a 65-character value gets too-long and is never matched against the
     * pattern.
     */
    private void validateLocation(Order order, Set<ValidationMessage> validationMessages) {
        if (StringUtils.isEmpty(order.getLocation())) {
            validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_LOCATION_MANDATORY);
        } else if (order.getLocation().length() > MAX_WORD_LENGTH) {
            validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_LOCATION_TOO_LONG);
        } else if (!Pattern.compile(WORD_SYM_PATTERN).matcher(order.getLocation()).matches()) {
            validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_LOCATION);
        }
    }

    private void validateContractReference(Order order, Set<ValidationMessage> validationMessages) {
        // The field is optional, so an empty or null value passes without checks.
        if (StringUtils.isEmpty(order.getContractReference())) return;
        if (order.getContractReference().length() > MAX_WORD_LENGTH) {
            validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_CONTRACT_REFERENCE_TOO_LONG);
        } else if (!Pattern.compile(WORD_SYM_PATTERN).matcher(order.getContractReference()).matches()) {
            validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_CONTRACT_REFERENCE);
        }
    }

    private void validateFacilityType(Order order, Set<ValidationMessage> validationMessages) {
        // Optional like the contract reference, but with the shorter limit and the
        // letters-and-digits pattern.
        if (StringUtils.isEmpty(order.getFacilityType())) return;
        if (order.getFacilityType().length() > MAX_FACILITY_TYPE_LENGTH) {
            validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_FACILITY_TYPE_TOO_LONG);
        } else if (!Pattern.compile(WORD_PATTERN).matcher(order.getFacilityType()).matches()) {
            validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_FACILITY_TYPE);
        }
    }

    private void validateUsageFraction(Order order, Set<ValidationMessage> validationMessages) {
        // Optional; when given, it must fall in 1 to 100 inclusive.
        if (order.getUsageFraction() == null) return;
        if (!INTEGER_RANGE.contains(order.getUsageFraction())) {
            validationMessages.add(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_USAGE_FRACTION_RANGE);
        }
    }

    /**
     * An empty set, or one holding only warnings, gives SUBMIT. Otherwise any blocking message
     * gives INVALID, and any basket-only message gives BASKET; for example, {WARNING, BASKET_ONLY}
     * gives BASKET. A set with no blocking or basket-only entry that is not all warnings throws.
     */
    private CommonOrderValidationService.ValidationFlag defineValidationResult(Set<ValidationMessage> validationMessages) {
        if (!validationMessages.isEmpty() && !validationMessages.stream().allMatch(v -> v.getValidationMessageSeverity() == ValidationMessage.ValidationMessageSeverity.WARNING)) {
            if (validationMessages.stream().anyMatch(v -> v.getValidationMessageSeverity() == ValidationMessage.ValidationMessageSeverity.BLOCKING)) {
                return CommonOrderValidationService.ValidationFlag.INVALID;
            } else if (validationMessages.stream().anyMatch(v -> v.getValidationMessageSeverity() == ValidationMessage.ValidationMessageSeverity.BASKET_ONLY)) {
                return CommonOrderValidationService.ValidationFlag.BASKET;
            } else {
                throw new IllegalArgumentException("Unkown severity of messages present in set: "+validationMessages);
            }
        }
        return CommonOrderValidationService.ValidationFlag.SUBMIT;
    }

    // Revalidates the order whenever one of its relevant properties changes
    @Override
    public ReadOnlyObjectProperty<OrderValidationService.ValidationResult> validationResultProperty(Order order) {

        // DeliveryArea status can change independently of the order contract, so it is observed by an additional binding
        ObservableValue<ContractPhase> deliveryAreaPhase = new DependentObservableValue<Contract, ContractPhase>(order.contractProperty(),
                new Observable[]{order.deliveryAreaProperty()}) {
            // Called again when the contract or the delivery area changes, since both are its
            // dependencies; it reads the current delivery area at that moment.
            @Override
            public ObservableValue<ContractPhase> getObservableValue(Contract contract) {
                return new WeakObservableValue<>(contract.getCompoundStatus().deliveryAreaPhaseProperty(order.getDeliveryArea()));
            }
        };

        // Reading the value inside the invalidation listener makes it current again. Under JavaFX
        // lazy invalidation, a value that is never read stops raising later events, so this keeps
        // phase changes flowing into the binding below.
        deliveryAreaPhase.addListener(observable -> deliveryAreaPhase.getValue());

        ObjectProperty<OrderValidationService.ValidationResult> result = new SimpleObjectProperty<>();
        // Each property listed here triggers a full revalidation when it changes; a property not
        // on this list does not update the result by itself.
        result.bind(new DependentBinding<OrderValidationService.ValidationResult>(order.directionProperty(),
                order.textProperty(),
                order.limitPriceProperty(),
                order.remainingQuantityProperty(),
                order.peakQuantityProperty(),
                order.peakPriceDeltaProperty(),
                order.preArrangedBalancingGroupProperty(),
                order.balancingGroupProperty(),
                order.contractProperty(),
                order.deliveryAreaProperty(),
                order.orderTypeProperty(),
                order.executionRestrictionProperty(),
                order.validityRestrictionProperty(),
                order.validityDateProperty(),
                order.stopPriceProperty(),
                order.openOrCloseProperty(),
                order.locationProperty(),
                order.marketBasedProperty(),
                order.contractReferenceProperty(),
                order.facilityTypeProperty(),
                order.usageFractionProperty(),
                deliveryAreaPhase) {

            @Override
            protected OrderValidationService.ValidationResult computeValue() {
                // The binding always validates in order entry mode, so missing required fields are
                // flagged while the user edits the order.
                return ComXervOrderValidator.this.validateOrder(order, ValidationMode.ORDERENTRY);
            }
        });
        // The returned property stays bound, so its value tracks the order for as long as the
        // binding lives.
        return result;
    }

}
