/*
 * Callback that receives a TOTP secret and supplies the handler used for errors.
 */
package com.dortenex.comxerv.comtrader.service.user;

import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;

public interface TotpResponseHandler {
    void handleResponse(String totpSecret);
    ResponseHandler getErrorHandler();
}
