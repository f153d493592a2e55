package com.dortenex.m7.trading.api;

import java.util.Optional;

/**
 * Enum of every error the trading API reports. Each constant pairs a numeric error code with a
 * lowercase snake_case text key. Constants are grouped by the range comments below, but
 * declaration order is not numeric order. For example, 1153 sits between 1055 and 1056, 3029 sits
 * between 3001 and 3002, and the 122xx codes come before 12107. Lookup by code therefore must not
 * assume sorted codes. The text key does not always follow the constant name: INVALID_OPTION_PRICE
 * uses "option_price_out_of_valid_range". Read the key from getText() rather than building it from
 * name().
 */
public enum ErrorCodeAndKey {
    // 1000 - 1999 Order specific errors
    /**
     * The quantity must be between a minimum and a maximum value (inclusive).
     */
    INVALID_QUANTITY_SHOULD_BE_IN_INTERVAL(1000, "invalid_quantity_should_be_in_interval"),

    /**
     * The price must be between a minimum and a maximum value (inclusive).
     */
    INVALID_PRICE_SHOULD_BE_IN_INTERVAL(1001, "invalid_price_should_be_in_interval"),

    /**
     * Illegal order type for simple orders.
     */
    ILLEGAL_ORDER_TYPE(1002, "illegal_order_type"),

    /**
     * Invalid price for an option.
     */
    INVALID_OPTION_PRICE(1003, "option_price_out_of_valid_range"),

    /**
     * The hidden quantity must be between a minimum and a maximum value (inclusive).
     */
    INVALID_HIDDEN_QUANTITY_SHOULD_BE_IN_INTERVAL(1005, "invalid_hidden_quantity_should_be_in_interval"),

    /**
     * Lift order must have FOK or IOC.
     */
    LIFT_ORDER_EXECUTION_RESTRICTION_MUST_BE_FOK_OR_IOC(1007, "lift_order_execution_restriction_must_be_fok_or_ioc"),

    /**
     * Orders cannot be added when the TSO is in halt.
     */
    TSO_IN_HALT_ADD_ORDER(1008, "tso_in_halt_add_order"),

    /**
     * Orders cannot be modified when the TSO is in halt.
     */
    TSO_IN_HALT_MODIFY_ORDER(1009, "tso_in_halt_modify_order"),

    /**
     * Orders cannot be activated when the TSO is in halt.
     */
    TSO_IN_HALT_ACTIVATE_ORDER(1010, "tso_in_halt_activate_order"),

    /**
     * Trader must be selected for on behalf order.
     */
    NO_TRADER_SELECTED_FOR_ON_BEHALF_ORDER(1011, "no_trader_selected_for_on_behalf_order"),

    /**
     * Not enough privileges to use selected order type.
     */
    NOT_ENOUGH_PRIVILEGES_FOR_SELECTED_ORDER_TYPE(1012, "not_enough_privileges_to_use_selected_order_type"),

    /**
     * Linked orders are currently disabled.
     */
    LINKED_ORDERS_DISABLED(1013, "linked_orders_disabled"),

    /**
     * Linked orders must belong to same exchange.
     */
    LINKED_ORDERS_MUST_BELONG_TO_SAME_EXCHANGE(1014, "linked_orders_must_belong_to_same_exchange"),

    /**
     * Linked orders are not supported for this product.
     */
    LINKED_ORDERS_NOT_SUPPORTED_FOR_PRODUCT(1015, "linked_orders_not_supported_for_product"),

    /**
     * Linked orders must have Fill-or-Kill execution restriction.
     */
    LINKED_ORDERS_MUST_HAVE_FILL_OR_KILL_RESTRICTION(1016, "linked_orders_must_have_fill_or_kill_restriction"),

    /**
     * Order text length exceeds 250 characters
     */
    ORDER_TEXT_LENGTH_EXCEEDED(1017, "order_text_length_exceeds_250_characters"),

    /**
     * Target balancing group not set in order text.
     */
    TARGET_BALANCING_GROUP_NOT_SET(1018, "target_balancing_group_must_be_set"),

    /**
     * Peak quantity can be set only on ice berg order.
     */
    PEAK_QUANTITY_ONLY_FOR_ICB(1019, "peak_quantity_supported_only_for_iceberg_orders"),

    /**
     * Peak_Price_Delta can be set only on ice berg order.
     */
    PEAK_PRICE_DELTA_ONLY_FOR_ICB(1020, "peak_delta_supported_only_for_iceberg_orders"),

    /**
     * Ice Berg order peak quantity must be positive.
     */
    PEAK_QUANTITY_MUST_BE_POSITIVE(1021, "peak_quantity_must_be_positive"),

    /**
     * The peak quantity must be between a minimum and a maximum value (inclusive).
     */
    INVALID_PEAK_QUANTITY_SHOULD_BE_IN_INTERVAL(1022, "invalid_peak_quantity_should_be_in_interval"),

    /**
     * Buy Iceberg order may not have peak price delta (PPD) greater than 0.
     */
    ICB_BUY_POSITIVE_PPD(1023, "buy_iceberg_order_cannot_have_ppd_greater_than_0"),

    /**
     * Sell Iceberg orders may not have peak price delta (PPD) smaller than 0.
     */
    ICB_SELL_NEGATIVE_PPD(1024, "sell_iceberg_orders_cannot_have_ppd_smaller_than_0"),

    /**
     * Future price of an iceberg order is smaller than minimal product price.
     */
    FUTURE_PRICE_SMALLER_THAN_PRODUCT_MIN_PRICE(1025, "future_price_of_iceberg_is_smaller_than_minimal_product_price"),

    /**
     * Future price of an iceberg order is greater than max product price.
     */
    FUTURE_PRICE_GREATER_THAN_PRODUCT_MAX_PRICE(1026, "future_price_of_iceberg_is_greater_than_max_product_price"),

    /**
     * Iceberg OTC orders do not allow execution restrictions.
     */
    ICB_OTC_DONT_ALLOW_EXECUTION_RESTRICTION(1027, "iceberg_otc_orders_do_not_allow_execution_restrictions"),

    /**
     * Iceberg order violates peak price delta range.
     */
    ICB_VIOLATES_PEAK_PRICE_DELTA_RANGE(1028, "iceberg_order_violates_peak_price_delta_range"),

    /**
     * Execution restriction AON is not allowed for selected instrument.
     */
    EXECUTION_RESTRICTION_AON_NOT_ALLOWED_FOR_SELECTED_INSTRUMENT(1029, "execution_restriction_AON_is_not_allowed_for_selected_instrument"),

    /**
     * Iceberg orders are not available.
     */
    ICEBERG_ORDERS_NOT_AVAILABLE(1030, "iceberg_orders_are_not_available"),

    /**
     * Existing quote orders.
     */
    EXISTING_QUOTE_ORDER(1031, "existing_quote_order"),

    /**
     * Target balancing group cannot be admin balancing group.
     */
    TARGET_BALANCING_GROUP_CANNOT_BE_ADMIN(1032, "target_balancing_group_cannot_be_admin_balancing_group"),

    /**
     * Target balancing group is not allowed to trade product.
     */
    TARGET_BALANCING_GROUP_CANNOT_TRADE_PRODUCT(1033, "target_balancing_group_is_not_allowed_to_trade_product"),

    /**
     * OTC trades are not supported for contracts in balance phase.
     */
    OTC_TRADES_NOT_FOR_CONTRACTS_IN_BALANCE_PHASE(1034, "otc_trades_are_not_supported_for_contracts_in_balance_phase"),

    /**
     * Target balancing group is not OTC enabled.
     */
    TARGET_BALANCING_GROUP_NOT_OTC_ENABLED(1035, "target_balancing_group_is_not_otc_enabled"),

    /**
     * OTC trades are not supported by product.
     */
    OTC_NOT_SUPPORTED_BY_PRODUCT(1036, "otc_trades_are_not_supported_by_product"),

    /**
     * Balancing group is not OTC enabled.
     */
    BALANCING_GROUP_NOT_OTC_ENABLED(1037, "balancing_group_is_not_otc_enabled"),

    /**
     * Block orders are not supported for product.
     */
    BLOCK_ORDERS_NOT_SUPPORTED_FOR_PRODUCT(1038, "block_orders_are_not_supported_for_product"),

    /**
     * Balance orders are not supported for product.
     */
    BALANCE_ORDERS_NOT_SUPPORTED_FOR_PRODUCT(1039, "balance_orders_are_not_supported_for_product"),

    /**
     * Iceberg orders are not supported for product.
     */
    ICEBERG_ORDERS_NOT_SUPPORTED_FOR_PRODUCT(1040, "iceberg_orders_are_not_supported_for_product"),

    /**
     * Stop orders are not supported for product.
     */
    STOP_ORDERS_NOT_SUPPORTED_FOR_PRODUCT(1041, "stop_orders_are_not_supported_for_product"),

    /**
     * Restriction is not allowed for block orders.
     */
    RESTRICTION_IS_NOT_ALLOWED_FOR_BLOCK_ORDERS(1042, "restriction_is_not_allowed_for_block_orders"),

    /**
     * Restriction is not allowed for stop orders.
     */
    RESTRICTION_IS_NOT_ALLOWED_FOR_STOP_ORDERS(1043, "restriction_is_not_allowed_for_stop_orders"),

    /**
     * Restriction is not allowed for quote orders.
     */
    RESTRICTION_IS_NOT_ALLOWED_FOR_QUOTE_ORDERS(1044, "restriction_is_not_allowed_for_quote_orders"),

    /**
     * Ice Berg order hidden quantity must be positive.
     */
    ICB_HIDDEN_QUANTITY_MUST_BE_POSITIVE(1045, "hidden_quantity_must_be_positive"),

    /**
     * Ice Berg order peak quantity is larger than total quantity.
     */
    ICB_PEAK_QUANTITY_GREATER_THAN_TOTAL_QUANTITY(1046, "peak_quantity_is_larger_than_total_quantity"),

    /**
     * Not allowed to change restriction for blocks orders.
     */
    BLOCK_ORDERS_RESTRICTION_CHANGE_NOT_POSSIBLE(1047, "not_allowed_to_change_restriction_for_block_orders"),

    /**
     * Cannot modify order in contract state.
     */
    CANNOT_MODIFY_ORDER_IN_CONTRACT_PHASE(1048, "cannot_modify_order_in_contract_state"),

    /**
     * Concurrent order access.
     */
    CONCURRENT_ORDER_ACCESS(1049, "concurrent_order_access"),

    /**
     * Cannot enter AON for canonical contract.
     */
    CANNOT_ENTER_AON_FOR_CANONICAL_CONTRACT(1050, "cannot_enter_aon_for_canonical_contract"),

    /**
     * Cannot enter Open order for user defined blocks.
     */
    CANNOT_ENTER_OPEN_ORDER_FOR_USER_DEFINED_BLOCKS(1051, "cannot_enter_open_for_user_defined_blocks"),

    /**
     * Cannot enter IOC and FOK orders in auction.
     */
    CANNOT_ENTER_IOC_AND_FOK_ORDERS_IN_AUCTION(1052, "cannot_enter_ioc_and_fok_orders_in_auction"),

    /**
     * Balance block orders only with IOC restriction.
     */
    BALANCE_BLOCK_ORDERS_ONLY_WITH_IOC_RESTRICTION(1053, "balance_block_supported_only_ioc_restriction"),

    /**
     * Market sweep order not allowed during balancing phase.
     */
    MARKET_SWEEP_ORDER_NOT_ALLOWED_IN_BALANCING_PHASE(1054, "market_sweep_orders_not_allowed_during_balancing_phase"),

    /**
     * Block order for local product can not span midnight.
     */
    BLOCK_ORDER_FOR_LOCAL_PRODUCT_CAN_NOT_SPAN_MIDNIGHT(1055, "block_order_for_local_product_can_not_span_midnight"),

    /**
     * Block order for remote product delivery units threshold broken.
     */
    BLOCK_ORDER_FOR_REMOTE_PRODUCT_DELIVERY_UNITS_THRESHOLD_BROKEN(1153, "block_order_for_remote_product_delivery_units_threshold_broken"),

    /**
     * Invalid stop price. Must be above current price.
     */
    STOP_PRICE_UNDER_CURRENT_PRICE(1056, "invalid_stop_price_under_current_price"),

    /**
     * Invalid stop price. Must be under current price.
     */
    STOP_PRICE_ABOVE_CURRENT_PRICE(1057, "invalid_stop_price_above_current_price"),

    /**
     * Stop price can be given only for stop orders.
     */
    STOP_PRICE_ONLY_FOR_STOP_ORDERS(1058, "stop_price_only_for_stop_orders"),

    /**
     * Missing validity restriction.
     */
    MISSING_VALIDITY_RESTRICTION(1059, "missing_validity_restriction"),

    /**
     * Missing expiration date.
     */
    MISSING_EXPIRATION_TIME(1060, "missing_expiration_time"),

    /**
     * Missing contract
     */
    MISSING_CONTRACT(1061, "missing_contract"),

    /**
     * Missing trader code.
     */
    MISSING_TRADER(1062, "missing_trader"),

    /**
     * Missing price
     */
    MISSING_PRICE(1063, "missing_price"),

    /**
     * Missing stop price
     */
    MISSING_STOP_PRICE(1064, "missing_stop_price"),

    /**
     * Missing type code.
     */
    MISSING_TYPE_CODE(1065, "missing_type_code"),

    /**
     * Missing restriction.
     */
    MISSING_RESTRICTION(1066, "missing_restriction"),

    /**
     * Missing buy code. Must be either B for buy or S for sell.
     */
    MISSING_BUY_CODE(1067, "missing_buy_code"),

    /**
     * Missing account.
     */
    MISSING_ACCOUNT(1068, "missing_account"),

    /**
     * Missing balancing group.
     */
    MISSING_BALANCING_GROUP(1069, "missing_balancing_group"),

