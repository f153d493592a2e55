/*
 * Callback receiving AsyncResponse objects, with default helpers to report a generic error and to
 * compose handlers, either by chaining or by moving handling onto the JavaFX thread.
 */
package com.dortenex.comxerv.comtrader.service.async;

import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.FxUtil;

@FunctionalInterface
public interface ResponseHandler {

    ResponseHandler EMPTY = asyncResponse -> {};

    void handleResponse(AsyncResponse asyncResponse);

    default void handleGeneralError() {
        handleGeneralError(Util.getLabel("commons_generalError"));
    }

    default void handleGeneralError(String message) {
        this.handleResponse(new AsyncResponse(ResponseStatus.ERROR, null, message,
                ErrorType.GENERAL_TECHNICAL_ERROR));
    }

    /**
     * Each response goes to this handler first, then to another; if the first throws, the second
     * is not called.
     */
    default ResponseHandler chain(ResponseHandler another) {
        return asyncResponse -> {
            this.handleResponse(asyncResponse);
            another.handleResponse(asyncResponse);
        };
    }

    default ResponseHandler runInFxThread() {
        return asyncResponse -> FxUtil.runInFxThread(() -> ResponseHandler.this.handleResponse(asyncResponse));
    }

}
