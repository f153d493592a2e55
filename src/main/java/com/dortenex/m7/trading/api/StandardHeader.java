/*
 * Gives a versioned message a typed standard header that is read and replaced through a getter and
 * setter. Inside this interface, the type parameter named StandardHeaderType hides the interface
 * of the same name.
 */
package com.dortenex.m7.trading.api;

import com.dortenex.m7.trading.api.common.StandardHeaderTypeCommon;

public interface StandardHeader<StandardHeaderType extends StandardHeaderTypeCommon>  extends AbstractVersion {
    StandardHeaderType getStandardHeader();
    void setStandardHeader(StandardHeaderType standardHeader);
}