    /**
     * Validity date (validat) cannot be specified in the past.
     */
    VALDATE_CANNOT_BE_IN_PAST(1070, "valdate_cannot_be_in_the_past"),

    /**
     * Validity date (validat) cannot be after contract expiration.
     */
    VALDATE_CANNOT_BE_AFTER_CONTRACT_EXPIRATION(1071, "valdate_cannot_be_after_contract_expiration"),

    /**
     * Validity date (validat) cannot be after contract end of delivery.
     */
    VALDATE_CANNOT_BE_AFTER_CONTRACT_END_DELIVERY(1072, "valdate_cannot_be_after_contract_end_of_delivery"),

    /**
     * Validity date (validat) cannot be later than balancing phase end
     */
    VALDATE_CANNOT_BE_AFTER_BALANCING_PHASE_END(1073, "valdate_cannot_be_later_than_balancing_phase_end"),

    /**
     * Validity date (validat) cannot be later than trading end
     */
    VALDATE_CANNOT_BE_AFTER_TRADING_END(1074, "valdate_cannot_be_later_than_trading_end"),

    /**
     * Order validity time must be a multiple of 5 minutes (eg. 12:20:00)
     */
    ORDER_VALIDITY_TIME_MUST_BE_MULTIPLE_OF_5_MINUTES(1075, "order_validity_time_must_be_multiple_of_5_minutes"),

    /**
     * Validity restriction not allowed for orders for immediate execution (FOK, IOC)
     */
    VALIDITY_RESTRICTION_NOT_ALLOWED_FOR_IOC_AND_FOK(1076, "validity_restriction_not_allowed_for_orders_for_immediate_execution"),

    /**
     * Cannot enter OTC. Cross boerder leg not allowed.
     */
    CROSS_BORDER_OTC_NOT_AVAILABLE(1077, "cross_border_otc_not_available"),

    /**
     * Cannot enter OTC. Cross boerder not supported for product.
     */
    CROSS_BORDER_FOR_PRODUCT_NOT_SUPPORTED(1078, "cross_border_with_product_not_supported"),

    /**
     * Cannot enter OTC. No capacity available to accept cross borderr OTC.
     */
    NO_CAPACITY_AVAILABLE_FOR_OTC(1079, "no_capacity_available_to_accept_cross_border_otc"),

    /**
     * OTC trades can be done only within the same market.
     */
    INTRAMARKET_ONLY_OTC_SUPPORTED(1080, "otc_trades_can_be_done_only_within_the_same_market"),

    /**
     * Cannot execute. Only target balancing group can accept OTC.
     */
    TARGET_BALANCING_GROUP_CAN_ACCEPT_OTC(1081, "cannot_execute_only_target_bg_can_accept"),

    /**
     * Cannot execute. Only target balancing group can reject OTC.
     */
    TARGET_BALANCING_GROUP_CAN_REJECT_OTC(1082, "cannot_execute_only_target_bg_can_reject"),

    /**
     * Cannot accept inactive OTC trade.
     */
    CANNOT_ACCEPT_INACTIVE_OTC_TRADE(1083, "cannot_accept_incactive_otc_trade"),

    /**
     * Modification type is not supported.
     */
    MODIFICATION_TYPE_NOT_SUPPORTED(1084, "modification_type_not_supported"),

    /**
     * Order not active.
     */
    ORDER_NOT_ACTIVE(1085, "order_not_active"),

    /**
     * Order is OTC.
     */
    ORDER_IS_OTC(1086, "order_is_otc"),

    /**
     * Can't accept OTC for TSO that is halted.
     */
    CANT_ACCEPT_OTC_TSO_IN_HALT(1087, "cant_accept_otc_tso_in_halt"),

    /**
     * Modification type missing.
     */
    MODIFICATION_TYPE_MISSING(1088, "modification_type_missing"),

    /**
     * Order should be in active or hibernated state. Current state
     */
    ORDER_SHOULD_BE_ACTIVE_OR_HIBERNATED_CURRENT_STATE_IS(1089, "order_should_be_active_or_hibernated_current_state_is"),

    /**
     * Can't accept OTC price. Price lower than tso minimal price.
     */
    CANT_ACCEPT_OTC_PRICE_LOWER_THAN_TSO_MIN_PRICE(1090, "cant_accept_otc_price_lower_than_tso_min_price"),

    /**
     * Can't accept OTC price. Price higher than tso maximal price.
     */
    CANT_ACCEPT_OTC_PRICE_HIGHER_THAN_TSO_MAX_PRICE(1091, "cant_accept_otc_price_higher_than_tso_max_price"),

    /**
     * OTC not possible. No user with trading role found in adressed balancing group of related TSO.
     */
    OTC_NOT_POSSIBLE_NO_USER_WITH_TRADING_ROLE(1092, "otc_not_possible_no_user_with_trading_role"),

    /**
     * Order was not iceberg.
     */
    ORDER_IS_NOT_ICEBERG(1093, "order_is_not_iceberg"),

    /**
     * Iceberg is not depleted.
     */
    ICEBERG_IS_NOT_DEPLETED(1094, "iceberg_is_not_depleted"),

    /**
     * Depleted iceberg has no hidden quantity.
     */
    DEPLETED_ICEBERG_HAS_NO_HIDDEN_QUANTITY(1095, "depleted_iceberg_has_no_hidden_quantity"),

    /**
     * Current logged user does not match passed trader id.
     */
    CURRENT_LOGGED_USER_DOES_NOT_MATCH_PASSED_TRADER_ID(1096, "current_logged_user_does_not_match_passed_trader_id"),

    /**
     * Capacity exceed.
     */
    CAPACITY_EXCEED(1097, "capacity_exceed"),

    /**
     * Not enough capacity for AON.
     */
    NOT_ENOUGH_CAPACITY_FOR_AON(1098, "not_enough_capacity_for_aon"),

    /**
     * Capacity reservation failed.
     */
    CAPACITY_RESERVATION_FAILED(1099, "capacity_reservation_failed"),

    /**
     * PnC orders are not supported for product.
     */
    PNC_ORDERS_NOT_SUPPORTED_FOR_PRODUCT(1107, "pnc_orders_not_supported_for_product"),

    /**
     * Lift order validity restriction must be NONE.
     */
    LIFT_ORDER_VALIDITY_RESTRICTION_MUST_BE_NONE(1108, "lift_order_validity_restriction_must_be_none"),

    /**
     * Lift orders are not supported for product.
     */
    LIFT_ORDERS_NOT_SUPPORTED_FOR_PRODUCT(1109, "lift_orders_are_not_supported_for_product"),

    /**
     * Restriction is not allowed for lift product.
     */
    RESTRICTION_IS_NOT_ALLOWED_FOR_LIFT_PRODUCT(1110, "restriction_is_not_allowed_for_lift_product"),

    /**
     * Order type is not allowed for lift product.
     */
    ORDER_TYPE_IS_NOT_ALLOWED_FOR_LIFT_PRODUCT(1111, "order_type_is_not_allowed_for_lift_product"),

    /**
     * Bespoke contract supports only PnC orders.
     */
    BESPOKE_CONTRACT_SUPPORTS_ONLY_PNC_ORDERS(1112, "bespoke_contract_supports_only_pnc_orders"),

    /**
     * Quotes must belong to the same product.
     */
    QUOTE_DIFFERENT_PRODUCT(1113, "quote_different_product"),

    /**
     * Quote contains same contract more than once.
     */
    QUOTE_DUPLICATE_CONTRACT(1114, "quote_duplicate_contract"),

    /**
     * Quote contains invalid price.
     */
    QUOTE_INVALID_PRICE(1115, "quote_invalid_price"),

    /**
     * Quote is not allowed for product.
     */
    QUOTE_NOT_ALLOWED_FOR_PRODUCT(1116, "quote_not_allowed_for_product"),

    /**
     * The order contract must belong to the order product.
     */
    CONTRACT_MUST_BELONG_TO_PRODUCT(1117, "contract_must_belong_to_product"),

    /**
     * Order type is only supported for OTC trades.
     */
    ORDER_TYPE_NOT_SUPPORTED_FOR_OTC_ONLY_PRODUCT(1118, "order_type_not_supported_for_otc_only_product"),

    /**
     * AoN product restriction supports only AoN and FoK orders.
     */
    AON_PRODUCT_RESTRICTION_SUPPORTS_ONLY_AON_FOK_ORDERS(1119, "aon_product_restriction_supports_only_aon_fok_orders"),

    /**
     * Iceberg is not allowed for AoN product.
     */
    ICEBERG_IS_NOT_ALLOWED_FOR_AON_PRODUCT(1120, "iceberg_is_not_allowed_for_aon_product"),

    /**
     * Balancing group is suspended. All orders are hibernated.
     */
    BALANCING_GROUP_SUSPENDED_ORDERS_HIBERNATE_ALL(1121, "balancing_group_suspended_orders_hibernate_all"),

    /**
     * Balancing group is suspended. Order edit not allowed.
     */
    BALANCING_GROUP_SUSPENDED_ORDERS_EDIT(1122, "balancing_group_suspended_orders_edit"),

    /**
     * Balancing group is suspended. Order activation or inactivation is not possible.
     */
    BALANCING_GROUP_SUSPENDED_ORDERS_ACTIVATE(1123, "balancing_group_suspended_orders_activate"),

    /**
     * Balancing group is suspended. Order delete is not possible.
     */
    BALANCING_GROUP_SUSPENDED_ORDERS_DELETE(1124, "balancing_group_suspended_orders_delete"),

    /**
     * Invalid price. Price is not multiple of the tick size.
     */
    INVALID_PRICE_MODULO_TICK_SIZE(1125, "invalid_price_modulo_tick_size"),

    /**
     * Invalid quantity. Quantity is not multiple of the lot size.
     */
    INVALID_QUANTITY_MODULO_LOT_SIZE(1126, "invalid_quantity_modulo_lot_size"),

    /**
     * Open close indicator is requited by product.
     */
    OPEN_CLOSE_INDICATOR_REQUIRED_BY_PRODUCT(1127, "open_close_indicator_required_by_product"),

    /**
     * Open close indicator is allowed only for Future, OPT when underlying is FTR or Cross products
     */
    OPEN_CLOSE_INDICATOR_ALLOWED_ONLY_FOR_FUTURE_AND_CROSS_PRODUCTS(1128, "open_close_indicator_allowed_only_for_future_and_cross_products"),

    /**
     * Indicative order must have quantity.
     */
    INDICATIVE_ORDER_MUST_HAVE_QUANTITY(1129, "indicative_order_must_have_quantity"),

    /**
     * Indicative order execution restriction must be NON.
     */
    INDICATIVE_ORDER_EXECUTION_RESTRICTION_MUST_BE_NON(1130, "indicative_order_execution_restriction_must_be_non"),

    /**
     * Indicative orders are not supported for product.
     */
    INDICATIVE_ORDERS_NOT_SUPPORTED_FOR_PRODUCT(1131, "indicative_orders_not_supported_for_product"),

    /**
     * Opt orders are not supported for product.
     */
    OPT_ORDERS_NOT_SUPPORTED_FOR_PRODUCT(1132, "opt_orders_not_supported_for_product"),

    /**
     * Delivery area is not assigned to user.
     */
    DELIVERY_AREA_NOT_ASSIGNED_TO_USER(1133, "delivery_area_not_assigned_to_user"),

    /**
     * Delivery area is already in halt/error.
     */
    DELIVERY_AREA_ALREADY_IN_HALT(1134, "delivery_area_already_in_halt_error"),

    /**
     * Order activation with an IOC/FOK restriction is not allowed.
     */
    UNSUPPORTED_ORDER_ACTIVATION(1135, "unsupported_order_activation"),

    /**
     * Recall resolution is impossible if recall is not requested.
     */
    RECALL_RESOLUTION_IMPOSSIBLE_IF_RECALL_NOT_REQUESTED(1136, "recall_resolution_impossible_if_recall_not_requested"),

    /**
     * No orders submitted.
     */
    NO_ORDERS_SUBMITTED(1137, "no_orders_submitted"),

    /**
     * Order list must have more than one element.
     */
    ORDER_LIST_MUST_HAVE_MORE_THAN_ONE_ELEMENT(1138, "order_list_must_have_more_than_one_element"),

    /**
     * Delivery area cannot be activated because in CMM is suspended.
     */
    DELIVERY_AREA_CANNOT_BE_ACTIVATED_BECAUSE_IN_CMM_IS_SUSPENDED(1141, "delivery_area_cannot_be_activated_because_in_cmm_is_suspended"),

    /**
     * Order not processed due to timeout.
     */
    ORDER_TIME_OUT(1142, "order_not_processed_due_to_timeout"),

    /**
     * List execution restriction is invalid.
     */
    LIST_EXECUTION_RESTRICTION_IS_INVALID(1143, "list_execution_restriction_is_invalid"),

    /**
     * incPrearranged can only be false for XBID.
     */
    INCLPREARRANGED_CAN_ONLY_BE_FALSE_FOR_XBID(1144, "inclprearranged_can_only_be_false_for_xbid"),

    /**
     * Order is already in active status.
     */
    ORDER_IS_ALREADY_IN_ACTIVE_STATUS(1145, "order_is_already_in_active_status"),

    /**
     * Invalid hidden order quantity. Must reflect lot size.
     */
    INVALID_HIDDEN_QUANTITY_MUST_REFLECT_LOT_SIZE(1146, "invalid_hidden_order_quantity_must_reflect_lot_size"),

    /**
     * Invalid peak size quantity. Must reflect lot size.
     */
    INVALID_PEAK_SIZE_QUANTITY_MUST_REFLECT_LOT_SIZE(1147, "invalid_peak_size_order_quantity_must_reflect_lot_size"),

    /**
     * DelivAreaID field is allowed only for DEAC or DELE modification type.
     */
    DELIVERY_AREA_ALLOWED_ONLY_FOR_DEAC_OR_DELE_MODTYPE(1148, "delivery_area_allowed_only_for_deac_or_dele_modtype"),

