/*
 * Adds no members to RefDataUserTypeCommon. The UsrList in CreateUsersReqCommon bounds its entries
 * by it.
 */
package com.dortenex.m7.trading.api.common;

public interface CreateUserTypeCommon<RefDataStateType extends RefDataStateTypeCommon> extends RefDataUserTypeCommon<RefDataStateType> {
}
