/*
 * Product activation request: a standard header, a product name, a long revision and a boolean
 * activate flag.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

public interface ActvProdPrivateReqCommon<StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    String getProdName();

    void setProdName(String value);

    long getRevision();

    void setRevision(long value);

    boolean isActivate();

    void setActivate(boolean value);
}