    /**
     * Order rejected self-trade protection.
     */
    ORDER_REJECTED_SELF_TRADE_PROTECTION(1149, "order_rejected_self_trade_protection"),

    /**
     * Cannot mix quotes with other order types.
     */
    CANNOT_MIX_QUOTES_WITH_OTHER_ORDER_TYPES(1150, "cannot_mix_quotes_with_other_order_types"),

    /**
     * Cannot mix indicative quotes with other order types.
     */
    CANNOT_MIX_INDICATIVE_QUOTES_WITH_OTHER_ORDER_TYPES(1151, "cannot_mix_indicative_quotes_with_other_order_types"),

    /**
     * Unsupported clearing account type.
     */
    UNSUPPORTED_CLEARING_ACCOUNT_TYPE(1152, "unsupported_clearing_account_type"),

    /**
     * Invalid execution restriction for product
     */
    INVALID_EXECUTION_RESTRICTION(1154, "invalid_execution_restrictions"),

    /**
     * Order already deleted
     */
    ORDER_ALREADY_DELETED(1155, "order_already_deleted"),

    /**
     * Open close indicator is not enabled
     */
    OPEN_CLOSE_INDICATOR_NOT_ENABLED(1156, "open_close_indicator_not_enabled"),

    /**
     * AOT is disabled on product, cannot be enabled on order
     */
    AOT_IS_DISABLED_ON_PRODUCT_CANNOT_BE_ENABLED_ON_ORDER(1157, "aot_is_disabled_on_product_cannot_be_enabled_on_order"),

    /**
     * AOT is not supported on product, cannot be enabled on order
     */
    AOT_IS_NOT_SUPPORTED_ON_PRODUCT_CANNOT_BE_ENABLED_ON_ORDER(1158, "aot_is_not_supported_on_product_cannot_be_enabled_on_order"),

    /**
     * Order activation rejected for modification type SNAV
     */
    ORDER_ACTIVATION_REJECTED_FOR_MODIFICATION_TYPE_SNAV(1159, "order_activation_rejected_for_modification_type_snav"),

    /**
     * Order operation rejected because order state is unknown
     */
    ORDER_OPERATION_REJECTED_BECAUSE_ORDER_STATE_IS_UNKNOWN(1160, "order_operation_rejected_because_order_state_is_unknown"),

    /**
     * AOT not allowed for orders for immediate execution (FOK, IOC)
     */
    AOT_NOT_ALLOWED_FOR_ORDER_FOR_IMMEDIATE_EXECUTION(1161, "aot_not_allowed_for_orders_for_immediate_execution"),

    /**
     * List execution restriction is valid for local product/contract and remote product/contract belonging to same delivery area
     */
    LIST_EXECUTION_RESTRICTION_VALID_FOR_LOCAL_AND_REMOTE_PRODUCT(1162, "list_execution_restriction_valid_for_local_and_remote_product"),

    /**
     * Invalid remote order type
     */
    INVALID_REMOTE_ORDER_TYPE(1163, "invalid_remote_order_type"),

    /**
     * Missing order.dlvryStart or order.dlvryEnd when no contract specified for order for spot product
     */
    MISSING_ORDER_DLVRY_START_OR_DLVRY_END_WHEN_NO_CONTRACT_SPECIFIED(1164, "missing_order_dlvry_start_or_dlvry_end_when_no_contract_specified"),

    /**
     * Order is not OTC.
     */
    ORDER_IS_NOT_OTC(1165, "order_is_not_otc"),



    // 100, 101-111 System errors
    ACCESS_DENIED(100, "access_denied"),
    /**
     * The system group holds codes 100 to 111 (109 is not used) and also the isolated codes 8000,
     * 9000, 13000 and 14000 to 14003. Give a new system code a number no other constant uses,
     * because of() returns only the first constant that matches.
     */
    APPLICATION_NOT_FOUND(101, "application_not_found"),
    VALIDATION_ERROR(102, "validation_error"),
    NO_MODIFICATION(103, "no_modification"),
    ERROR_IO_JOURNAL(104, "error_io_journal"),
    MESSAGE_TO_LARGE(105, "message_to_large"),
    CAN_NOT_BE_EMPTY(106, "can_not_be_empty"),
    UNKNOWN_VALIDATION_ERROR(107, "unknown_validation_error"),
    VALUE_TOO_LONG(108, "value_is_too_long"),
    ACCESS_TO_MEMBER_DENIED(110, "access_to_member_denied"),
    ACCESS_DENIED_BAD_DISCONNECT_ACTION(111, "access_denied_bad_disconnect_action"),
    /**
     * Codes 8000, 9000 and 13000 stand alone and belong to no declared range. They are kept with
     * the system errors only by position in this list.
     */
    TRADER_ALREADY_LOGGED_IN_EXCEPTION(8000, "trader_already_logged_in"),
    REQUEST_EXPIRED(9000, "request_expired"),
    TSO_IN_HALT(13000, "tso_in_halt"),
    /**
     * The 14000 series continues upward by one. The next free code after SYNTACTIC_ERROR here
     * would be 14004.
     */
    UNKNOWN_SYSTEM_ERROR(14000, "unknown_system_error"),
    DATA_ACCESS_EXCEPTION(14001, "data_access_exception"),
    /**
     * The text key is spelled "excpetion" in the string itself. Callers that compare against the
     * key must use the same spelling, since getText() returns it unchanged.
     */
    TOO_MANY_REQUESTS_EXCEPTION(14002, "too_many_requests_excpetion"),
    SYNTACTIC_ERROR(14003, "syntactic_error"),



    // 2000 - 2099 General Errors
    /**
     * User not allowed to perform on behalf operations
     */
    ON_BEHALF_ACTIONS_NOT_ALLOWED(2000, "on_behalf_actions_not_allowed"),

    /**
     * Public API functions are only available for users with role USER or TRADE_BROADCAST.
     */
    PUBLIC_API_AVAIL_ONLY_FOR_USER_AND_TRADE_BROADCAST(2001, "public_api_available_only_for_role_user_or_role_trade_broadcast"),

    /**
     * For public API, AMQP can only be used with SINGLE login authentication.
     */
    FOR_PUBLIC_API_AMQP_USE_ATTEMPT_AMQP_SINGLE_LOGIN_AUTHENTICATION(2002, "for_public_api_amqp_use_attempt_amqp_single_login_authentication"),

    /**
     * Invalid user id.
     */
    INVALID_USER_ID(2003, "invalid_user_id"),

    /**
     * Market Area not found
     */
    MARKET_AREA_NOT_FOUND(2004, "market_area_not_found"),

    /**
     * Trade does not exist.
     */
    TRADE_DOES_NOT_EXIST(2005, "trade_does_not_exist"),

    /**
     * Trader not found
     */
    TRADER_NOT_FOUND(2006, "trader_not_found"),

    /**
     * Delivery area not found
     */
    DELIVERY_AREA_NOT_FOUND(2008, "delivery_area_not_found"),

    /**
     * Exchange not found
     */
    EXCHANGE_NOT_FOUND(2010, "exchange_not_found"),

    /**
     * Trade is concurrently updated by another user
     */
    TRADE_IS_CONCURRENTLY_UPDATED(2011, "trade_is_concurrently_updated_by_another_user"),

    /**
     * Trade delivery too close.
     */
    TRADE_DELIVERY_TOO_CLOSE(2012, "trade_delivery_too_close"),

    /**
     * Trade execution too long ago.
     */
    TRADE_EXECUTION_TOO_LONG_AGO(2013, "trade_execution_too_long_ago"),

    /**
     * Order not found
     */
    ORDER_NOT_FOUND(2014, "order_not_found"),

    /**
     * Unknown balancing group
     */
    UNKNOWN_BALANCING_GROUP(2015, "unknown_balancing_group"),

    /**
     * Unknown target balancing group
     */
    UNKNOWN_TARGET_BALANCING_GROUP(2016, "unknown_target_balancing_group"),

    /**
     * Unknown contract
     */
    UNKNOWN_CONTRACT(2018, "unknown_contract"),

    /**
     * Clearing houses are disabled
     */
    CLEARING_HOUSES_DISABLED(2019, "clearing_houses_disabled"),

    /**
     * Service in halt
     */
    SERVICE_IN_HALT(2020, "service_in_halt"),

    /**
     * Product not found
     */
    PRODUCT_NOT_FOUND(2021, "product_not_found"),

    /**
     * Contract not found
     */
    CONTRACT_NOT_FOUND(2022, "contract_not_found"),

    /**
     * Product in halt
     */
    PRODUCT_IN_HALT(2023, "product_in_halt"),

    /**
     * Member not found
     */
    MEMBER_NOT_FOUND(2024, "member_not_found"),

    /**
     * Balancing group not found
     */
    BALANCING_GROUP_NOT_FOUND(2025, "balancing_group_not_found"),

    /**
     * Balancing group is suspended
     */
    BALANCING_GROUP_SUSPENDED(2026, "balancing_group_suspended"),

    /**
     * Member is suspended
     */
    MEMBER_IS_SUSPENDED(2027, "member_is_suspended"),

    /**
     * No orderbook found for contract and tso.
     */
    NO_ORDERBOOK_FOUND_FOR_CONTRACT_AND_TSO(2029, "no_orderbook_found_for_contract_and_tso"),

    /**
     * Unable to retrieve authentication from security context
     */
    COULD_NOT_RETRIEVE_AUTHENTICATION_FROM_SECURITY_CONTEXT(2030, "could_not_retrieve_authentication_from_security_context"),

    /**
     * Missing property in request that is required
     */
    MISSING_PROPERTY(2031, "missing_property"),

    /**
     * Operation not permitted for instance; master instance must be running. If not, operation must be performed on master instance.
     */
    OPERATION_PROHIBITED_FOR_SLAVE_INSTANCE(2032, "operation_prohibited_for_slave_instance"),

    /**
     * Symphony Order Book disconnected
     */
    SOB_DISCONNECTED(2033, "sob_disconnected"),

    /**
     * Capacity system disconnected
     */
    CAPACITY_DISCONNECTED(2034, "capacity_disconnected"),

    /**
     * Trading schedule not found
     */
    TRADING_SCHEDULE_NOT_FOUND(2035, "trading_schedule_not_found"),

    /**
     * Delivery start date/time and/or delivery end date/time not matching calculated value of base contract and reference delivery areas according to the linked products configuration
     */
    BLOCK_CONTRACT_DELIVERY_HAS_TO_MATCH_BASE_DELIVERY(2037, "block_contract_delivery_has_to_match_base_delivery"),

    /**
     * Member is no Broker nor Regular
     */
    MEMBER_IS_NO_BROKER_NOR_REGULAR(2038, "member_is_no_broker_nor_regular"),

    /**
     * x:notProcessedDueNoChanges
     */
    X_NOTPROCESSED_DUE_NOTCHANGES(2039, "x_notprocessed_due_notchanges"),

    /**
     * Member is deleted
     */
    MEMBER_IS_DELETED(2040, "member_is_deleted"),

    /**
     * Logged user is Member or Trader
     */
    EITHER_MEMBER_ACCOUNT_TRADER_ID_MAY_BE_SUPPLIED(2041, "either_member_account_trader_id_may_be_supplied"),

    /**
     * Cash limit id not found
     */
    CASH_LIMIT_ID_NOT_FOUND(2042, "cash_limit_id_not_found"),

    /**
     * Cash limit id and revision not found
     */
    CASH_LIMIT_ID_AND_REV_NOT_FOUND(2043, "cash_limit_id_and_rev_not_found"),

    /**
     * Cash limit start date cannot be in the past
     */
    CASH_LIMIT_START_DATE_IN_PAST(2044, "cash_limit_start_date_in_past"),

    /**
     * Cash limit value not set
     */
    CASH_LIMIT_VALUE_NOT_SET(2045, "cash_limit_value_not_set"),

    /**
     * Cash limit attribute not set
     */
    CASH_LIMIT_ATTRIBUTE_NOT_SET(2046, "cash_limit_attribute_not_set"),
    /**
     * Cash limit value is less than zero
     */
    CASH_LIMIT_MIN_VALUE(2047, "cash_limit_min_value"),

    /**
     * Delivery area is not halted.
     */
    DELIVERY_AREA_ALREADY_IN_TRADING(2048, "delivery_area_already_in_trading_error"),

    /**
     * Cannot activate contract while TSO is in HALT state
     */
    CONTRACT_CANNOT_BE_ACTIVATED_TSO_IN_HALT(2049, "contract_cannot_be_activated_tso_in_halt"),

    /**
     * The contract is a multileg product and its underlying contract(s) are not active.
     */
    CONTRACT_CANNOT_BE_ACTIVATED_LEGS_NOT_ACTIVE(2050, "contract_cannot_be_activated_legs_not_active"),

    /**
     * Number of contractPhases has to match count of tradingSchedule phases
     */
    CONTRACT_INVALID_NUMBER_OF_CONTRACT_PHASES(2051, "contract_invalid_number_of_contract_phases"),

    /**
     * Every endTime apart from last has to be set
     */
    CONTRACT_PHASE_END_TIME_BLANK(2052, "contract_phase_end_time_blank"),

    /**
     * Start time / end time of the trading period are invalid
     */
    CONTRACT_TRADING_PERIOD_START_TIME_AFTER_END_TIME(2053, "contract_trading_period_start_time_after_end_time"),

    /**
     * For the last contract phase endTime must not be sent
     */
    CONTRACT_LAST_PHASE_END_TIME_NOT_BLANK(2054, "contract_last_phase_end_time_not_blank"),

    /**
     * All contract phases end in past
     */
    CONTRACT_ALL_PHASES_END_IN_PAST(2055, "contract_all_phases_end_in_past"),

    /**
     * Periods endDates are not in the right order
     */
    CONTRACT_INVALID_ORDER_OF_CONTRACT_PHASES(2056, "contract_invalid_order_of_contract_phases"),

    /**
     * Unable to change contract endTime, when contract is active
     */
    CONTRACT_CANNOT_CHANGE_END_TIME_CONTRACT_IS_ACTIVE(2057, "contract_cannot_change_end_time_contract_is_active"),

