package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.comxerv.common.ComXervMarshaller;
import com.dortenex.comxerv.comtrader.app.login.MasterLoginModel;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.datamodel.query.QueriesModule;
import com.dortenex.comxerv.comtrader.entities.OwnUser;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParameters;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.jfx.components.componentlist.ComponentListPane;
import com.dortenex.comxerv.comtrader.jfx.module.JfxServiceModule;
import com.dortenex.comxerv.comtrader.jfx.module.JfxUiModule;
import com.dortenex.comxerv.comtrader.jfx.module.SingleLoginModule;
import com.dortenex.comxerv.comtrader.module.CoreModule;
import com.dortenex.comxerv.comtrader.module.DynamicModule;
import com.dortenex.comxerv.comtrader.module.RemoteServiceModule;
import com.dortenex.comxerv.comtrader.module.ServiceModule;
import com.dortenex.comxerv.comtrader.service.amqp.ExchangeConnectionFactory;
import com.dortenex.comxerv.comtrader.service.event.OwnUserLoadedEvent;
import com.dortenex.comxerv.comtrader.service.profile.ProfileMigrationModule;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.service.user.UserServiceImpl;
import com.dortenex.m7.trading.api.v6.UserRprt;
import com.google.inject.Guice;
import com.google.inject.Injector;
import com.google.inject.util.Modules;
import com.google.inject.util.Providers;

import java.io.InputStream;
import java.nio.file.Files;

import org.joda.time.DateTime;

/**
 * The client wired as ComTraderApplication wires it (the same Guice modules, the v6 connection from its
 * exchange-specific factory), without a JavaFX toolkit: the one eager JavaFX pane is left out. One instance per
 * test JVM; it logs in TRADER1 of member M1 and holds the reference data the initial load would bring.
 */
final class ProgramFixture {
    private static ProgramFixture instance;

    final Exchange exchange = Exchange.values().iterator().next(); // the exchange of exchange.xml
    final ConnectionParametersWithFallback params;
    final Injector injector;
    final ApplicationContext appContext;
    final ComXervExchangeConnection connection;
    final Session session;
    /** As ComXervAmqpBackend builds it. */
    final ComXervMarshaller marshaller = new ComXervMarshaller("6", "6.0", "x-m7", "com.dortenex.m7.trading.api.v", "tm-all");

    static synchronized ProgramFixture get() throws Exception {
        if (instance == null) {
            instance = new ProgramFixture();
        }
        return instance;
    }

    private ProgramFixture() throws Exception {
        // local profiles and preferences go to a fresh home; the remote profile service stays off
        System.setProperty("user.home", Files.createTempDirectory("comtrader-home").toString());
        System.setProperty("disableRemoteProfileServices", "true");
        ConnectionParameters cp = new ConnectionParameters();
        cp.setName("test");
        cp.setExchangeId(exchange.getId());
        cp.setEnvironmentId("TEST");
        cp.setRabbitUser("TRADER1");
        params = new ConnectionParametersWithFallback(cp);
        params.setUsername("TRADER1");
        injector = Guice.createInjector(new CoreModule(), new ServiceModule(), new ProfileMigrationModule(),
                new QueriesModule(), new JfxServiceModule(),
                Modules.override(new JfxUiModule()).with(b -> b.bind(ComponentListPane.class).toProvider(Providers.of(null))),
                new RemoteServiceModule(), new SingleLoginModule(params), new DynamicModule());
        injector.getInstance(MasterLoginModel.class).setMasterUsername("TRADER1");
        appContext = injector.getInstance(ApplicationContext.class);
        connection = (ComXervExchangeConnection) appContext.getService(ExchangeConnectionFactory.class, exchange)
                .createExchangeConnection(params);
        session = new Session(cp, exchange, DateTime.now());
        login();
        route("ProdInfoRprt");
        route("DlvryAreaInfoRprt");
        route("AcctInfoRprt");
    }

    /** What ComXervExchangeConnection.login does with the UserRprt of the login. */
    private void login() throws Exception {
        UserRprt userRprt = read("UserRprt");
        OwnUser ownUser = connection.getMapper().translate(OwnUser.class, userRprt);
        session.init(userRprt.getUsr().getSessionId());
        appContext.getDataModel(User.class).handleBroadcastEntity(ownUser);
        // the program's event bus delivers on the JavaFX thread; the subscriber gets the event directly
        ((UserServiceImpl) appContext.getService(UserService.class)).handleOwnUserLoadedEvent(new OwnUserLoadedEvent(session, ownUser));
    }

    /** A message of messages/NAME.xml as it arrives: bytes through the marshaller (schema-validated). */
    @SuppressWarnings("unchecked")
    <T> T read(String name) throws Exception {
        try (InputStream in = ProgramFixture.class.getResourceAsStream("messages/" + name + ".xml")) {
            return (T) marshaller.getObject(in.readAllBytes());
        }
    }

    /** A broadcast as the connection handles it: through its object router to the handlers and data models. */
    void route(String name) throws Exception {
        connection.getObjectRouter().handleObject(session, read(name), "cid-" + name);
    }
}
