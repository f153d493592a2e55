/*
 * Holds MktAreaListEntryTypeCommon entries, exposed through a getter only.
 */
package com.dortenex.m7.trading.api.common;

import java.util.List;

public interface MktAreaListTypeCommon<MktAreaListEntryType extends MktAreaListEntryTypeCommon> {

    List<MktAreaListEntryType> getMktArea();

}