    /**
     * All phases endTimes have to be in the future or at current time
     */
    CONTRACT_PHASE_END_IN_PAST(2058, "contract_phase_end_in_past"),

    /**
     * rpdate has to be between trading phase start date and deliveryStart date
     */
    CONTRACT_REFERENCE_PRICE_ILLEGAL_DATE(2059, "contract_reference_price_date"),

    /**
     * For local exchange, only reference price with same exchange is allowed
     */
    CONTRACT_REFERENCE_PRICE_ILLEGAL_EXCHANGE(2060, "contract_reference_price_exchange"),

    /**
     * DecimalShift can have value just 0 or 1
     */
    DECIMAL_SHIFT_WRONG_VALUE(2061, "decimal_shift_wrong_value"),

    /**
     * Another SOB session is open for this user.
     */
    SOB_ALREADY_CONNECTED(2062, "sob_already_connected"),

    /**
     * Symphony Order Book data synchronization is in progress
     */
    SOB_DATA_SYNCHRONIZATION_IN_PROGRESS(2063, "sob_data_synchronization_in_progress"),

    /**
     * Symphony Order Book data are already synchronized.
     */
    SOB_DATA_ALREADY_SYNCHRONIZED(2064, "sob_data_already_synchronized"),

    /**
     * Contract Date (deliveryStart and deliveryEnd) has length multiply by day or by 1 hour.
     */
    CONTRACT_DATE_VALIDITY(2065, "contract_date_must_be_mulitply_by"),

    /**
     * When activating contract, contract TSO state should be found for TSO.
     */
    CONTRACT_TSO_STATE_NOT_FOUND(2066, "contract_tso_state_not_found"),

    /**
     * Risk set not found.
     */
    RISK_SET_NOT_FOUND(2067, "risk_set_not_found"),

    /**
     * Risk set is missing.
     */
    RISK_SET_IS_MISSING(2068, "risk_set_is_missing"),

    /**
     * Risk factor has more than 2 decimal places.
     */
    RISK_FACTOR_HAS_MORE_THAN_2_DECIMAL_PLACES(2069, "risk_factor_has_more_than_2_decimal_places"),

    /**
     * Risk set can not be deleted; Reason: default delete.
     */
    RISK_SET_CAN_NOT_BE_DELETED_DEFAULT(2070, "risk_set_can_not_be_deleted_default"),

    /**
     * Risk set can not be deleted; Reason: delete by delivery area.
     */
    RISK_SET_CAN_NOT_BE_DELETED_DA(2071, "risk_set_can_not_be_deleted_da"),

    /**
     * Risk set can not be deleted; Reason: delete by product.
     */
    RISK_SET_CAN_NOT_BE_DELETED_PRODUCT(2072, "risk_set_can_not_be_deleted_product"),

    /**
     * Member volume limit not found.
     */
    MEMBER_VOLUME_LIMIT_NOT_FOUND(2073, "member_volume_limit_not_found"),

    /**
     * Only one attribute must be supplied.
     */
    ONLY_ONE_ATTRIBUTES_MUST_BE_SUPPLIED(2074, "only_one_attributes_must_be_supplied"),

    /**
     * An attribute can be supplied only with other attributes.
     */
    ATTRIBUTE_CAN_BE_SUPPLIED_ONLY_WITH_OTHER_ATTRIBUTES(2075, "attribute_can_be_supplied_only_with_other_attributes"),

    /**
     * Risk set name already exists.
     */
    RISK_SET_NAME_ALREADY_EXISTS(2076, "risk_set_name_already_exists"),

    /**
     * Cash limit incorrect currency.
     */
    CASH_LIMIT_INCORRECT_CURRENCY(2077, "cash_limit_incorrect_currency"),

    /**
     * Timezone not allowed.
     */
    TIME_ZONE_NOT_ALLOWED(2078, "timezone_not_allowed"),

    /**
     * Risk factor must be in range.
     */
    RISK_FACTOR_MUST_BE_IN_RANGE(2079, "risk_factor_must_be_in_range"),

    /**
     * Contract reference closing price date must not be in past.
     */
    CONTRACT_REFERENCE_CLOSING_PRICE_DATE_NOT_IN_PAST(2080, "contract_reference_closing_price_date_not_in_past"),

    /**
     * Member is active.
     */
    MEMBER_IS_ACTIVE(2081, "member_is_active"),

    /**
     * Member suspended by ECC.
     */
    MEMBER_SUSPENDED_BY_ECC(2082, "member_is_suspended_ecc"),

    /**
     * EMS ACTIVATE cannot be done for suspended member.
     */
    EMS_ACTIVATE_SUSPENDED_MEMBER(2083, "ems_activate_suspended_member"),

    /**
     * Local delivery area can not be assigned to remote product.
     */
    LOCAL_DELIVERY_AREA_CAN_NOT_BE_ASSIGNED_TO_REMOTE_PRODUCT(2084, "local_delivery_area_can_not_be_assigned_to_remote_product"),
    /**
     * Contract missing start date.
     */
    CONTRACT_MISSING_START_DATE(2085, "contract_missing_start_date"),
    /**
     * Contract missing end date.
     */
    CONTRACT_MISSING_END_DATE(2086, "contract_missing_end_date"),
    /**
     * Contract end date must be after start date.
     */
    CONTRACT_END_DATE_MUST_BE_BEFORE_START_DATE(2087, "contract_end_date_must_be_before_start_date"),
    /**
     * Contract getAll maximum day interval exceeded.
     */
    CONTRACT_MAXIMUM_INTERVAL_EXCEEDED(2088, "contract_maximum_interval_exceeded"),
    /**
     * Contract list of getAll missing contracts ids.
     */
    CONTRACT_MISSING_CONTRACT_ID(2089, "contract_missing_contract_id"),
    /**
     * Product concurrent modification
     */
    PRODUCT_CONCURRENT_MODIFICATION(2090, "product_concurrent_modification"),

    /**
     * Cash limit value is larger than maximum
     */
    CASH_LIMIT_MAX_VALUE(2091, "cash_limit_max_value"),

    /**
     * Cash limit currency can not be changed
     */
    CASH_LIMIT_INCORRECT_CURRENCY_CHANGE(2092, "cash_limit_incorrect_currency_change"),
    /**
     * Member is deleted
     */
    EMS_ACTIVATE_DELETED_MEMBER(2093, "ems_activate_deleted_member"),
    /**
     * Member is not deleted
     */
    EMS_ACTIVATE_ACTIVE_MEMBER(2094, "ems_activate_active_member"),

    /**
     * ENQ event index not available
     */
    ENQ_EVENT_INDEX_NOT_AVAILABLE(2095, "enq_event_index_not_available"),

    /**
     * Unable to opt out of both public trade and orderbook flags at once.
     */
    PBLC_TRADE_OPT_OUT_REQ(2096, "pblc_trade_opt_out_req_error"),

    /**
     * Unable to opt out of both public trade and orderbook flags at once.
     */
    PBLC_ORDERBOOK_OPT_OUT_REQ(2097, "pblc_orderbook_opt_out_req_error"),

    /**
     * Concurrent login of V6 API and V7 API are disabled.
     */
    CONCURRENT_V6_AND_V7_LOGIN_DISABLED(2098, "concurrent_v6_and_v7_login_disabled"),

    // 3000 - 3099 Trade specific Errors
    /**
     * Contract already expired.
     */
    CONTRACT_ALREADY_EXPIRED(3000, "contract_already_expired"),

    /**
     * Trade is already recalled
     */
    TRADE_IS_ALREADY_RECALLED(3001, "trade_is_already_recalled"),

    /**
     * Trade can be recalled on SOB only
     */
    TRADE_CAN_BE_RECALLED_ON_SOB_ONLY(3029, "trade_can_be_recalled_on_sob_only"),

    /**
     * Trade is already cancelled
     */
    TRADE_IS_ALREADY_CANCELLED(3002, "trade_is_already_cancelled"),

    /**
     * Trade cancellation request is only possible in Main exchange
     */
    TRADE_CANCEL_REQ_NOT_POSSIBLE_LOCAL_EXCHANGE(3003, "trade_cancel_req_not_possible_local_exchange"),

    /**
     * Recall is already rejected
     */
    RECALL_ALREADY_REJECTED(3004, "recall_already_rejected"),

    /**
     * Recall is already granted
     */
    RECALL_ALREADY_GRANTED(3005, "recall_already_granted"),

    /**
     * Recall is already requested
     */
    RECALL_ALREADY_REQUESTED(3006, "recall_already_requested"),

    /**
     * Trade recall is not possible when trade execution closer to delivery than allowed by Recall gate closure time.
     */
    RECALL_NOT_POSSIBLE_TRADE_DELIVERY_TOO_CLOSE(3007, "recall_not_possible_trade_execution_too_close_to_delivery"),

    /**
     * Trade recall is not possible when instrument has not enough turn-over quantity.
     */
    RECALL_NOT_POSSIBLE_NO_TURNOVER_QUANTITY(3008, "recall_not_possible_insufficient_quantity"),

    /**
     * Trade recall is not possible when the trade has been executed during auction phase.
     */
    RECALL_NOT_POSSIBLE_AUCTION(3009, "recall_not_possible_auction"),

    /**
     * Trade recall is not possible when trade legs are in different statuses.
     */
    RECALL_NOT_POSSIBLE_LEGS_DIFFERENT_STATUS(3010, "recall_not_possible_legs_different_status"),

    /**
     * Trade cancellation is not possible when the trade is not in cancel requested state.
     */
    TRADE_CANCEL_NOT_REQUESTED(3011, "trade_cancelation_not_requested"),

    /**
     * Trade cancellation is not possible when trade legs are in different statuses.
     */
    CANCEL_NOT_POSSIBLE_LEGS_DIFFERENT_STATUS(3012, "cancel_not_possible_legs_different_status"),

    /**
     * Trading time was exceeded.
     */
    TRADING_TIME_EXCEEDED(3013, "trading_time_exceeded"),

    /**
     * Trade recall is not possible for capacity system because of expired gate closure time
     */
    CAPACITY_RECALL_FAILED_EXPIRED_GATE_CLOSURE_TIME(3014, "capacity_recall_not_possible_gate_closure_time"),

    /**
     * Trade recall is not possible for capacity system.
     */
    CAPACITY_RECALL_FAILED_FOR_TRADE(3015, "capacity_recall_for_trade_failed"),

    /**
     * Trade recall is not possible for capacity system.
     */
    CAPACITY_RECALL_FAILED_BECAUSE_OF(3016, "capacity_recall_for_trade_failed_because_of"),

    /**
     * OTC trades cannot be recalled
     */
    OTC_CANNOT_BE_RECALLED(3017, "otc_cannot_be_recalled"),

    /**
     * Cancellation of a trade not possible outside the trading period
     */
    CANCELATION_OF_TRADE_IN_STATE_NOT_POSSIBLE(3018, "cancellation_of_trade_in_state_not_possible"),

    /**
     * Negative limit can not be activated for cancelation of trade
     */
    TRADE_CANCEL_NEGATIVE_LIMIT(3019, "trade_cancel_negative_limit"),

    /**
     * On PnC trade minimum of legs price are above its maximum
     */
    MIN_OVER_MAX_PRICE(3020, "min_over_max_price"),

    /**
     * PnC trades can be entered only for enabled PnC master products
     */
    PNC_TRADES_MUST_BE_ENABLED(3021, "pnc_trades_must_be_enabled"),

    /**
     * Two PNC orders/results are mandatory for AV orders in state "active" or "cancelation requested"
     */
    TWO_PREARRANGED_ORDER_EXPECTED(3022, "two_prearranged_orders_expected"),

    /**
     * Feature Settlement is not enabled.
     */
    FEATURE_SETTLEMENT_IS_NOT_ENABLED(3023, "feature_settlement_is_not_enabled"),

    /**
     * Cancellation of Cross Exchange trade not possible
     */
    CANCELATION_OF_CROSS_EXCHANGE_TRADE_NOT_POSSIBLE(3024, "cancellation_of_cross_exchange_trade_not_possible"),

    /**
     * Bespoke products can not have OTPs trades attached.
     */
    BESPOKE_PRODUCT_CAN_NOT_HAVE_OPT_TRADE(3025, "bespoke_product_can_not_have_opt_trade"),

    /**
     * Cancellation of Remote trade not possible
     */
    CANCELLATION_OF_REMOTE_TRADE_NOT_POSSIBLE(3026, "cancellation_of_remote_trade_not_possible"),

    /**
     * Illegal state change
     */
    ILLEGAL_SETTLEMENT_CHANGE_STATE(3027, "illegal_settlement_change_state"),

    /**
     * Illegal state change, no settlement object found for trade and version.
     */
    ILLEGAL_STATE_NO_SETTLEMENT_FOR_TRADE_AND_VERSION(3028, "illegal_state_no_settlement_for_trade_and_version"),


    // (10000 - 11999 Authorisation errors)
    /**
     * User is suspended.
     */
    USER_IS_SUSPENDED(10000, "user_is_suspended"),

    /**
     * Readonly user cannot edit/accept/reject/request recall.
     */
    READONLY_USER_CANNOT_ACCEPT_OTC(10001, "readonly_user_cannot_accept_otc_order"),

    /**
     * Balancing group was suspended. Recall request is not allowed.
     */
    BALANCING_GROUP_SUSPENDED_RECALL_REQUEST(10002, "balancing_group_suspended_recall_request"),

    /**
     * Access denied
     */
    ACCESS_TO_ACCOUNT_DENIED(10003, "access_to_account_denied"),

    /**
     * Trader cannot trade the product for the bg
     */
    TRADER_IS_NOT_ALLOWED_TO_TRADE_THE_PRODUCT_FOR_THE_BG(10004, "trader_is_not_allowed_to_trade_the_product_for_the_bg"),

