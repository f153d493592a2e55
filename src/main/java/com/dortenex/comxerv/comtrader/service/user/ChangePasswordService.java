/*
 * Declares changing a password with the old password and a confirmation, setting up a TOTP
 * password whose result goes to a TotpResponseHandler, and a check of whether changing is
 * possible.
 */
package com.dortenex.comxerv.comtrader.service.user;

import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;

public interface ChangePasswordService {
    void changePassword(char[] oldPassword, char[] newPassword, char[] newPasswordConfirmation, ResponseHandler responseHandler);
    void configureTotpPassword(char[] password, TotpResponseHandler responseHandler);
    boolean changePasswordPossible();
}
