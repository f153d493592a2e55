/*
 * Edits proxy settings on the login screen and keeps them in the ProxySettings service through
 * one-way bindings. The constructor fetches that service and the worker executor before loading
 * FXML, so both are set by the time initialize works on the injected controls. initialize fills
 * the controls from the stored settings and then binds the service properties to them. Port text
 * is checked on each change on the calling thread, while hostnames are resolved on the worker
 * executor and the result is applied on the FX thread only if the text is still the same.
 * loadConnectionParameters may add a leased-line choice later and ties the parameters' leased-line
 * flag to it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.login;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParameters;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.session.ProxyType;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.NumberTextField;
import com.dortenex.comxerv.comtrader.jfx.util.converter.DisplayNameConverter;
import com.dortenex.comxerv.comtrader.module.WorkerExecutor;
import com.dortenex.comxerv.comtrader.service.ProxySettings;
import com.dortenex.ui.jfx.util.FxUtil;
import com.dortenex.ui.jfx.util.binding.ValidProperty;

import java.net.InetSocketAddress;
import java.util.Objects;
import java.util.concurrent.ExecutorService;

import javafx.beans.binding.Bindings;
import javafx.beans.binding.BooleanBinding;
import javafx.beans.value.ObservableValue;
import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.layout.Pane;

public class ProxySettingsPane extends Pane {

    @FXML
    private ChoiceBox<ProxyType> proxyChoiceBox;

    @FXML
    private TextField proxyHostname;

    @FXML
    private TextField proxyUsername;

    @FXML
    private NumberTextField proxyPort;

    @FXML
    private PasswordField proxyPassword;

    /**
     * Runs hostname lookups so that name resolution does not block the FX thread.
     */
    private final ExecutorService loginTasksExecutor;
    /**
     * Created in initialize after the text listeners are registered but before the stored text is
     * set, so the first change events find them non-null.
     */
    private ValidProperty proxyHostValid;
    private ValidProperty proxyPortValid;

    private final ProxySettings proxySettings;

    public ProxySettingsPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    protected ProxySettingsPane(ApplicationContext applicationContext) {
        proxySettings = applicationContext.getService(ProxySettings.class);
        loginTasksExecutor = applicationContext.getService(ExecutorService.class, WorkerExecutor.class);
        FXMLLoaderWithContext.loadCustomComponent(applicationContext, this);
    }

    public void initialize() {
        proxyChoiceBox.setItems(FXCollections.observableArrayList(
                ProxyType.NO_PROXY,
                ProxyType.HTTP,
                ProxyType.SOCKS
        ));
        proxyChoiceBox.setConverter(new DisplayNameConverter<>());

        proxyPort.textProperty().addListener(this::proxyPortChanged);
        proxyHostname.textProperty().addListener(this::proxyHostChanged);
        // The stored type may not be among the three listed items, for example LEASED, which only
        // loadConnectionParameters adds. In that case the first item, NO_PROXY, is selected
        // instead.
        if (proxyChoiceBox.getItems().contains(proxySettings.getProxyType())) {
            proxyChoiceBox.getSelectionModel().select(proxySettings.getProxyType());
        } else {
            proxyChoiceBox.getSelectionModel().selectFirst();
        }

        proxyHostValid = new ValidProperty(proxyHostname);
        proxyPortValid = new ValidProperty(proxyPort);

        // When the stored text differs from the initial empty text, this fires the listeners
        // registered above. The stored port is then checked at once and a lookup is submitted for
        // the stored hostname.
        proxyHostname.setText(proxySettings.getProxyHostname());
        proxyPort.setText(proxySettings.getProxyPort());
        proxyUsername.setText(proxySettings.getProxyUsername());
        proxyPassword.setText(proxySettings.getProxyPassword());

        // A null selection equals neither constant, so the fields stay enabled for it as well as
        // for HTTP and SOCKS.
        BooleanBinding noProxyBinding = Bindings.equal(proxyChoiceBox.valueProperty(), ProxyType.NO_PROXY)
                .or(Bindings.equal(proxyChoiceBox.valueProperty(), ProxyType.LEASED));
        proxyHostname.disableProperty().bind(noProxyBinding);
        proxyPort.disableProperty().bind(noProxyBinding);
        proxyUsername.disableProperty().bind(noProxyBinding);
        proxyPassword.disableProperty().bind(noProxyBinding);

        // The bindings come after the fields are filled. Binding first would push the empty field
        // text into the service before its stored values were read. While bound, the service
        // properties cannot be set directly.
        proxySettings.proxyTypeProperty().bind(proxyChoiceBox.valueProperty());
        proxySettings.proxyHostnameProperty().bind(proxyHostname.textProperty());
        proxySettings.proxyPortProperty().bind(proxyPort.textProperty());
        proxySettings.proxyUsernameProperty().bind(proxyUsername.textProperty());
        proxySettings.proxyPasswordProperty().bind(proxyPassword.textProperty());
    }

    /**
     * LEASED is offered only if at least one parameter set has the leased-line flag. The
     * useLeasedLine binding is made either way, so it reads false whenever another type is
     * selected.
     */
    protected void loadConnectionParameters(ConnectionParametersWithFallback connectionParameters) {
        if (connectionParameters.getConnectionParameters().stream().anyMatch(ConnectionParameters::getLeasedLine)) {
            proxyChoiceBox.getItems().add(ProxyType.LEASED);
        }
        connectionParameters.useLeasedLineProperty().bind(Bindings.equal(proxyChoiceBox.valueProperty(), ProxyType.LEASED));
    }

    /**
     * Valid only for text that parses as an int from 0 to 65535. For example "8080" is valid;
     * "70000" is out of range, and "" or "-" throw NumberFormatException and are marked invalid.
     */
    private void proxyPortChanged(ObservableValue<? extends String> observable, String oldValue, String newValue) {
        try {
            int port = Integer.parseInt(newValue);
            proxyPortValid.setValue(port >= 0 && port <= 65535);
        } catch (NumberFormatException e) {
            proxyPortValid.setValue(false);
        }
    }

    /**
     * Every keystroke submits a lookup, and lookups may finish out of order, so a result sets
     * validity only if it is for the current text.
     */
    private void proxyHostChanged(ObservableValue<? extends String> observable, String oldValue, String newValue) {
        // Host resolution runs on the worker executor; the result is applied on the FX thread
        loginTasksExecutor.submit(() -> {
            // Creating the address with port 0 does the name lookup. An unknown name gives an
            // unresolved address rather than an exception, while a null hostname throws
            // IllegalArgumentException and lands in the catch as invalid.
            try {
                InetSocketAddress inetSocketAddress = new InetSocketAddress(newValue, 0);
                boolean hostInvalid = inetSocketAddress.isUnresolved();
                FxUtil.runInFxThread(() -> applyHostValid(newValue, !hostInvalid));
            } catch (Exception e) {
                FxUtil.runInFxThread(() -> applyHostValid(newValue, false));
            }
        });
    }

    /**
     * Typing "ab" submits lookups for "a" and "ab". If the "a" result arrives last, the field
     * reads "ab", the comparison fails, and the state set for "ab" stays.
     */
    private void applyHostValid(String host, boolean valid) {
        if (Objects.equals(proxyHostname.getText(), host)) {
            proxyHostValid.setValue(valid);
        }
    }

    public ChoiceBox<ProxyType> getProxyChoiceBox() {
        return proxyChoiceBox;
    }
}