    /**
     * User is not active.
     */
    USER_NOT_ACTIVE(10006, "user_is_not_active"),

    /**
     * User needs TRADER role.
     */
    USER_DOES_NOT_HAVE_TRADER_ROLE(10007, "user_does_not_have_trader_role"),

    /**
     * User needs ADMIN role.
     */
    USER_DOES_NOT_HAVE_ADMIN_ROLE(10008, "user_has_no_admin_role"),

    /**
     * User needs one of MAIN roles
     */
    USER_DOES_NOT_HAVE_ANY_MAIN_ROLE(10009, "user_has_no_main_role"),

    /**
     * Access for user with same role as requested user is only allowed for different username.
     */
    ACCESS_DENIED_FOR_DOWNLOAD_USER(10010, "access_denied_for_download_user"),
    /**
     * User is deleted.
     */
    USER_IS_DELETED(10011, "user_is_deleted"),
    /**
     * User is readonly.
     */
    USER_IS_READONLY(10012, "user_is_readonly"),
    /**
     * User is not authenticated.
     */
    USER_IS_NOT_AUTHENTICATED(10013, "user_is_not_authenticated"),
    /**
     * Operation not possible for readonly user. - order enter.
     */
    READONLY_CANT_ENTER_ORDERS(10014, "readonly_user_cannot_enter_orders"),
    /**
     * Operation not possible for readonly user. - order modification.
     */
    READONLY_CANT_MODIFY_ORDERS(10015, "readonly_user_cannot_modify_orders"),

    /**
     * Operation not supported for readonly user. - order reject otc.
     */
    READONLY_USER_CANNOT_REJECT_OTC(10016, "readonly_user_cannot_reject_otc_order"),

    /**
     * Operation not supported for readonly user. - order request recall.
     */
    READONLY_USER_CANNOT_REQUEST_RECALL(10017, "readonly_user_cannot_request_recall"),

    /**
     * Operation not supported for readonly user. - order request activate/inactivate/delete
     */
    READONLY_CANT_PERFORM_ORDER_REQUEST(10018, "readonly_user_cannot_perform_order_request"),

    /**
     * Modification of orders is not possible as service is in HALT.
     */
    SERVICE_IN_HALT_MODIFY_ORDER(10019, "service_in_halt_modify_order"),
    /**
     * Adding of order is not possible as service is in HALT.
     */
    SERVICE_IN_HALT_ADD_ORDER(10020, "service_in_halt_add_order"),
    /**
     * Activate orders is not possible as service is in HALT.
     */
    SERVICE_IN_HALT_ACTIVATE_ORDER(10021, "service_in_halt_activate_order"),
    /**
     * Trader should be allowed to trade the product for the balancing group..
     */
    TRADER_NOT_ALLOWED_TO_TRADE_PRODUCT_FOR_BG(10022, "trader_is_not_allowed_to_trade_for_balancing_group"),
    /**
     * Trader should be allowed to trade any product for the balancing group..
     */
    TRADER_NOT_ALLOWED_TO_TRADE_ANY_PRODUCT_FOR_BG(10023, "trader_is_not_allowed_to_trade_any_product_for_balancing_group"),

    /**
     * operation not supported for TRADER role
     */
    OPERATION_NOT_SUPPORTED_FOR_TRADERS(10024, "operation_not_supported_for_traders"),

    /**
     * operation not supported for BG
     */
    OPERATION_NOT_SUPPORTED_FOR_BG(10025, "operation_not_supported_for_bg"),

    /**
     * operation not supported for member
     */
    OPERATION_NOT_SUPPORTED_FOR_MEMBER(10026, "operation_not_supported_for_member"),

    /**
     * hibernation is possible only when member id is provided
     */
    HIBERNATION_POSSIBLE_ONLY_WHEN_MBRID_PROVIDED(10027, "hibernation_possible_only_when_mbrid_provided"),

    /**
     * trader is not allowed to modify orders of other member
     */
    TRADER_IS_NOT_ALLOWED_TO_MODIFY_ORDERS_OF_OTHER_MEMBER(10028, "trader_is_not_allowed_to_modify_orders_of_other_member"),

    /**
     * trader is not allowed to modify orders of traderId
     */
    TRADER_IS_NOT_ALLOWED_TO_MODIFY_ORDERS_OF(10029, "trader_is_not_allowed_to_modify_orders_of"),

    /**
     * balancing group is not assigned
     */
    BALANCING_GROUP_NOT_ASSIGNED(10030, "balancing_group_not_assigned"),

    /**
     * trader is not allowed to request foreign limit
     */
    TRADER_CANNOT_REQUEST_FOREIGN_LIMIT(10031, "trader_cannot_request_foreign_limit"),

    /**
     * user cannot modify his own profile
     */
    USER_CANNOT_MODIFY_OWN_PROFILE(10032, "user_cannot_modify_own_profile"),

    /**
     * user cannot modify his own balancing group
     */
    USER_CANNOT_MODIFY_OWN_BG(10033, "user_cannot_modify_own_bg"),

    /**
     * trader is not allowed to access the product.
     */
    TRADER_IS_NOT_ALLOWED_TO_ACCESS_PRODUCT(10035, "trader_is_not_allowed_to_access_product"),

    /**
     * broker on behalf order for another broker from the same member not allowed
     */
    BROKER_ON_BEHALF_OF_BROKER_FROM_THE_SAME_MEMBER(10036, "broker_on_behalf_of_broker_from_the_same_member"),
    /**
     * Broker own trading is not allowed
     */
    BROKER_OWN_TRADING_NOT_ALLOWED(10037, "broker_own_trading_not_allowed"),

    /**
     * user does not have the required role for this operation.
     */
    USER_DOES_NOT_HAVE_REQUIRED_ROLE(10038, "user_does_not_have_required_role"),

    /**
     * Trader is not allowed to modify orders of other trader
     */
    TRADER_IS_NOT_ALLOWED_TO_MODIFY_ORDERS_OF_OTHER_TRADER(10039, "trader_is_not_allowed_to_modify_orders_of_other_trader"),

    /**
     * User main role can be modified only if user is suspended.
     */
    MAIN_ROLE_CANNOT_BE_MODIFIED_WHEN_USER_NOT_SUSPENDED(10040, "main_role_cannot_be_modified_when_user_not_suspended"),

    /**
     * Trader is not allowed to access delivery area
     */
    TRADER_IS_NOT_ALLOWED_TO_ACCESS_DELIVERY_AREA(10041, "trader_is_not_allowed_to_access_delivery_area"),

    /**
     * Trader is not allowed to logout from other traders session
     */
    TRADER_IS_NOT_ALLOWED_TO_LOGOUT_OTHER_TRADERS_SESSION(10042, "trader_is_not_allowed_to_logout_other_traders_session"),

    /**
     * Superadmin cannot change his own balancing group.
     */
    SUPERADMIN_CANNOT_CHANGE_OWN_BG(10043, "superadmin_cannot_change_his_own_balancing_group"),

    /**
     * No remote account for product and delivery area.
     */
    NO_REMOTE_ACCOUNT_FOR_PRODUCT_AND_DELIVERY_AREA(10044, "no_remote_account_for_product_and_delivery_area"),

    /**
     * Trader should be allowed to trade the product with delivery area for the balancing group.
     */
    TRADER_IS_NOT_ALLOWED_TO_ACCESS_PRODUCT_WITH_DA(10045, "trader_is_not_allowed_to_access_product_with_da"),


    // Limit exceeded errors
    /**
     * The size of the quantity of the activated orders exceeds limit.
     */
    MAXIMUM_ACTIVATE_ORDERS_ERROR(12100, "maximum_amount_of_activated_orders"),

    /**
     * The size of the quantity of the deleted orders exceeds limit.
     */
    MAXIMUM_REMOVE_ORDERS_ERROR(12101, "maximum_amount_of_removed_orders"),

    /**
     * The size of the quantity of the inactivated orders exceeds limit.
     */
    MAXIMUM_INACTIVATE_ORDERS_ERROR(12102, "maximum_amount_of_inactivated_orders"),

    /**
     * It is allowed to submit only one order within 5 minutes
     */
    ONLY_ONE_ORDER_WITHIN_5_MINUTES(12103, "it_is_allowed_to_submit_one_order_request_within_5_minutes"),

    /**
     * The size of the quantity of order parameter exceeds limit.
     */
    MAXIMUM_ORDERS_AMOUNT_TO_IMPORT(12104, "maximum_import_order_amount"),

    /**
     * An order update/modification has been refused due to a trading limit breach. No order status will be returned in this case.
     */
    TRADING_LIMIT_EXCEEDED(12105, "order_refused_trading_limit_exceeded"),

    /**
     * An order update/modification has been refused due to a commodity limit breach. No order status will be returned in this case.
     */
    COMMODITY_LIMIT_EXCEEDED(12106, "order_refused_commodity_limit_exceeded"),

    /**
     * This limit is not currently active. Product limit can be used only if feature MEMBER_VOLUME_LIMIT_PER_PRODUCT is enabled.
     */
    LIMIT_DISABLED(12207, "limit_disabled"),

    /**
     * The maximum allowed quantity is exceeded by product maximum allowed quantity.
     */
    MEMBER_VOLUME_LIMIT_PRODUCT_LIMIT_MAX_QUANTITY(12208, "member_volume_limit_product_limit_max_quantity"),

    /**
     * The maximum allowed quantity is exceeded.
     */
    MEMBER_VOLUME_LIMIT_MAX_QUANTITY(12209, "member_volume_limit_max_quantity"),

    /**
     * The maximum allowed amount is exceeded.
     */
    MEMBER_VOLUME_LIMIT_MAX_AMOUNT(12210, "member_volume_limit_max_amount"),

    /**
     * The maximum allowed amount is exceeded by product maximum allowed amount.
     */
    MEMBER_VOLUME_LIMIT_PRODUCT_LIMIT_MAX_AMOUNT(12211, "member_volume_limit_product_limit_max_amount"),

    /**
     * Product max amount less then zero.
     */
    PRODUCT_MAX_AMOUNT_LESS_THEN_ZERO(12212, "product_max_amount_negative"),

    /**
     * Product max amount exceed maximum value.
     */
    PRODUCT_MAX_AMOUNT_EXCEEDED_MAX_VALUE(12213, "product_max_amount_exceeded_max_value"),


    /**
     * External ID or revision is missing.
     */
    EXTERNAL_ID_OR_REVISION_IS_MISSING(12107, "external_id_or_revision_is_missing"),

    /**
     * Incoming external id is not equal to stored external id.
     */
    INCOMING_EXTERNAL_ID_IS_NOT_EQUAL_TO_STORED(12108, "incoming_external_id_is_not_equal_to_stored"),

    /**
     * Incoming external version is lower than stored
     */
    INCOMING_EXTERNAL_VERSION_IS_LOWER_THAN_STORED(12109, "incoming_external_version_is_lower_than_stored"),

    /**
     * Incoming external version is same but content is different.
     */
    INCOMING_EXTERNAL_VERSION_IS_SAME_BUT_CONTENT_IS_DIFFERENT(12110, "incoming_external_version_is_same_but_content_is_different"),

    /**
     * Different currency for duplicate limit.
     */
    CASH_LIMIT_FULL_MOD_DIFFERENT_CURRENCY(12111, "cash_limit_full_mod_different_currency"),

    /**
     * Change limits from full modification api.
     */
    CASH_LIMIT_FULL_MOD_DUPLICATE(12112, "cash_limit_full_mod_duplicate"),

    /**
     * Cash limit amount value exceeded.
     */
    CASH_LIMIT_AMOUNT_EXCEEDED(12113, "cash_limit_amount_exceeded"),

    // (12500 - 12999 Domain specific validation errors)

    /**
     * Contract is not active.
     */
    CONTRACT_NOT_ACTIVE(12500, "contract_not_active"),

    /**
     * Balancing Group is not active.
     */
    BALANCING_GROUP_NOT_ACTIVE(12501, "balancing_group_not_active"),

