/*
 * Lists the validation messages, each pairing a localization key with a severity.
 * CommonOrderValidationService reads the key through SimpleValidationResult, which stores messages
 * by key string, and getValidationErrorsString passes each key with its parameters to
 * Util.getLabel to build the shown text. The severity is reached through
 * getValidationMessageSeverity. Constant names and key strings do not always match, and every
 * lookup uses the key string.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.validation;

public enum ValidationMessage {
    /**
     * Every constant before the last is BLOCKING; only the final entry uses another severity.
     */
    ORDER_VALIDATION_ERROR_INVALID_VAL_DATE("orderValidationError_invalidValDate", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_REDUNDANT_VAL_DATE("orderValidationError_redundantValDate", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_TEXT_TOO_LONG("orderValidationError_textTooLong", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_BG("orderValidationError_invalidBG", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_SPRC_NOT_SUPPORTED("orderValidationError_SPrcNotSupported", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_SPRC("orderValidationError_invalid_SPrc", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_SPRC_LOWER_THEN_LIMIT_PRICE("orderValidationError_invalidSPrc_lower_then_limitPrice", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_SPRC_GRATER_THEN_LIMIT_PRC("orderValidationError_invalidSPrc_greater_then_limitPrice", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_PEAK_QUANTITY_NON_ICB("orderValidationError_peakQuantityNonICB", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_ICB_NOT_SUPPORTED("orderValidationError_ICB_not_supported", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_CONTRACT("orderValidationError_invalidContract", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INACTIVE_CONTRACT("orderValidationError_inactiveContract", ValidationMessageSeverity.BLOCKING),
    /**
     * Key strings do not all share one prefix: this entry and several below use commons_ or
     * importException_ keys, which are passed to the label lookup unchanged.
     */
    ORDER_VALIDATION_ERROR_INVALID_VAL_RES("commons_invalidValRes", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_PEAK_QUANTITY("orderValidationError_invalidPeakQuantity", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_DA("orderValidationError_invalidDA", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_ASSIGNMENT("orderValidationError_invalidAssignment", ValidationMessageSeverity.BLOCKING),
    /**
     * The constant name and the key string differ here; results and labels use the key string,
     * never the constant name.
     */
    ORDER_VALIDATION_ERROR_INVALID_AMOUNT("orderValidationError_invalidExceededMaximalAmount", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_EXCEEDED_MAX_QUANTITY("orderValidationError_invalidExceededMaximalQuantity", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_EXEC_RES("commons_invalidExeRes", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_TARGET_BG("orderValidationError_invalidTargetBG", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_REMAINING_QUANTITY("orderValidationError_invalidRemainingQuantity", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_PRODUCT("orderValidationError_invalidProduct", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_LIMIT_PRICE("orderValidationError_invalidLimitPrice", ValidationMessageSeverity.BLOCKING),
    /**
     * CommonOrderValidationService uses this message for its fallback result whenever no exchange
     * is active.
     */
    ORDER_VALIDATION_ERROR_INVALID_EXCHANGE("orderValidationError_invalidExchange", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_ORDER_TYPE("commons_invalidOrderType", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_STOP_PRICE("orderValidationError_invalidStopPrice", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_PRICE("orderValidationError_invalidPrice", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_PEAK_PRICE_DELTA_RANGE("orderValidationError_ppdOutOfRange", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_PEAK_PRICE_DELTA("orderValidationError_wrongPpd", ValidationMessageSeverity.BLOCKING),
    /**
     * This and the next entry take their keys from the importException_ group rather than
     * orderValidationError_.
     */
    ORDER_VALIDATION_ERROR_AOT_NOT_ENABLED("importException_invalidAotNotEnabled", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_AOT_EXEC_RES("importException_invalidAotExecRes", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_OPEN_CLOSE_INDICATOR_NOT_SUPPORTED("orderValidationError_openCloseNotSupported", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_OPEN_CLOSE_INDICATOR_MANDATORY("orderValidationError_openCloseMandatory", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_TECHNICAL_ERROR("orderValidationError_technicalError", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_LOCATION_MANDATORY("orderValidationError_locationMandatory", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_LOCATION_TOO_LONG("orderValidationError_locationTooLong", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_LOCATION("orderValidationError_invalidLocation", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_MARKET_BASED_MANDATORY("orderValidationError_marketBasedMandatory", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_LOCATION_NOT_ALLOWED("orderValidationError_locationNotAllowed", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_CONTRACT_REFERENCE("orderValidationError_invalidContractReference", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_CONTRACT_REFERENCE_TOO_LONG("orderValidationError_contractReferenceTooLong", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_FACILITY_TYPE("orderValidationError_invalidFacilityType", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_FACILITY_TYPE_TOO_LONG("orderValidationError_facilityTypeTooLong", ValidationMessageSeverity.BLOCKING),
    ORDER_VALIDATION_ERROR_INVALID_USAGE_FRACTION_RANGE("orderValidationError_usageFractionOutOfRange", ValidationMessageSeverity.BLOCKING),
    /**
     * Shares its key string with ORDER_VALIDATION_ERROR_INACTIVE_CONTRACT, so both show the same
     * text and, inside one SimpleValidationResult, take up a single entry whose parameters are the
     * ones added last. It is also the only constant marked BASKET_ONLY.
     */
    ORDER_VALIDATION_ERROR_DELIVERY_AREA_STATUS_INACTIVE("orderValidationError_inactiveContract", ValidationMessageSeverity.BASKET_ONLY);

    /**
     * There are three levels; the constants above use BLOCKING and BASKET_ONLY, and none of them
     * is set to WARNING.
     */
    public enum ValidationMessageSeverity {
        BLOCKING, BASKET_ONLY, WARNING
    }

    /**
     * Both fields are set once in the constructor and only read afterwards through the two
     * getters.
     */
    private ValidationMessageSeverity validationMessageSeverity;
    private String messageKey;

    ValidationMessage(String messageKey, ValidationMessageSeverity validationMessageSeverity) {
        this.messageKey = messageKey;
        this.validationMessageSeverity = validationMessageSeverity;
    }

    public ValidationMessageSeverity getValidationMessageSeverity() {
        return validationMessageSeverity;
    }

    /**
     * Returns the localization key that SimpleValidationResult stores and
     * getValidationErrorsString resolves into text.
     */
    public String getMessageKey() {
        return messageKey;
    }
}
