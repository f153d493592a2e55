/*
 * Modal dialog that creates an implied price rule. The user picks a rule type, the matching form
 * is placed in the centre of the pane, and OK passes the form's created rule to the rules service.
 * OK is enabled only while the valid field is true, and that field is rebound to the current
 * form's validity each time the type changes. show() puts the pane on the stage; ok() and cancel()
 * both hide it.
 */
package com.dortenex.comxerv.comtrader.jfx.components.impliedprice;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.service.style.StyleService;
import com.dortenex.comxerv.comtrader.jfx.util.UtilityStages;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRuleType;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRulesService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;

import javafx.beans.property.BooleanProperty;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.fxml.FXML;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.ChoiceBox;
import javafx.stage.Modality;
import javafx.stage.Stage;

public class ImpliedPriceRuleEditor extends FXMLBorderPane {
	private final ImpliedPriceRulesService impliedPriceRulesService;

    @FXML
    private ChoiceBox<ImpliedPriceRuleType> typeChoiceBox;

    @FXML
    private Button okButton;

    /**
     * Mirrors the current form's validity and is false while no form is shown, which keeps OK
     * disabled.
     */
    private final BooleanProperty valid;
    private final Stage stage;

	@Inject
    public ImpliedPriceRuleEditor(ApplicationContext appContext) {
        super(appContext);
        impliedPriceRulesService = appContext.getService(ImpliedPriceRulesService.class);
        valid = new SimpleBooleanProperty(false);
        loadFxml();
        // The stage comes from UtilityStages under this class's name and is application-modal, so
        // other windows are blocked while it is open.
        stage = appContext.getService(UtilityStages.class).withKey(ImpliedPriceRuleEditor.class.getName()).withModality(Modality.APPLICATION_MODAL).get();
        stage.setTitle(Util.getLabel("impliedPriceRulesPanel_impliedPriceRuleEditorTitle"));
        stage.setResizable(false);
        appContext.getService(StyleService.class).registerWindowForStyleSwitching(stage);
    }

    public void initialize() {
        typeChoiceBox.getItems().addAll(ImpliedPriceRuleType.values());
        typeChoiceBox.valueProperty().addListener((observable, oldValue, newValue) -> reloadRuleEditorForm(newValue));
        okButton.disableProperty().bind(valid.not());
    }

    private void reloadRuleEditorForm(ImpliedPriceRuleType ruleType) {
        // Must come first: a bound property cannot be set directly, so the setValue call below
        // would throw while it is still bound to the previous form.
        valid.unbind();
        ImpliedPriceRuleEditorForm ruleEditorForm;
        if (ruleType == null) {
            setCenter(null);
            valid.setValue(false);
        } else {
            switch (ruleType) {
                case CROSS_PRODUCT_SPREAD:
                    ruleEditorForm = new SpreadImpliedPriceRuleEditor(getAppContext(), ImpliedPriceRuleType.CROSS_PRODUCT_SPREAD);
                    break;
                case INTRA_PRODUCT_SPREAD:
                    ruleEditorForm = new SpreadImpliedPriceRuleEditor(getAppContext(), ImpliedPriceRuleType.INTRA_PRODUCT_SPREAD);
                    break;
                case PRODUCT_FAMILY:
                    ruleEditorForm = new ProductFamilyImpliedPriceRuleEditor(getAppContext());
                    break;
                default:
                    throw new IllegalArgumentException("Invalid type");
            }
            setCenter(ruleEditorForm);
            valid.bind(ruleEditorForm.validProperty());
        }
    }

    public void show() {
        stage.setScene(new Scene(this));
        stage.sizeToScene();
        stage.show();
    }

    @FXML
    public void ok() {
        // The cast depends on OK being enabled only while a form fills the centre, because valid
        // is forced to false whenever the centre is cleared.
        ImpliedPriceRuleEditorForm editorForm = (ImpliedPriceRuleEditorForm) getCenter();
        impliedPriceRulesService.addRule(editorForm.createRule());
        stage.hide();
    }

    @FXML
    public void cancel() {
        stage.hide();
    }
}
