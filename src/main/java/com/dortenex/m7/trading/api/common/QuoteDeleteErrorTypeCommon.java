/*
 * Pairs a typed error with a contract id held as a nullable Long.
 */
package com.dortenex.m7.trading.api.common;

public interface QuoteDeleteErrorTypeCommon<ErrorType extends ErrorTypeCommon> {
    ErrorType getError();

    void setError(ErrorType value);

    Long getContractId();

    void setContractId(Long value);
}
