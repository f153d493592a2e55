/*
 * Plain enumeration of modification kinds with no fields or methods. Most actions come in user,
 * system and admin variants, and HIBERNATE also has an unprefixed form.
 */
package com.dortenex.comxerv.comtrader.entities.type;

public enum ModificationType {
    USER_ADD,
    SYSTEM_ADD,
    ADMIN_ADD,
    USER_MODIFICATION,
    SYSTEM_MODIFICATION,
    ADMIN_MODIFICATION,
    USER_ACTIVATE,
    SYSTEM_ACTIVATE,
    ADMIN_ACTIVATE,
    USER_DELETE,
    SYSTEM_DELETE,
    ADMIN_DELETE,
    HIBERNATE,
    USER_HIBERNATE,
    SYSTEM_HIBERNATE,
    ADMIN_HIBERNATE,
    ORDER_FULLY_EXECUTED,
    ORDER_PARTIALLY_EXECUTED,
    ICEBERG_ADD,
    USER_REJECT,
    SYSTEM_REJECT,
    ADMIN_REJECT,
    QUOTE_ADD,
    QUOTE_FULLY_EXECUTED,
    QUOTE_PARTIALLY_EXECUTED,
    SOB_NOT_AVAILABLE,
    SOB_ERROR
}
