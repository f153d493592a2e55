/*
 * Reports "v6" as the API version for the exchange-specific behaviour it inherits.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.core.ExchangeSpecificCommon;

public class M7V6Specific extends ExchangeSpecificCommon {

    private static final String API_V6 = "v6";

    @Override
    public String apiVersion() {
        return API_V6;
    }
}
