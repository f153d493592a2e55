/*
 * Declares no members and adds nothing to SubscriberReqCommon beyond a distinct type name with the
 * same two type parameters.
 */
package com.dortenex.m7.trading.api.common;

public interface ModifySubscriberReqCommon<SubscrbrType extends SubscrbrTypeCommon, StandardHeaderType extends StandardHeaderTypeCommon> extends SubscriberReqCommon<SubscrbrType, StandardHeaderType> {

}
