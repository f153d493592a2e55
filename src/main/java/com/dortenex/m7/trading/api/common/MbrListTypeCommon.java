/*
 * Holds a list of MbrTypeCommon entries, reached through a getter only.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface MbrListTypeCommon<MbrType extends MbrTypeCommon> {
    List<MbrType> getMbr();
}
