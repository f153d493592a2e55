/*
 * Request holding a list of ModDlvryAreaType entries under the shared header, reached only through
 * getDlvryArea because no setter exists.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ModifyDlvryAreaPrivateReqCommon<ModDlvryAreaType extends ModDlvryAreaTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends StandardHeader<StandardHeaderType> {
    List<ModDlvryAreaType> getDlvryArea();
}