    /**
     * Trader must have default balancing group.
     */
    TRADER_MUST_HAVE_DEFAULT_BG(12502, "trader_must_have_default_bg"),
    /**
     * Default balancing group must be assigned.
     */
    DEFAULT_BG_MUST_BE_ASSIGNED(12503, "default_bg_must_be_assigned"),
    /**
     * Exist open orders for balancing group.
     */
    EXIST_OPEN_ORDERS_FOR_BG(12504, "exist_open_orders_for_bg"),
    /**
     * Exist user assignment for balancing group.
     */
    EXIST_USER_ASSIGNMENT_FOR_BG(12505, "exist_user_assignment_for_bg"),
    /**
     * Exist balancing group assignment for member.
     */
    EXIST_BG_ASSIGNMENT_FOR_MEMBER(12506, "exist_bg_assignment_for_member"),
    /**
     * Exist open orders for balancing group and trader.
     */
    EXIST_OPEN_ORDERS_FOR_BG_TRADER(12507, "exist_open_orders_for_bg_and_trader"),
    /**
     * Open orders in balancing group and TSO.
     */
    OPEN_ORDERS_IN_BG_AND_TSO(12508, "open_orders_in_bg_and_tso"),
    /**
     * Market area cannot be deleted because it has asssigned delivery areas.
     */
    MARKET_AREA_DELETE_DELIVERY_AREAS_ASSIGNED(12509, "market_area_cannot_be_deleted_has_delivery_areas_asssigned"),
    /**
     * Delivery area cannot be deleted because it has assigned balancing group.
     */
    DELIVERY_AREA_DELETE_BG_ASSIGNED(12510, "delivery_area_cannot_be_deleted_has_bg_assigned"),
    /**
     * Delivery area cannot be deleted because it has assigned products.
     */
    DELIVERY_AREA_DELETE_PRODUCTS_ASSIGNED(12511, "delivery_area_cannot_be_deleted_has_products_assigned"),
    /**
     * Delivery area cannot be deleted because it has assigned orders.
     */
    DELIVERY_AREA_DELETE_ORDERS_ASSIGNED(12512, "delivery_area_cannot_be_deleted_has_orders_assigned"),
    /**
     * Delivery area cannot be deleted because it has assigned interconnectors.
     */
    DELIVERY_AREA_DELETE_INTERCONNECTORS_ASSIGNED(12513, "delivery_area_cannot_be_deleted_has_interconnectors_assigned"),
    /**
     * Assign this member to balancing group.
     */
    ASSIGN_MEMBER_TO_BG(12514, "assign_member_to_bg"),
    /**
     * User should have one balancing group assigned.
     */
    USER_SHOULD_HAVE_ONE_BG(12515, "user_should_have_one_bg"),
    /**
     * Balancing group doesn't belong to member
     */
    BG_DOESNT_BELONG_MEMBER(12516, "bg_doesnt_belong_member"),
    /**
     * Illegal TSO-token.
     */
    ILLEGAL_TSO_TOKEN(12517, "illegal_tso_token"),
    /**
     * Missing TSO id.
     */
    MISSING_TSO_ID(12518, "missing_tso_id"),
    /**
     * Balancing group is not assigned to TSO.
     */
    BG_IS_NOT_ASSIGNED_TO_TSO(12519, "bg_is_not_assigned_to_tso"),
    /**
     * Assigned TSOs does not contain assigned leg.
     */
    TSO_IS_NOT_ASSIGNED_TO_SELECTED_PRODUCTS(12521, "tso_is_not_assigned_to_selected_products"),
    /**
     * All assigned legs are missing in selected TSOs.
     */
    NO_TSOS_ARE_ASSIGNED_TO_PRODUCT(12522, "no_tsos_are_assigned_to_product"),
    /**
     * Balancing group has to have assigned cross leg.
     */
    BG_DOESNT_HAVE_CROSS_LEG_ASSIGNED(12525, "bg_doesnt_have_cross_leg_assigned"),
    /**
     * Default BG information is contained, but some other login detail fields are missing.
     */
    LOGIN_DETAIL_ARE_NOT_SET(12526, "login_details_are_not_set"),
    /**
     * If is enterLimits true, cash limit interface name must be set.
     */
    LOGIN_DETAIL_INTERFACE_IS_NOT_SET(12527, "login_detail_interface_type_not_set"),
    /**
     * Market area already exists.
     */
    MARKET_AREA_ALREADY_EXISTS(12528, "market_area_already_exists"),
    /**
     * Delivery area already exists.
     */
    DELIVERY_AREA_ALREADY_EXISTS(12529, "delivery_area_already_exists"),
    /**
     * Member already exists.
     */
    MEMBER_ALREADY_EXISTS(12530, "member_already_exists"),
    /**
     * Account already exists.
     */
    ACCOUNT_ALREADY_EXISTS(12531, "bg_already_exists"),

    /**
     * User cannot be modified since it now has more than 1 main role.
     */
    USER_HAS_MORE_MAIN_ROLES(12532, "user_has_more_main_roles"),
    /**
     * User cannot be modified since is has invalid subroles.
     */
    USER_HAS_INVALID_SUB_ROLES(12533, "user_has_invalid_sub_roles"),
    /**
     * Recall requested by another party.
     */
    RECALL_REQUESTED_BY_UNKNOWN_PARTY(12534, "recall_requested_by_unknown_party"),

    /**
     * Given traderId is null or does not match current traderId
     */
    TRADER_ID_NULL_OR_DOES_NOT_MATCH_CURRENT_TRADER(12535, "given_trader_id_is_null_or_does_not_match_current_trader_id"),

    /**
     * Activation is not possible for active product.
     */
    ACTIVATION_NOT_POSSIBLE_FOR_ACTIVE_PRODUCT(12536, "activation_not_possible_for_active_product"),

    /**
     * Deactivation is not possible for not active product.
     */
    DEACTIVATION_NOT_POSSIBLE_PRODUCT_NOT_ACTIVE(12537, "deactivation_not_possible_product_not_active"),

    /**
     * Active Product cannot be modified.
     */
    ACTIVE_PRODUCT_NOT_MODIFIABLE(12538, "active_product_not_modifiable"),

    /**
     * Invalid contract deliveryStart / deliveryEnd.
     */
    INVALID_CONTRACT_TIMES(12539, "invalid_contract_times"),

    /**
     * Domain validation code 12540 has no description of its own. Its meaning is carried only by
     * the name and the key "contract_not_active_for_tso".
     */
    CONTRACT_NOT_ACTIVE_FOR_TSO(12540, "contract_not_active_for_tso"),

    /**
     * Some clearing houses not found.
     */
    INVALID_CLEARING_HOUSES(12541, "invalid_clearing_houses"),

    /**
     * Clearing house already exists.
     */
    CLEARING_HOUSE_EXISTS(12542, "clearing_house_exists"),

    /**
     * Clearing account already exists.
     */
    CLEARING_ACCOUNT_EXISTS(12543, "clearing_account_exists"),

    /**
     * Clearing account is not assigned to any product.
     */
    CLEARING_ACCOUNT_NOT_ASSIGNED(12544, "clearing_account_not_assigned"),

    /**
     * Clearing account not found
     */
    CLEARING_ACCOUNT_NOT_FOUND(12545, "clearing_account_not_found"),

    /**
     * Inactive clearing account.
     */
    INACTIVE_CLEARING_ACCOUNT(12546, "inactive_clearing_account"),

    /**
     * Contract expiration time is not set.
     */
    CONTRACT_EXPIRATION_TIME_IS_NULL(12547, "contract_expiration_time_is_null_for_contract"),

    /**
     * Code 12551 follows 12547 directly, so 12548 to 12550 are unused in this group. of() returns
     * an empty Optional for those numbers.
     */
    CONTRACT_OR_DELIVERY_AREA_NOT_ACTIVE(12551, "contract_or_delivery_area_not_active"),

    /**
     * Member ID missing.
     */
    MEMBER_ID_MISSING(12552, "member_id_missing"),
    /**
     * Balancing group code missing.
     */
    BALANCING_GROUP_CODE_MISSING(12553, "balancing_group_code_missing"),
    /**
     * Balancing group is not assigned to product.
     */
    BALANCING_GROUP_NOT_ASSIGNED_TO_PRODUCT(12554, "balancing_group_not_assigned_to_product"),
    /**
     * TSO is not assigned to product.
     */
    TSO_NOT_ASSIGNED_TO_PRODUCT(12555, "tso_not_assigned_to_product"),
    /**
     * The numbers given for minimum and maximum quantity are either equal
     * or the maximum quantity is lower than the minimum quantity.
     */
    WRONG_MIN_MAX_QUANTITY(12556, "wrong_min_max_quantity"),

    /**
     * Orderbook not available for contract.
     */
    ORDERBOOK_NOT_AVAILABLE_FOR_CONTRACT(12557, "orderbook_not_available_for_contract"),

    /**
     * Block orderbook not available for product.
     */
    BLOCK_ORDERBOOK_NOT_AVAILABLE_FOR_PRODUCT(12558, "block_orderbook_not_available_for_product"),
    /**
     * Market area was not found for given id.
     */
    INVALID_MARKET_AREA_ID(12559, "invalid_market_area_id"),
    /**
     * User assignment does not exist for member.
     */
    USER_ASSIGNMENT_DOES_NOT_EXIST_FOR_MEMBER(12560, "user_assignment_does_not_exist_for_member"),
    /**
     * Assigned account is local and also product is local. Cannot assign local product for different delivery area.
     */
    INVALID_ASSIGNMENT_LOCAL_CLEARING_REMOTE_PRODUCT(12561, "invalid_assignment_local_clearing_remote_product"),
    /**
     * Member doesn't have own trading allowed but assigned BG is still his own.
     */
    INVALID_ASSIGNMENT_BROKER_OWN_BG_WITHOUT_OWN_TRADING(12562, "invalid_assignment_broker_own_bg_without_own_trading"),

    /**
     * Capacity system is unable to find capacity border.
     */
    CANNOT_FIND_CAPACITY_BORDER_FOR(12563, "cannot_find_capacity_border_for"),

    /**
     * Unable to update border. Given market area doesn't exists.
     */
    UNABLE_TO_UPDATE_BORDER_MARKET_AREA_DOES_NOT_EXIST(12564, "unable_to_update_border_market_area_does_not_exist"),

    /**
     * Unable to update delivery area. Parent given parent delivery area doesn't exist.
     */
    UNABLE_TO_UPDATE_DELIVERY_AREA_PARENT_DELIVERY_AREA_DOES_NOT_EXIST(12565, "unable_to_update_delivery_area_parent_delivery_area_does_not_exist"),

    /**
     * Unable to update delivery area. Parent given parent market area doesn't exist.
     */
    UNABLE_TO_UPDATE_DELIVERY_AREA_PARENT_MARKET_AREA_DOES_NOT_EXIST(12566, "unable_to_update_delivery_area_parent_market_area_does_not_exist"),

    /**
     * Unable to update interconnector. Given delivery area doesn't exist.
     */
    UNABLE_TO_UPDATE_INTERCONNECTOR_DELIVERY_AREA_DOES_NOT_EXIST(12567, "unable_to_update_interconnector_delivery_area_does_not_exist"),
    /**
     * Unable to update interconnector. Given border doesn't exist.
     */
    UNABLE_TO_UPDATE_INTERCONNECTOR_BORDER_DOES_NOT_EXIST(12568, "unable_to_update_interconnector_border_does_not_exist"),

    /**
     * Trade party id from different exchanges.
     */
    DISPUTE_2_DIFFERENT_EXCHANGES(12569, "dispute_2_different_exchanges"),

    /**
     * Trade parties from different delivery areas.
     */
    DISPUTE_2_DIFFERENT_DELIVERY_AREAS(12570, "dispute_2_different_delivery_areas"),
    /**
     * Assigned racf is already assigned to another user.
     */
    RACF_ALREADY_ASSIGNED(12571, "racf_already_assigned"),

    /**
     * Cannot modify user that is deleted.
     */
    CANNOT_MODIFY_DELETED_USER(12572, "cannot_modify_deleted_user"),
    /**
     * User can have only one Racf assigned
     */
    MORE_RACF_ASSIGNED_TO_USER(12573, "more_racf_assigned_to_user"),
    /**
     * User code already exists for member.
     */
    USER_CODE_ALREADY_EXISTS_FOR_MEMBER(12574, "user_code_already_exists_for_member"),
    /**
     * Not allowed to change user code.
     */
    USER_CODE_MUST_NOT_BE_CHANGED(12575, "user_code_must_not_be_changed"),

    /**
     * Cannot assign readonly role - user has open orders.
     */
    CANNOT_ASSIGN_READONLY_ROLE_USER_HASOPEN_ORDERS(12576, "cannot_assign_readonly_role_user_hasopen_orders"),
    /**
     * Cannot create admin for non admin member.
     */
    CANNOT_CREATE_ADMIN_FOR_NON_ADMIN_MEMBER(12578, "cannot_create_admin_for_non_admin_member"),
    /**
     * Cannot create non admin for admin member
     */
    CANNOT_CREATE_NON_ADMIN_FOR_ADMIN_MEMBER(12579, "cannot_create_non_admin_for_admin_member"),
    /**
     * Data are concurrently updated.
     */
    CONCURRENT_UPDATE(12580, "concurrent_update"),
    /**
     * Local schedule must fit into remote schedule.
     */
    LOCAL_SCHEDULE_MUST_FIT_INTO_REMOTE_SCHEDULE(12581, "local_schedule_must_fit_into_remote_schedule"),
    /**
     * Cannot directly assign broker member.
     */
    CANNOT_ASSIGN_BROKER_MEMBER(12582, "cannot_assign_broker_member"),
    /**
     * Cannot assign member to non broker balancing group.
     */
    CANNOT_ASSIGN_MEMBERS_TO_NONBROKER_BG(12583, "cannot_assign_member_to_non_broker_bg"),
    /**
     * Member is assigned to at least one broker balancing group.
     */
    MEMBER_IS_ASSIGNED_TO_BROKER_CANNOT_BE_BROKER(12584, "member_is_assigned_to_broker_cannot_be_broker"),
    /**
     * Member has assignments cannot change to be regular.
     */
    BROKER_MEMBER_HAS_ASSIGNMENT_CANNOT_CHANGE_TO_REGULAR(12585, "member_has_assignments_cannot_be_regular"),
    /**
     * Member has broker traders that would become target balancing group traders.
     */
    BROKER_MEMBER_HAS_BROKER_TRADER_CANNOT_CHANGE_TO_REGULAR(12586, "member_has_broker_traders_cannot_be_regular"),
    /**
     * Trader cannot be broker if member is regular.
     */
    TRADER_CANNOT_BE_BROKER_IF_MEMBER_IS_REGULAR(12587, "trader_cannot_be_broker_if_member_is_regular"),
    /**
     * Trader must be broker if member is broker.
     */
    TRADER_MUST_BE_BROKER_IF_MEMBER_IS_BROKER(12588, "trader_must_be_broker_if_member_is_broker"),
    /**
     * Trading schedule name must be unique
     */
    TRADING_SCHEDULE_NAME_MUST_BE_UNIQUE(12589, "trading_schedule_name_must_be_unique"),
    /**
     * Invalid bespoke contract request.
     */
    INVALID_BESPOKE_CONTRACT_REQUEST(12590, "invalid_bespoke_contract_request"),
    /**
     * Invalid bespoke product for contract request.
     */
    INVALID_BESPOKE_PRODUCT_FOR_CONTRACT_REQUEST(12591, "invalid_bespoke_product_for_contract_request"),
    /**
     * Invalid member of product for bespoke contract request.
     */
    INVALID_MEMBER_OF_PRODUCT_FOR_BESPOKE_CONTRACT_REQ(12592, "invalid_member_of_product_for_bespoke_contract_req"),
    /**
     * Bespoke contract already exists.
     */
    BESPOKE_CONTRACT_ALREADY_EXISTS(12593, "bespoke_contract_already_exists"),
    /**
     * Bespoke contract cannot be underlying contract.
     */
    BESPOKE_CONTRACT_CANNOT_BE_UNDERLYING_CONTRACT(12594, "bespoke_contract_cannot_be_underlying_contract"),
    /**
     * Only active contract an be underlying contract.
     */
    ONLY_ACTIVE_CONTRACT_CAN_BE_UNDERLYING_CONTRACT(12595, "only_active_contract_can_be_underlying_contract"),
    /**
     * Bespoke contract supports only single underlying product.
     */
    BESPOKE_CONTRACT_SUPPORTS_ONLY_SINGLE_UNDERLYING_PRODUCT(12596, "bespoke_contract_supports_only_single_underlying_product"),
    /**
     * Clearing account activation is not possible For inactive clearing house.
     */
    CLEARING_ACCOUNT_ACTIVATION_NOT_POSSIBLE_INACTIVE_CLEARING_HOUSE(12597, "clearing_account_activation_not_possible_inactive_clearing_house"),
    /**
     * Cannot deactivate clearing account. There is a failed order for this account.
     */
    CLEARING_ACCOUNT_DEACTIVATION_ERROR_FAILED_ORDERS(12598, "clearing_account_deactivation_error_failed_orders"),
    /**
     * Concurrent product access.
     */
    CONCURRENT_PRODUCT_ACCESS(12599, "concurrent_product_access"),
    /**
     * There are open order for given product to be delete whose clearing account is going to be deleted.
     */
    OPEN_ORDER_FOR_CLEARINGACCOUNT(12600, "open_orders_for_product_ca"),
    /**
     * Cannot not update member code in balancing group that has assigned traders.
     */
    BG_MEMBER_CANNOT_BE_CHANGED(12601, "bg_member_cannot_be_changed"),
   /**
    * Data vendor must have only one balancing group.
    */
    DATA_VENDOR_MUST_HAVE_ONLY_ONE_BG(12602, "data_vendor_must_have_only_one_bg"),
   /**
    * Data vendor user can have only trader who belongs to another data vendor
    */
    DATA_VENDOR_ONLY_AMONG_OTHER_DV(12603, "data_vendor_only_among_other_dv"),
   /**
    * Delivery area missing eic code.
    */
    DELIVERY_AREA_MISSING_EIC_CODE(12604, "delivery_area_missing_eic_code"),

