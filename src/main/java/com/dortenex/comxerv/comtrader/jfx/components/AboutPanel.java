/*
 * Shows an About window with application, environment, Java runtime, OS and active-exchange
 * details, and copies those details to the system clipboard. The constructor builds a utility
 * stage with this panel as its root, gathers the needed services and then loads the FXML layout.
 * initialize fills the static labels once and binds the exchange and backend-version labels to the
 * active exchange, so they follow later changes. showDialog and close only show or hide that one
 * stage.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.control.bottomtoolbar.MemoryWidget;
import com.dortenex.comxerv.comtrader.jfx.util.UtilityStages;
import com.dortenex.comxerv.comtrader.service.version.VersionService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;
import com.google.inject.Inject;

import jakarta.inject.Singleton;

import javafx.beans.value.ObservableValue;
import javafx.fxml.FXML;
import javafx.scene.control.Label;
import javafx.scene.input.Clipboard;
import javafx.scene.input.ClipboardContent;
import javafx.scene.layout.BorderPane;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

import org.apache.commons.lang3.SystemUtils;

@Singleton
public class AboutPanel extends BorderPane {

    /**
     * Observable active exchange; its value can be null, which copyToClipboard checks before
     * reading it.
     */
    private final ObservableValue<Exchange> activeExchange;
    /**
     * Stage built once in the constructor and reused by each showDialog and close call.
     */
    private final Stage aboutStage;
    private final ConnectionParametersWithFallback connectionParameters;

    @FXML
    private Label verLabel;
    @FXML
    private Label envLabel;
    @FXML
    private Label jreLabel;
    @FXML
    private Label jvmLabel;
    @FXML
    private Label osLabel;
    @FXML
    private Label exchangeLabel;
    @FXML
    private Label backendVersionLabel;
    @FXML
    private MemoryWidget memoryWidget;

    private final VersionService versionService;

    @Inject
    public AboutPanel(ApplicationContext appContext) {
        // The stage is looked up under this class's name, with this panel as its scene root.
        aboutStage = appContext.getService(UtilityStages.class)
                .withKey(AboutPanel.class.getName())
                .withStageStyle(StageStyle.DECORATED)
                .withRoot(this)
                .get();
        aboutStage.setWidth(500);
        aboutStage.setAlwaysOnTop(true);
        aboutStage.setTitle(Util.getLabel("commons_about"));
        // initialize reads versionService, connectionParameters and activeExchange, so they are
        // assigned before the FXML load below.
        versionService = appContext.getService(VersionService.class);
        activeExchange = appContext.getService(ActiveExchange.class).getActiveExchange();
        connectionParameters = appContext.getService(ConnectionParametersWithFallback.class);

        FXMLLoaderWithContext.loadCustomComponent(appContext, this);
    }

    public void initialize() {
        verLabel.setText(Util.getLabel("application_name") + " " + versionService.getComtraderVersion() + " " + versionService.getComtraderTS());
        envLabel.setText("ENV: " + connectionParameters.getExchange().getName() + " " + connectionParameters.getEnvironmentName());
        jreLabel.setText("JRE: " + SystemUtils.JAVA_RUNTIME_VERSION);
        jvmLabel.setText("JVM: " + SystemUtils.JAVA_VM_NAME + " by " + SystemUtils.JAVA_VM_VENDOR);
        osLabel.setText("OS: " + SystemUtils.OS_NAME + " " + SystemUtils.OS_VERSION + " " + SystemUtils.OS_ARCH);
        // Both bindings are recomputed from activeExchange, so the labels stay current while the
        // window is open.
        exchangeLabel.textProperty().bind(DependentBinding.get(Exchange::getDisplayName, activeExchange));
        backendVersionLabel.textProperty().bind(DependentBinding.get(e -> e.getSystemInfo().getBackendVersion(), activeExchange));
    }

    /**
     * Joins the label texts and the memory widget text, one per line with the platform line
     * separator, and puts the result on the system clipboard as plain text.
     */
    @FXML
    public void copyToClipboard() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append(verLabel.getText()).append(System.lineSeparator());
        stringBuilder.append(envLabel.getText()).append(System.lineSeparator());
        stringBuilder.append(jreLabel.getText()).append(System.lineSeparator());
        stringBuilder.append(jvmLabel.getText()).append(System.lineSeparator());
        stringBuilder.append(osLabel.getText()).append(System.lineSeparator());
        stringBuilder.append(memoryWidget.getText()).append(System.lineSeparator());
        // The exchange line is added only when an exchange is active. It uses the exchange's own
        // string form, not the display name shown in exchangeLabel.
        if(activeExchange.getValue() != null) {
            stringBuilder.append(activeExchange.getValue()).append(" ").append(activeExchange.getValue().getSystemInfo().getBackendVersion()).append(System.lineSeparator());
        }
        ClipboardContent content = new ClipboardContent();
        content.putString(stringBuilder.toString());
        Clipboard.getSystemClipboard().setContent(content);
    }

    public void showDialog() {
        aboutStage.show();
        // toFront also brings the window forward when it is already showing behind other windows.
        aboutStage.toFront();
    }

    public void close() {
        aboutStage.close();
    }

}
