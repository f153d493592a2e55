/*
 * Wraps a question dialog as a Supplier: each get call shows the dialog through the injected
 * UserAlertService and returns its Boolean answer.
 */
package com.dortenex.comxerv.comtrader.service.question;

import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.function.Supplier;

public class ForceLoginQuestion implements Supplier<Boolean> {

    private final UserAlertService userAlertService;

    public ForceLoginQuestion(UserAlertService userAlertService) {
        this.userAlertService = userAlertService;
    }

    @Override
    public Boolean get() {
        // Both label texts are looked up again on every call rather than once at construction.
        return userAlertService.showQuestionDialog(Util.getLabel("commons_forceLoginQuestion"),
                Util.getLabel("forceLoginQuestion"));
    }
}