   /**
    * Delivery area missing short name.
    */
    DELIVERY_AREA_MISSING_SHORT_NAME(12605, "delivery_area_missing_short_name"),

   /**
    * Delivery area missing long name.
    */
    DELIVERY_AREA_MISSING_LONG_NAME(12606, "delivery_area_missing_long_name"),

   /**
    * Delete delivery areas assigned to this market area.
    */
    DELIVERY_AREA_DELETE_DELIVERY_AREAS_ASSIGNED(12607, "delivery_area_delete_delivery_areas_assigned"),

   /**
    * Delivery area short name is too long.
    */
    DELIVERY_AREA_SHORT_NAME_TOO_LONG(12608, "delivery_area_short_name_too_long"),

   /**
    * Delivery area long name is too long.
    */
    DELIVERY_AREA_LONG_NAME_TOO_LONG(12609, "delivery_area_long_name_too_long"),

   /**
    * Operation not supported
    */
    OPERATION_NOT_SUPPORTED(12610, "operation_not_supported"),

   /**
    * Market area short name is too long
    */
    MARKET_AREA_SHORT_NAME_TOO_LONG(12611, "market_area_short_name_too_long"),

   /**
    * Market area long name is too long
    */
    MARKET_AREA_LONG_NAME_TOO_LONG(12612, "market_area_long_name_too_long"),

   /**
    * Cannot create another reporting user for balancing group.
    */
    CANNOT_CREATE_ANOTHER_REPORTING_USER_FOR_MEMBER(12613, "cannot_create_another_reporting_user_for_member"),

   /**
    * Unable to decide trading time limits for request.
    */
    UNABLE_TO_DETECT_TRADING_REQUEST_LIMITS(12614, "unable_to_detect_trading_request_limits"),

   /**
    * Contract with given id is not known.
    */
    INVALID_CONTRACT_ID(12615, "invalid_contract_id"),
   /**
    * Product with clearing accounts, none assigned.
    */
    NO_CLEARING_ACCOUNT_ASSIGNMENT(12616, "no_clearing_account_assignments"),

   /**
    * New password has to be different to old password assigned to user
    */
    NEW_PASSWORD_HAS_TO_BE_DIFFERENT_FROM_OLD_ONE(12617, "new_password_has_to_be_different_from_old_one"),

   /**
    * New and old password must be specified
    */
    NEW_AND_OLD_PASSWORDS_HAVE_TO_BE_SPECIFIED(12618, "new_and_old_passwords_have_to_be_specified"),

   /**
    * TSO can not loaded
    */
    TSO_CAN_NOT_LOADED(12619, "tso_can_not_loaded"),

   /**
    * Error getting orders for TSO
    */
    ERROR_GETTING_ORDERS_FOR_TSO(12620, "error_getting_orders_for_tso"),

   /**
    * Product PPD modulo price ticksize must be 0
    */
    INVALID_PPD_DIFFERENT_FROM_TICK_SIZE(12621, "invalid_ppd_different_from_tick_size"),

    /**
     * A product can not be created since it already exists inside this contract pool.
     */
    PRODUCT_ALREADY_EXISTS(12623, "product_already_exists"),

   /**
    * Clearing account cannot be empty or contain only white spaces.
    */
    CLEARING_ACCOUNT_NAME_CANNOT_BE_EMPTY(12629, "clearing_account_name_cannot_be_empty"),

   /**
    * Clearing account name exceeds the maximum length.
    */
    CLEARING_ACCOUNT_NAME_EXCEEDS_LENGTH(12630, "clearing_account_name_exceeds_length"),

   /**
    * Clearing account are disabled
    */
    CLEARING_ACCOUNTS_DISABLED(12631, "clearing_accounts_disabled"),

   /**
    * Member ID invalid
    */
    MEMBER_ID_INVALID(12632, "member_id_invalid"),
    /**
     * Either both or none cross-legs must be present.
     */
    EITHER_BOTH_OR_NONE_CROSS_LEGS_MUST_BE_PRESENT(12633, "either_both_or_none_cross_legs_must_be_present"),

    /**
     * Exchange disputes are disabled.
     */
    EXCHANGE_DISPUTES_DISABLED(12634, "exchange_disputes_disabled"),

    /**
     * Exchange market short name is invalid.
     */
    EXCHANGE_MARKET_SHORT_NAME_INVALID(12635, "exchange_market_short_name_invalid"),

    /**
     * Exchange market short name exceeds the maximum length.
     */
    EXCHANGE_MARKET_SHORT_NAME_EXCEEDS_LENGTH(12636, "exchange_market_short_name_exceeds_length"),

    /**
     * Exchange market long name is invalid.
     */
    EXCHANGE_MARKET_LONG_NAME_INVALID(12637, "exchange_market_long_name_invalid"),

    /**
     * Exchange market long name exceeds the maximum length.
     */
    EXCHANGE_MARKET_LONG_NAME_EXCEEDS_LENGTH(12638, "exchange_market_long_name_exceeds_length"),

    /**
     * Member cannot be empty.
     */
    EXCHANGE_MARKET_MISSING_MEMBER(12639, "exchange_market_missing_member"),

    /**
     * Member ID cannot be empty.
     */
    EXCHANGE_MARKET_MISSING_MEMBER_ID(12640, "exchange_market_missing_member_id"),

    /**
     * Member cannot be editable.
     */
    EXCHANGE_MARKET_CANT_CHANGE_MEMBER_ID(12641, "exchange_market_cant_change_member_id"),

    /**
     * ID cannot be empty.
     */
    EXCHANGE_MARKET_MISSING_ID(12642, "exchange_market_missing_id"),

    /**
     * Exchange Market already exists.
     */
    EXCHANGE_MARKET_EXISTS(12643, "exchange_market_exists"),

    /**
     * Exchange Market not found.
     */
    EXCHANGE_MARKET_NOT_EXISTS(12644, "exchange_market_not_exists"),

    /**
     * Exchange Market is already deleted.
     */
    EXCHANGE_MARKET_DELETED(12645, "exchange_market_deleted"),

    /**
     * Exchange Market cannot be deleted. Exists party configuration with dispute enabled.
     */
    EXCHANGE_MARKET_CONTAINS_DISPUTE(12646, "exchange_market_contains_dispute"),

    /**
     * Exchange Market dispute invalid.
     */
    EXCHANGE_MARKET_DISPUTE_INVALID(12647, "exchange_market_dispute_invalid"),

    /**
     * Exchange Market dispute already exist.
     */
    EXCHANGE_MARKET_DISPUTE_EXIST(12648, "exchange_market_dispute_exist"),

    /**
     * Exchange Market dispute not found.
     */
    EXCHANGE_MARKET_DISPUTE_NOT_EXIST(12649, "exchange_market_dispute_not_exist"),
    /**
     * Password cannot be changed.
     */
    PASSWORD_CHANGE_ERROR(12650, "password_change_error"),
    /**
     * password cannot be created.
     */
    PASSWORD_CREATE_ERROR(12651, "password_create_error"),

    /**
     * Product name can not be empty.
     */
    PRODUCT_NAME_CANNOT_BE_EMPTY(12652, "product_name_cannot_be_empty"),

    /**
     * Balancing group is not editable.
     */
    BALANCING_GROUP_NOT_EDITABLE(12653, "balancing_group_not_editable"),
    /**
     * Feature BROKER is not enabled
     */
    FEATURE_BROKER_NOT_ENABLED(12654, "feature_broker_not_enabled"),
    /**
     * Trading schedule already used by contracts
     */
    TRADING_SCHEDULE_HAS_ALREADY_CONTRACTS(12655, "trading_schedule_has_already_contracts"),
    /**
     * Trading schedule requires at least one trading phase
     */
    TRADING_SCHEDULE_HAS_NO_TRADING_DAY(12656, "trading_schedule_has_no_trading_day"),
    /**
     * Cannot update schedule when assigned to product.
     */
    TRADING_SCHEDULE_PRODUCT_ASSIGNED(12657, "products_assigned_to_schedule"),
    /**
     * Cannot deactivate clearing house. There is a failed order for this clearing house.
     */
    CLEARING_HOUSE_DEACTIVATION_ERROR_FAILED_ORDERS(12658, "clearing_house_deactivation_error_failed_orders"),
    /**
     * Cross leg not found
     */
    CROSS_LEG_NOT_FOUND(12659, "invalid_cross_leg"),

    /**
     * For given interval start date must be before end date.
     */
    INVALID_INTERVAL_ENDDATE_BEFORE_STARTDATE(12660, "invalid_interval_enddate_before_startdate"),
    /**
     * Code 12661 has no description of its own. The key "validator_request_unsupported_content" is
     * its only text.
     */
    VALIDATOR_REQUEST_UNSUPPORTED_CONTENT(12661, "validator_request_unsupported_content"),
    /**
     * All messages from connection failed due to unsupported message type.
     */
    VALIDATOR_ALL_UNSUPPORTED_MESSAGE_TYPE(12662, "validator_all_unsupported_message_type"),
    /**
     * Cannot activate product. Base product is currently inactive.
     */
    CANNOT_ACTIVATE_PRODUCT_BASE_IS_INACTIVE(12663, "cannot_activate_product_base_is_inactive"),
    /**
     * Cannot activate contract. One or more underlying contracts are inactive.
     */
    CANNOT_ACTIVATE_CONTRACT_UNDERLYING_CONTRACT_INACTIVE(12664, "cannot_activate_contract_underlying_contract_inactive"),
    /**
     * Requested product references are not available in contract pool.
     */
    PRODUCT_REF_DONT_EXIST_IN_POOL(12665, "product_ref_dont_exist_in_pool"),
    /**
     * Subscriber not found.
     */
    SUBSCRIBER_NOT_FOUND(12666, "subscriber_not_found"),
    /**
     * Trading schedule phases must start with closed.
     */
    TRADING_SCHEDULE_PHASES_MUST_START_WITH_CLOSED(12667, "trading_schedule_phases_must_start_with_closed"),
    /**
     * Trading schedule name is not modifiable.
     */
    TRADING_SCHEDULE_NAME_NOT_MODIFIABLE(12668, "trading_schedule_name_not_modifiable"),
    /**
     * Sob session does not exists.
     */
    NO_SOB_SESSION(12669, "no_sob_session"),
    /**
     * Clearing account not found for balancing group.
     */
    CLEARING_ACCOUNT_NOT_FOUND_FOR_BG(12670, "clearing_account_not_found_for_bg"),
    /**
     * Product configuration is invalid. Missing base product, reference delivery area or delivery start 
     */
    PRODUCT_ILLEGAL_DELIVERY_START_REFERENCE(12671, "product_illegal_delivery_start_reference"),
    /**
     * Product configuration is invalid. Missing base product, reference delivery area or delivery end
     */
    PRODUCT_ILLEGAL_DELIVERY_PERIOD(12672, "product_illegal_delivery_period"),
    /**
     * Product configuration is invalid. Missing base product, reference delivery area or delivery gap
     */
    PRODUCT_ILLEGAL_GAP_BETWEEN_CONTRACTS(12673, "product_illegal_gap_between_contracts"),
    /**
     * Product minimal capacity is lower than IC capacity resolution
     */
    PRODUCT_MINIMUM_QUANTITY_LOWER_THAN_IC_CAPACITY_RESOLUTION(12674, "product_minimum_capacity_lower_than_ic_capacity_resolution"),
    /**
     * Product minimal quantity cannot be divided by IC capacity resolution
     */
    PRODUCT_MIN_QUANTITY_NOT_DIVISIBLE_BY_IC_CAPACITY_RESOLUTION(12675, "product_min_quantity_not_divisible_by_ic_capacity_resolution"),
    /**
     * Delivery area must be halted when being modified.
     */

