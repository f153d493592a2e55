/*
 * Contract point expressed as a reference point of the bound type plus a Joda-Time Period offset.
 */
package com.dortenex.m7.trading.api.common;

import org.joda.time.Period;

public interface ContractPointTypeCommon<ReferencePointType extends ReferencePointTypeCommon> {

    ReferencePointType getReference();

    void setReference(ReferencePointType value);

    Period getOffset();

    void setOffset(Period value);
}
