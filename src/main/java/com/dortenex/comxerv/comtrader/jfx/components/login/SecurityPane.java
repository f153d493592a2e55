/*
 * Lets the user keep a stored client certificate or supply their own .p12 file and password, and
 * writes that choice into connection parameters. loadConnectionParameters fills the choice box
 * and, only when own certificates are enabled, binds when the certificate controls are disabled.
 * reset goes back to USE_STORED with an empty password. setConnectionParametersValues copies the
 * path and an AesEncrypt-encrypted password into the parameters when OVERRIDE is selected.
 */
package com.dortenex.comxerv.comtrader.jfx.components.login;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.jfx.components.model.SecurityType;
import com.dortenex.comxerv.comtrader.jfx.util.converter.DisplayNameConverter;
import com.dortenex.comxerv.comtrader.util.AesEncrypt;
import com.dortenex.ui.jfx.util.ModalStages;

import java.io.File;

import javafx.beans.binding.BooleanBinding;
import javafx.beans.property.BooleanProperty;
import javafx.collections.FXCollections;
import javafx.fxml.FXML;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.PasswordField;
import javafx.scene.control.TextField;
import javafx.scene.layout.GridPane;
import javafx.stage.FileChooser;
import javafx.stage.Stage;
import javafx.stage.StageStyle;

public class SecurityPane extends GridPane {

    @FXML
    private ChoiceBox<SecurityType> securityChoiceBox;

    @FXML
    private TextField certPath;

    @FXML
    private PasswordField certPassword;

    @FXML
    private Button certButton;

    public SecurityPane() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public SecurityPane(ApplicationContext applicationContext) {
        FXMLLoaderWithContext.loadCustomComponent(applicationContext, this);
    }

    /**
     * The certificate controls are disabled while USE_STORED is selected or while the caller's
     * disableLoginControls flag is true. With own certificates off, no bindings are made and the
     * choice box only receives its items and converter.
     */
    protected void loadConnectionParameters(ConnectionParametersWithFallback connectionParameters, BooleanProperty disableLoginControls, SecurityType securityType) {
        if (connectionParameters.isOwnCertificateEnabled()) {
            // Starts the parameters' flag from the passed type, matching the choice box value set
            // a few lines below.
            connectionParameters.setUseOwnCertificate(SecurityType.OVERRIDE == securityType);

            BooleanBinding disableCertEditing;
            disableCertEditing = securityChoiceBox.valueProperty().isEqualTo(SecurityType.USE_STORED).or(disableLoginControls);
            certPath.disableProperty().bind(disableCertEditing);
            certButton.disableProperty().bind(disableCertEditing);
            certPassword.disableProperty().bind(disableCertEditing);
            securityChoiceBox.disableProperty().bind(disableLoginControls);
            securityChoiceBox.setValue(securityType);
        }
        securityChoiceBox.setItems(FXCollections.observableArrayList(SecurityType.values()));
        securityChoiceBox.setConverter(new DisplayNameConverter<>());
    }

    @FXML
    public void chooseFile() {
        FileChooser fileChooser = new FileChooser();
        fileChooser.getExtensionFilters().add(new FileChooser.ExtensionFilter("SSL certificates (*.p12)", "*.p12"));

        // Create new empty modal utility stage as the owner of the file dialog
        Stage chooseFileStage = new Stage(StageStyle.UTILITY);
        ModalStages.makeModal(chooseFileStage);
        // showOpenDialog blocks until the dialog closes and returns null on cancel, which leaves
        // the current path unchanged.
        File file = fileChooser.showOpenDialog(chooseFileStage);
        if (file != null) {
            certPath.setText(file.getAbsolutePath());
        }
    }

    /**
     * Does nothing unless own certificates are enabled. The certificate path is kept; only the
     * selection and the password are reset.
     */
    protected void reset(ConnectionParametersWithFallback connectionParameters) {
        if (connectionParameters.isOwnCertificateEnabled()) {
            securityChoiceBox.setValue(SecurityType.USE_STORED);
            certPassword.setText("");
        }
    }

    /**
     * The own-certificate flag is written on every call, so USE_STORED clears it. Path and
     * password are written only for OVERRIDE, and the password is encrypted by AesEncrypt together
     * with singlePasswordText.
     */
    protected void setConnectionParametersValues(ConnectionParametersWithFallback connectionParameters, char[] singlePasswordText) {
        connectionParameters.setUseOwnCertificate(securityChoiceBox.getValue() == SecurityType.OVERRIDE);
        if (securityChoiceBox.getValue() == SecurityType.OVERRIDE) {
            connectionParameters.setUseOwnCertificate(true);
            connectionParameters.setCertificatePath(certPath.getText());
            connectionParameters.setCertificatePassword(AesEncrypt.encrypt(singlePasswordText, certPassword.getText()));
        }
    }
}
