package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.entities.session.Session;

/**
 * A rule for the {@link LoadingIndicator} component which always displays the
 * indicator.
 */
public class AlwaysTrueShowLoadingIndicatorRule implements ShowLoadingIndicatorRule {

    /**
     * Ignores the session and always shows the indicator.
     */
    @Override
    public boolean evaluate(Session session) {
        return true;
    }

}
