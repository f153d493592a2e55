package com.dortenex.m7.trading.api.common;

import java.util.List;

/**
 * List of clearing house codes; OrdrBookEntryTypeCommon extends this to carry them per entry.
 */
public interface ClgHseCodeListTypeCommon <ClgHseCodeType extends ClgHseCodeTypeCommon> {

    /**
     * (ClgHse)	Clearing House / 'ClearingHouse' (base for MA Frame 'List of Clearing House Code')
     */
    List<ClgHseCodeType> getClgHse();

}
