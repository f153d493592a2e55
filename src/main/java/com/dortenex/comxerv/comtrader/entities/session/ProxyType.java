/*
 * Proxy choices for the connection, with display labels.
 */
package com.dortenex.comxerv.comtrader.entities.session;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.util.Util;

public enum ProxyType implements DisplayName {
    NO_PROXY("commons_proxyType_NO_PROXY"),
    HTTP("commons_proxyType_HTTP"),
    SOCKS("commons_proxyType_SOCKS"),
    LEASED("commons_proxyType_LEASED");

    private final String displayNameKey;

    ProxyType(String displayNameKey) {
        this.displayNameKey = displayNameKey;
    }

    @Override
    public String getDisplayName() {
        return Util.getLabel(displayNameKey);
    }

    public boolean isProxy() {
        // Only HTTP and SOCKS count as proxies, and NO_PROXY and LEASED both give false.
        return HTTP == this || SOCKS == this;
    }
}
