/*
 * A user type that adds no members to ExistingUserTypeCommon.
 */
package com.dortenex.m7.trading.api.common;

public interface UserTypeCommon
    extends ExistingUserTypeCommon {

}
