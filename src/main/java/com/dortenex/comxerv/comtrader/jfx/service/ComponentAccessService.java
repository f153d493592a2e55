/*
 * Contract for deciding whether the current user may use a given panel class.
 */
package com.dortenex.comxerv.comtrader.jfx.service;

import com.dortenex.comxerv.comtrader.jfx.components.AbstractPanel;

public interface ComponentAccessService {

    boolean isComponentAllowedForCurrentUser(Class<? extends AbstractPanel> component);

}
