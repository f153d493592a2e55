package com.dortenex.comxerv.comtrader.service;

import java.net.URL;
import java.util.List;
import java.util.Locale;
import java.util.Optional;
import java.util.function.Consumer;

public interface EulaService {
    enum EulaDialogResult {
        AGREE, ALREADY_AGREED, DISAGREE, NO_EULAS_CONFIGURED
    }

    /**
     * The callback gets exactly one result: ALREADY_AGREED, NO_EULAS_CONFIGURED, AGREE or
     * DISAGREE.
     */
    void showEulaIfNeeded(String exchangeLogin, Consumer<EulaDialogResult> eulaAccepted);

    /**
     * One EULA document in one language.
     */
    interface Eula {
        URL getResource();
        Locale getLocale();

        /** continueiously counted version number */
        int getVersion();
    }

    interface EulaUi {
        /**
         * @param callback receives the accepted eula, or empty if none was accepted
         */
        void show(List<Eula> eulas, Consumer<Optional<Eula>> callback);
    }
}
