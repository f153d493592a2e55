/*
 * Adds no members, giving the MktAreaBaseTypeCommon accessors a separate type.
 */
package com.dortenex.m7.trading.api.common;

public interface MktAreaCreationTypeCommon<RefDataStateType extends RefDataStateTypeCommon>
        extends MktAreaBaseTypeCommon<RefDataStateType> {

}
