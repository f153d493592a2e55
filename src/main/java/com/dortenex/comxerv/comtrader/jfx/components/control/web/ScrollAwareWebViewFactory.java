/*
 * Builds a ScrollAwareWebView for the given URL through assisted injection.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.web;

import java.net.URL;

public interface ScrollAwareWebViewFactory {

    ScrollAwareWebView create(URL url);

}
