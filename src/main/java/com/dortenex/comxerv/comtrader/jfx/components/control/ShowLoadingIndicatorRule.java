/*
 * Rule that decides, for each session, whether a loading indicator is shown.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.session.Session;

public interface ShowLoadingIndicatorRule {
	boolean evaluate(Session session);
}