    DELIVERY_AREA_MUST_BE_HALTED_WHEN_BEING_MODIFIED(12676, "delivery_area_must_be_halted_when_being_modified"),

    /**
     * Failure - Exchange market already assigned to member
     */
    MEMBER_ASSIGNED_TO_EXCHANGE_MARKET(12677, "member_assigned_to_exchange_market"),
    /**
     * Holiday already exists.
     */
    CANNOT_CREATE_HOLIDAY_ALREADY_EXISTING(12678, "cannot_create_holiday_already_existing"),
    /**
     * Name cannot be null or empty.
     */
    CANNOT_CREATE_HOLIDAY_WITHOUT_NAME(12679, "cannot_create_holiday_without_name"),
    /**
     * Market area not found or the Id was Null.
     */
    CANNOT_CREATE_HOLIDAY_WITHOUT_MARKET_AREA(12680, "cannot_create_holiday_without_market_area"),
    /**
     * Date provided out of bounds of specified year.
     */
    CANNOT_CREATE_HOLIDAY_WITH_DAY_NOT_IN_SPECIFIED_YEAR(12681, "cannot_create_holiday_with_day_not_in_specified_year"),
    /**
     * Market area not assigned to the Trading Calendar.
     */
    CANNOT_CREATE_HOLIDAY_WHEN_TRADING_CALENDAR_DISABLED(12682, "cannot_create_holiday_when_trading_calendar_disabled"),

    /**
     * Holiday not found.
     */
    HOLIDAY_NOT_FOUND(12683, "holiday_not_found"),

    /**
     * Market area not assigned to Trading Calendar.
     */
    CANNOT_DELETE_HOLIDAY_WHEN_TRADING_CALENDAR_DISABLED(12684, "cannot_delete_holiday_when_trading_calendar_disabled"),

    /**
     * Cannot change party code with the same.
     */
    CANNOT_CHANGE_REMOTE_TRADER_WITH_THE_SAME(12686, "cannot_change_remote_trader_with_the_same"),
    /**
     * User has no desired privileges to connect sob.
     */
    USER_HAS_NOT_DESIRED_PRIVILEGES_TO_CONNECT_SOB(12687, "user_has_no_desired_privileges_to_connect_sob"),
    /**
     * Unable to connect to sob.
     */
    UNABLE_TO_CONNECT_TO_SOB(12688, "unable_to_connect_to_sob"),
    /**
     * Member volume limit has already been created.
     */
    MEMBER_VOLUME_LIMIT_ALREADY_EXISTS(12689, "member_volume_limit_already_exists"),
    /**
     * AutoSyncDelas can't be enabled for local delivery area
     */
    DELIVERY_AREA_AUTOSYNC_CANNOT_BE_ENABLED_FOR_LOCAL_DELIVERY_AREA(12690, "delivery_area_autosync_cannot_be_enabled_for_local_delivery_area"),
    /**
     * Delivery area state cannot be modified with auto sync enabled.
     */
    DELIVERY_AREA_STATE_CANNOT_BE_MODIFIED_WITH_AUTOSYNC_ENABLED(12691, "delivery_area_state_cannot_be_modified_with_autosync_enabled"),
    /**
     * Only one master product can be associated with remote product.
     */
    LINKED_PRODUCT_CAN_NO_BE_CREATED_MORE_THEN_ONE_FOR_SAME_PRODUCT(12692, "linked_product_can_no_be_created_more_then_one_for_same_product"),
    /**
     * Attribute is not modifiable for active linked product
     */
    LINKED_PRODUCT_ATTRIBUTE_IS_NOT_MODIFIABLE(12693, "linked_product_attribute_is_not_modifiable"),
    /**
     * Linked product can not be created with base reference.
     */
    LINKED_PRODUCT_CAN_NOT_BE_CREATED_WITH_BASE_REFERENCE(12694, "linked_product_can_not_be_created_with_base_reference"),
    /**
     * Linked product allowed product type is BLOCK, FUTURE OPTION and FWRD.
     */
    LINKED_PRODUCT_ALLOWED_PRODUCT_TYPE(12695, "linked_product_allowed_product_type"),
    /**
     * Linked product can be created only for remote product
     */
    LINKED_PRODUCT_CAN_BE_CREATED_ONLY_FOR_REMOTE_PRODUCT(12696, "linked_product_can_be_created_only_for_remote_product"),
    /**
     * Linked product can not be assign to owner trading schedule
     */
    LINKED_PRODUCT_ASSIGN_INVALID_TRADING_SCHEDULE(12697, "linked_product_assign_invalid_trading_schedule"),
    /**
     * Linked product can be assign only to owner trading schedule
     */
    LINKED_PRODUCT_ASSIGN_REMOTE_TRADING_SCHEDULE(12698, "linked_product_assign_remote_trading_schedule"),
    /**
     * Product must have attached the same exchange as its delivery area
     */
    PRODUCT_MUST_HAVE_CORRECT_EXCHANGE(12699, "product_must_have_correct_exchange"),
    /**
     * Delivery area is not in halt.
     */
    DELIVERY_AREA_DELETE_NOT_HALT(12700, "delivery_area_delete_not_halt"),
    /**
     * Remote product default schedule cannot be overridden.
     */
    REMOTE_PRODUCT_DEFAULT_SCHEDULE_CANNOT_BE_OVERRIDDEN(12701, "remote_product_default_schedule_cannot_be_overridden"),
    /**
     * Remote product delivery area schedule can be overridden by local schedule only.
     */
    REMOTE_PRODUCT_DELIVERY_AREA_SCHEDULE_CAN_BE_OVERRIDDEN_BY_LOCAL_SCHEDULE_ONLY(12702, "remote_product_delivery_area_schedule_can_be_overridden_by_local_schedule_only"),
    /**
     * Local product can't have remote schedule assigned.
     */
    LOCAL_PRODUCT_CAN_HAVE_ONLY_LOCAL_SCHEDULE(12703, "local_product_can_have_only_local_schedule"),
    /**
     * Cross product delivery area is not assigned to legs.
     */
    CROSS_PRODUCT_DELIVERY_AREA_NOT_ASSIGNED_TO_LEGS(12704, "cross_product_delivery_area_not_assigned_to_legs"),
    /**
     * Delivery area can not be deleted because it is assigned to product.
     */
    DELIVERY_AREA_DELETE_IS_ASSIGNED_TO_PRODUCT(12706, "delivery_area_delete_is_assigned_to_product"),
    /**
     * Delivery area can not be deleted because it is assigned to balancing group.
     */
    DELIVERY_AREA_DELETE_IS_ASSIGNED_TO_BALANCING_GROUP(12707, "delivery_area_delete_is_assigned_to_balancing_group"),

    /**
     * Balancing group EIC is not unique in first 16 characters
     */
    BALANCING_GROUP_EIC_IS_NOT_UNQUE_IN_FIRST_16_CHAR(12708, "balancing_group_eic_is_not_unque_in_first_16_char"),

    /**
     * Remote product cannot be modified while disconnected from sob
     */
    MODIFYING_REMOTE_PRODUCT_WHILE_DISCONNECTED(12709, "modifying_remote_product_while_disconnected"),
    /**
     * Cannot change endDate because spreads are required but balancing group does not have cross product spreads enabled
     */
    BALANCING_GROUP_CROSS_PRODUCT_SPREADS_REQUIRED(12710, "balancing_group_cross_product_spreads_required"),

    /**
     * Bespoke contract name must not contain any prefixes in the first three characters.
     */
    INVALID_BESPOKE_CONTRACT_NAME(12711, "invalid_bespoke_contract_name"),
    /**
     * UDDP Product can have only delivery area from base product.
     */
    UDDP_PRODUCT_CAN_HAVE_ONLY_DLVR_AREA_FROM_BASE_PROD(12712, "uddp_product_can_have_only_dlvr_area_from_base_prod"),

    /**
     * Remote product can not have local schedule with SDAT phase.
     */
    REMOTE_PRODUCT_CAN_NOT_HAVE_LOCAL_SCHEDULE_WITH_SDAT_PHASE(12713, "remote_product_can_not_have_local_schedule_with_sdat_phase"),

    /**
     * Password can not be changed. Preference / cause of constraint violation.
     */
    PASSWORD_CHANGE_CONSTRAINT_VIOLATION(12714, "password_change_constraint_violation"),
    /**
     * Activation is not possible for linked product without master.
     */
    ACTIVATION_NOT_POSSIBLE_FOR_LINKED_PRODUCT_WITHOUT_MASTER(12715, "activation_not_possible_for_linked_product_without_master"),
    /**
     * Not possible to delete active Linked product.
     */
    NOT_POSSIBLE_TO_DELETE_ACTIVE_LINKED_PRODUCT(12716, "not_possible_to_delete_active_linked_product"),
    /**
     * Can not create contracts for this product.
     */
    CAN_NOT_GENERATE_CONTRACTS_INVALID_PRODUCT_CONFIGURATION(12717, "can_not_generate_contracts_invalid_product_configuration"),
    /**
     * Products are not existing or assigned
     */
    PRODUCTS_NOT_EXISTING_OR_NOT_ASSIGNED(12718, "products_not_existing_or_not_assigned"),
    /**
     * Trader with data vendor cannot be assigned more than one BG.
     */
    TRADER_ASSIGN_BG_WITH_DATA_VENDOR(12719, "trader_assign_bg_with_data_vendor"),
    /**
     * Location is not supported
     */
    LOCATIONS_NOT_SUPPORTED(12720, "location_not_supported"),
    /**
     * Location is invalid
     */
    INVALID_LOCATION(12721, "location_is_invalid"),
    /**
     * Old password does not match
     */
    PASSWORD_NOT_MATCHED(12722, "password_does_not_match"),
    /**
     * Interval is too long
     */
    INVALID_INTERVAL_TOO_LONG(12723, "invalid_interval_too_long"),
    /**
     * Technical error cannot marshall response
     */
    TECHNICAL_ERROR_CANNOT_MARSHALL_RESPONSE(12724, "technical_error_cannot_marshall_response"),
    /**
     * Validation error with message
     */
    VALIDATION_ERROR_WITH_MESSAGE(12725, "validation_error_with_message"),
    /**
     * Market based attribute is invalid
     */
    INVALID_MARKET_BASED_ATTRIBUTE(12726, "market_based_attribute_is_invalid"),
    /**
     * Contract reference attribute is invalid
     */
    INVALID_CONTRACT_REFERENCE_ATTRIBUTE(12727, "contract_reference_attribute_is_invalid"),
    /**
     * Facility type attribute is invalid
     */
    INVALID_FACILITY_TYPE_ATTRIBUTE(12728, "facility_type_attribute_is_invalid"),
    /**
     * Usage Fraction attribute is invalid
     */
    INVALID_USAGE_FRACTION_ATTRIBUTE(12729, "usage_fraction_attribute_is_invalid"),
    /**
     * Location attribute is not supported for auction or auction_interval
     */
    LOCATION_ATTRIBUTE_NOT_SUPPORTED(12730, "location_attribute_not_supported"),

    /**
     * Default hub to hub error
     */
    HUBTOHUB_GENERAL_ERROR(50001, "hubtohub_general_error"),

    /**
     * Delivery Area is not supported
     */
    HUBTOHUB_INVALID_DELIVERY_AREA(50002, "hubtohub_invalid_delivery_area"),

    /**
     * Invalid date
     */
    HUBTOHUB_INVALID_DATE(50003, "hubtohub_invalid_date"),

    /**
     * Invalid attribute
     */
    HUBTOHUB_INVALID_ATTRIBUTE(50004, "hubtohub_invalid_attribute"),

    /**
     * Missing attribute
     */
    HUBTOHUB_MISSING_ATTRIBUTE(50005, "hubtohub_missing_attribute"),

    /**
     * Delivery risk is not supported on member
     */
    FEATURE_DELIVERY_RISK_APPLIED_ON_MEMBER_NOT_ENABLED(50006, "feature_delivery_risk_applied_on_member_not_enabled");

    /**
     * Message key returned by getText(). It is fixed per constant at declaration and never
     * changes.
     */
    private final String text;
    /**
     * Numeric code matched by of(). It is expected to be nonzero, because of() never searches for
     * 0.
     */
    private final int errorCode;

    /**
     * Stores both values exactly as declared. There is no check here for duplicate codes or null
     * keys, so uniqueness depends on the declarations above.
     */
    private ErrorCodeAndKey (int errorCode, String text) {
        this.text = text;
        this.errorCode = errorCode;
    }

    /**
     * Finds the constant for a numeric code. An unknown code yields an empty Optional instead of
     * an exception. For example, of(1000) gives INVALID_QUANTITY_SHOULD_BE_IN_INTERVAL, and
     * of(1004) is empty because no constant declares 1004.
     */
    public static Optional<ErrorCodeAndKey> of (int errorCode) {
        // A code of 0 always returns empty without scanning. No constant is matched for 0,
        // whatever is declared.
        if (errorCode != 0) {
            // Linear scan in declaration order. values() returns a fresh copy of the constant
            // array on every call, so each lookup allocates an array and costs time proportional
            // to the number of constants.
            for (ErrorCodeAndKey codeAndKey : ErrorCodeAndKey.values()) {
                // The first matching constant in declaration order wins. If two constants ever
                // shared a code, the later one could never be found through of().
                if (codeAndKey.errorCode == errorCode)
                    return Optional.of(codeAndKey);
            }
        }
        // Reached for 0 and for any code that no constant declares, including codes in unused gaps
        // such as 1004 or 2007.
        return Optional.empty();
    }

    /**
     * Returns the snake_case key, not a readable sentence. For example, ORDER_NOT_FOUND returns
     * "order_not_found".
     */
    public String getText() {
        return this.text;
    }

    /**
     * Returns the same number that of() accepts. For every declared constant c,
     * of(c.getErrorCode()) yields a constant with that code, namely the first one declared with
     * it.
     */
    public int getErrorCode() {
        return this.errorCode;
    }
}
