/*
 * Exposes the entries as a List whose element type is bounded by DlvryAreaListEntryTypeCommon.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface DlvryAreaListTypeCommon<T extends DlvryAreaListEntryTypeCommon> {
    List<T> getDlvryArea();
}
