/*
 * Wraps a list of accounts, each of the bound account type.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface AcctListTypeCommon<AccountType extends AccountTypeCommon> {
    List<AccountType> getAcct();
}
