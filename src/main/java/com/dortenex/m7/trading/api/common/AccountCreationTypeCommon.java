/*
 * Account-creation shape that adds nothing to the base account fields.
 */
package com.dortenex.m7.trading.api.common;

public interface AccountCreationTypeCommon<T extends RefDataStateTypeCommon> extends AccountBaseTypeCommon<T> {
}
