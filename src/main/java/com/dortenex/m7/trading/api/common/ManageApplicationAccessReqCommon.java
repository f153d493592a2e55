/*
 * Carries a list of application access entries in a standard-header message. The list has a getter
 * and no setter, and the entry type is chosen by the implementation.
 */
package com.dortenex.m7.trading.api.common;

import com.dortenex.m7.trading.api.StandardHeader;

import java.util.List;

public interface ManageApplicationAccessReqCommon
        <ApplicationAccessType extends ApplicationAccessTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon>
        extends StandardHeader<StandardHeaderType> {

    /**
     * Gets the value of the applicationAccess property.
     * 
     */
    List<ApplicationAccessType> getApplicationAccess();

}
