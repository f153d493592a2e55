/*
 * Supplies the login window, its model and the connection parameters given at construction to the
 * injector. Each bound value is fixed once this module is configured.
 */
package com.dortenex.comxerv.comtrader.jfx.module;

import com.dortenex.comxerv.comtrader.app.login.MasterLoginModel;
import com.dortenex.comxerv.comtrader.app.login.MasterLoginWindow;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.jfx.components.login.LoginPanel;
import com.google.inject.AbstractModule;

public class SingleLoginModule extends AbstractModule {

    private final ConnectionParametersWithFallback connectionParameters;

    public SingleLoginModule(ConnectionParametersWithFallback connectionParameters) {
        this.connectionParameters = connectionParameters;
    }

    @Override
    public void configure() {
        // A toInstance binding, so every injection receives this same parameters object.
        bind(ConnectionParametersWithFallback.class).toInstance(connectionParameters);
        bind(MasterLoginWindow.class).to(LoginPanel.class);
        // The model is created once during configure and wraps the same parameters bound above, so
        // all its users share one model.
        bind(MasterLoginModel.class).toInstance(new MasterLoginModel(connectionParameters));
    }
}
