package com.dortenex.m7.trading.api.type;

import java.util.Arrays;
import java.util.Collections;
import java.util.Map;
import java.util.function.Function;
import java.util.stream.Collectors;

/**
 * <pre>
 * 0: TRADER_ID                                  Trader-ID
 * 1: TSO_SHORT_NAME                             TSO short name
 * 2: BUY_OR_SELL                                Buy or sell
 * 3: CONTRACT_NAME                              Contract name
 * 4: QUANTITY_CONVERTED                         Converted quantity
 * 5: PRICE                                      Price
 * 6: TEXT                                       Text
 * 7: REMAINING_QUANTITY_CONVERTED               Converted remaining quantity
 * 8: FILENAME                                   Filename
 * 9: BALANCING_GROUP                            Balancing group
 * 10: CONTRACT_TRADING_START_TIME               Contract trading start time
 * 11: CONTRACT_TRADING_END_TIME                 Contract trading end time
 * 12: DD_MM_FORMATTED_DATE                      Date formatted as DD.MM.
 * 13: MESSAGE_IDENTIFICATION                    Message identification
 * 14: VERSION_NUMBER                            Version number
 * 15: PRODUCT_GROUP_NAME                        Product group name
 * 16: YYYY_MM_DD_MMHH_FORMATTED_DATE1           Date formatted as YYYY-MM-DD_MMHH
 * 17: YYYY_MM_DD_MMHH_FORMATTED_DATE2           Date formatted as YYYY-MM-DD_MMHH
 * 18: QUANTITY_UNIT                             Quantity unit
 * 19: MARKET_AREA                               Market area
 * 20: MEMBER                                    Member
 * 21: TOTAL_QUANTITY_FOR_ICEBERG_ORDERS         Total quantity for icebergOrders
 * 22: STOP_PRICE_FOR_STOP_LIMIT_ORDERS          Stop price for stopLimitOrders
 * 23: BORDER_IDENTIFICATION                     Border identification
 * 24: ACTIVATION_POINT                          Activation point
 * 25: EXPIRY_POINT                              Expiry point
 * 26: THROTTLING_STATUS                         Throttling status
 * 27: THROTTLING_CHANGE_TIME                    Throttling change time
 * 28: THROTTLING_SHORT_RULE_DESC                Throttling short rule description
 * 29: THROTTLING_LONG_RULE_DESC                 Throttling long rule description
 * 30: LAST_USER_ID                              Last user ID
 * 31: CLIENT_CORRELATION_ID                     ClientCorrelationId
 * 32: PRODUCT_ID                                Product ID
 * 99000: CONTRACT_ID                             Contract ID
 * 99001: UNFORMATTED_PRICE                       Unformatted price
 * 99002: UNFORMATTED_STOP_PRICE                  Unformatted stopPrice
 * 99003: UNFORMATTED_QUANTITY                    Unformatted quantity
 * 99004: UNFORMATTED_QUANTITY_TOTAL              Unformatted quantity total
 * 99005: UNFORMATTED_QUANTITY_REM                Unformatted quantity remaining
 * </pre>
 */
public enum MessageVariableType {

    TRADER_ID(0),
    TSO_SHORT_NAME(1),
    BUY_OR_SELL(2),
    CONTRACT_NAME(3),
    QUANTITY_CONVERTED(4),
    PRICE(5),
    TEXT(6),
    REMAINING_QUANTITY_CONVERTED(7),
    FILENAME(8),
    BALANCING_GROUP(9),
    CONTRACT_TRADING_START_TIME(10),
    CONTRACT_TRADING_END_TIME(11),
    DD_MM_FORMATTED_DATE(12),
    MESSAGE_IDENTIFICATION(13),
    VERSION_NUMBER(14),
    PRODUCT_GROUP_NAME(15),
    YYYY_MM_DD_MMHH_FORMATTED_DATE1(16),
    YYYY_MM_DD_MMHH_FORMATTED_DATE2(17),
    QUANTITY_UNIT(18),
    MARKET_AREA(19),
    MEMBER(20),
    TOTAL_QUANTITY_FOR_ICEBERG_ORDERS(21),
    STOP_PRICE_FOR_STOP_LIMIT_ORDERS(22),
    BORDER_IDENTIFICATION(23),
    ACTIVATION_POINT(24),
    EXPIRY_POINT(25),
    THROTTLING_STATUS(26),
    THROTTLING_CHANGE_TIME(27),
    THROTTLING_SHORT_RULE_DESC(28),
    THROTTLING_LONG_RULE_DESC(29),
    LAST_USER_ID(30),
    CLIENT_CORRELATION_ID(31),
    PRODUCT_ID(32),
    /**
     * Ids jump from 32 to 99000; getById looks ids up in a map, so the gap costs nothing, but
     * callers must not index an array by id.
     */
    CONTRACT_ID(99000),
    UNFORMATTED_PRICE(99001),
    UNFORMATTED_STOP_PRICE(99002),
    UNFORMATTED_QUANTITY(99003),
    UNFORMATTED_QUANTITY_TOTAL(99004),
    UNFORMATTED_QUANTITY_REM(99005);

    public int getId() {
        return id;
    }

    /**
     * Returns null for an unknown id instead of throwing, unlike the getType lookups in the other
     * enums here.
     */
    public static MessageVariableType getById(int id) {
        return ID_TO_MESSAGE_VARIABLE_TYPE.get(id);
    }

    MessageVariableType(int id) {
        this.id = id;
    }

    private final int id;

    /**
     * Built after all constants exist, because enum constants initialise before the other static
     * fields. toMap throws IllegalStateException on a duplicate id, so giving two constants the
     * same id fails class loading. The map is unmodifiable.
     */
    private static final Map<Integer, MessageVariableType> ID_TO_MESSAGE_VARIABLE_TYPE = Arrays.stream(MessageVariableType.values())
            .collect(Collectors.collectingAndThen(Collectors.toMap(MessageVariableType::getId, Function.identity()), Collections::unmodifiableMap));

}
