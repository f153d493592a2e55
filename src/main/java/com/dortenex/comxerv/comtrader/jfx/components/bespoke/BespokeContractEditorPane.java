/*
 * Popup editor for defining a bespoke contract from one or more existing contracts of an
 * underlying product. FXML fields are wired in initialize: the chosen product feeds the contract
 * shuttle, the contract selection drives the generated name and the option flag, and the option
 * flag unlocks the strike price and put/call fields. Submit is disabled while the form is invalid.
 * It builds a BespokeContract, runs it through BespokeValidator, and lets BespokeService create
 * it, with a callback that hands the result to the parent panel and closes the stage.
 */
package com.dortenex.comxerv.comtrader.jfx.components.bespoke;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.PutOrCall;
import com.dortenex.comxerv.comtrader.jfx.components.BespokeTradesPanel;
import com.dortenex.comxerv.comtrader.jfx.components.FXMLBorderPane;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractShuttleSelectionField;
import com.dortenex.comxerv.comtrader.jfx.components.control.DefaultButton;
import com.dortenex.comxerv.comtrader.jfx.components.control.OptProductField;
import com.dortenex.comxerv.comtrader.jfx.components.control.SimpleLongDisplayValueField;
import com.dortenex.comxerv.comtrader.jfx.service.NotificationService;
import com.dortenex.comxerv.comtrader.jfx.util.UtilityStages;
import com.dortenex.comxerv.comtrader.service.trade.BespokeService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.binding.DependentBinding;

import java.util.stream.Collectors;

import javafx.beans.binding.Bindings;
import javafx.beans.property.SimpleBooleanProperty;
import javafx.fxml.FXML;
import javafx.geometry.Pos;
import javafx.scene.Scene;
import javafx.scene.control.Button;
import javafx.scene.control.CheckBox;
import javafx.scene.control.ChoiceBox;
import javafx.scene.control.TextField;
import javafx.stage.Stage;

public class BespokeContractEditorPane extends FXMLBorderPane {

    /**
     * Longest run of joined contract names kept in a generated name, before any suffix and
     * de-duplication counter.
     */
    private static final int NAMEMAXLENGTH = 64;

    private final BespokeService bespokeService;
    private final SmallFastDataModel<Long, Contract> contractDataModel;
    private final ContractQueries contractQueries;
    private final BespokeValidator bespokeValidator;

    /**
     * Utility stage fetched by this class's name. The pane becomes its scene only in showPanel.
     */
    private Stage stage;
    private final BespokeTradesPanel parent;

    @FXML private TextField nameTextField;
    @FXML private OptProductField underlyingProductChoiceBox;
    @FXML private ContractShuttleSelectionField contractsShuttleSelectionField;
    @FXML private CheckBox optionCheckBoxField;
    @FXML private SimpleLongDisplayValueField strikePriceField;
    @FXML private ChoiceBox<PutOrCall> contractTypeField;
    @FXML private DefaultButton submitButton;
    @FXML private Button cancelButton;

    /**
     * True while submit must stay disabled. It is bound in optionsAndFlagsInit.
     */
    private final SimpleBooleanProperty isInvalid;
    private final SimpleBooleanProperty isOneContractSelected;
    private DependentBinding<LongDisplayValue> minimumPriceBinding;
    private DependentBinding<LongDisplayValue> maximumPriceBinding;

    public BespokeContractEditorPane(ApplicationContext applicationContext, BespokeTradesPanel parent) {
        super(applicationContext);
        this.stage = applicationContext.getService(UtilityStages.class)
                                       .withKey(BespokeContractEditorPane.class.getName())
                                       .get();
        this.stage.setTitle(Util.getLabel("bespokeTradesPanel_createContract_header_label"));
        this.stage.setAlwaysOnTop(true);

        this.bespokeService = applicationContext.getService(BespokeService.class);
        this.contractDataModel = applicationContext.getSmallDataModel(Contract.class);
        this.contractQueries = applicationContext.getService(ContractQueries.class);

        NotificationService.Notifier notifier = applicationContext.getService(NotificationService.class)
                                                                  .createNotifier(this, Pos.BOTTOM_CENTER);
        this.bespokeValidator = new BespokeValidator(notifier, contractQueries);

        this.isInvalid = new SimpleBooleanProperty();
        this.isOneContractSelected = new SimpleBooleanProperty();

        this.parent = parent;
        // Every service and property is assigned before the FXML loads, so anything triggered by
        // loading already sees them set.
        loadFxml();
    }

    /**
     * initialize selects the first contract type before optionsAndFlagsInit attaches the listener
     * that resets the type when the option flag clears.
     */
    public void initialize() {
        underlyingProductInit();
        contractShuttleInit();
        contractTypeFieldInit();
        priceInit();
        optionsAndFlagsInit();
        submitButton.disableProperty().bind(isInvalid);
    }

    private void optionsAndFlagsInit() {
        // The user cannot toggle the option flag. It follows the selection: it is ticked exactly
        // when one contract is selected.
        optionCheckBoxField.setDisable(true);
        isOneContractSelected.addListener((observable, oldValue, newValue) ->
                optionCheckBoxField.setSelected(newValue));

        optionCheckBoxField.selectedProperty().addListener((observable, oldValue, newValue) -> {
            // Leaving option mode clears the strike and puts the type back to its first entry, so
            // stale option terms are not kept.
            if (!newValue) {
                strikePriceField.setValue(null);
                contractTypeField.getSelectionModel()
                                 .selectFirst();
            }
        });

        // Invalid when the name is empty or no contract is selected, and also when option mode is
        // on but the strike is not valid or no type is chosen.
        isInvalid.bind(nameTextField.textProperty()
                                    .isEmpty()
                              .or(contractsShuttleSelectionField.emptySelectedItemsProperty())
                              .or(optionCheckBoxField.selectedProperty()
                                                     .and(strikePriceField.validProperty()
                                                                          .not().or(contractTypeField.valueProperty()
                                                                                                     .isNull()))));
        // For example, selecting A then adding B moves the size from 1 to 2. This turns the flag
        // false, which unticks the option checkbox and clears the strike.
        isOneContractSelected.bind(Bindings.size(contractsShuttleSelectionField.getSelectedItems()
                                                                               .getItems())
                                            .isEqualTo(1));
    }

    private void priceInit() {
        // Strike limits follow the shuttle's product. The fallback values apply only while no
        // product is set.
        minimumPriceBinding = new DependentBinding<LongDisplayValue>(contractsShuttleSelectionField.productProperty()) {
            @Override
            protected LongDisplayValue computeValue() {
                if (contractsShuttleSelectionField.productProperty().getValue() != null) {
                    return contractsShuttleSelectionField.productProperty().getValue().getPriceMinValue();
                }

                return new LongDisplayValue(1, 0);
            }
        };
        maximumPriceBinding = new DependentBinding<LongDisplayValue>(contractsShuttleSelectionField.productProperty()) {
            @Override
            protected LongDisplayValue computeValue() {
                if (contractsShuttleSelectionField.productProperty().getValue() != null) {
                    return contractsShuttleSelectionField.productProperty().getValue().getPriceMaxValue();
                }

                return new LongDisplayValue(Integer.MAX_VALUE, 0);
            }
        };
        strikePriceField.minimumProperty().bind(minimumPriceBinding);
        strikePriceField.maximumProperty().bind(maximumPriceBinding);

        // Set rounding of price to appropriate value according to selected product
        underlyingProductChoiceBox.valueProperty().addListener((observableValue, oldValue, newValue) -> {
            if (newValue != null) {
                Product product = underlyingProductChoiceBox.getValue();
                LongDisplayValue oldPrice = strikePriceField.getValue();
                // Rescales the current strike (zero if none) with the new product's price decimal
                // shift. The spinner step becomes the product's tick size, truncated to int.
                strikePriceField.setValue((oldPrice != null ? oldPrice : LongDisplayValue.ZERO).applyShift(product.getPriceDecimalShift()));
                strikePriceField.setDelta((int)product.getPriceTickSize().getValue());
            } else {
                LongDisplayValue oldQuantity = strikePriceField.getValue();
                strikePriceField.setValue(oldQuantity != null ? oldQuantity : LongDisplayValue.ZERO);
                // With no product there is no tick size, so the value is kept and the step falls
                // back to 1.
                strikePriceField.setDelta(1);
            }
        });
        strikePriceField.disableProperty()
                        .bind(optionCheckBoxField.selectedProperty()
                                                 .not());
    }

    private void contractTypeFieldInit() {
        contractTypeField.getItems().addAll(PutOrCall.values());
        contractTypeField.disableProperty().bind(optionCheckBoxField.selectedProperty().not());
        contractTypeField.getSelectionModel().selectFirst();
    }

    private void contractShuttleInit() {
        contractsShuttleSelectionField.productProperty().bind(underlyingProductChoiceBox.valueProperty());
        // Recomputed whenever the selection, the type or the strike changes. Because it is bound,
        // the name field cannot be edited by hand.
        nameTextField.textProperty().bind(new DependentBinding<String>(contractsShuttleSelectionField.getSelectedItems().getItems(), contractTypeField.valueProperty(),
                strikePriceField.valueProperty()) {
            @Override
            protected String computeValue() {
                if (contractsShuttleSelectionField.getSelectedItems().getItems().isEmpty()) {
                    return "";
                }

                String name = contractsShuttleSelectionField.getSelectedItems().getItems().stream().map(Contract::getName).collect(Collectors.joining("+"));

                // The strike appears in the name only when it is above zero.
                String strikePrice = strikePriceField.getValue() != null &&
                        strikePriceField.getValue().compareTo(LongDisplayValue.ZERO) > 0 ? " " + strikePriceField.getValue() : "";
                // Only a single-contract name carries the option suffix. With no positive strike,
                // contract A gives "A -", a space, then the type constant's name. Two contracts A
                // and B give just "A+B".
                String suffix = contractsShuttleSelectionField.getSelectedItems().getItems().size() == 1 ? " -" + strikePrice + " " + contractTypeField.getValue().name() : "";

                String number = "";
                // Only truncated names get de-duplicated. Counters "(1)", "(2)" and so on are
                // tried after the suffix until no contract has that name.
                if (name.length() > NAMEMAXLENGTH) {
                    name = name.substring(0, NAMEMAXLENGTH);
                    int i = 1;
                    while (contractQueries.findByName(name + suffix + number).getFirst().isPresent()) {
                        number = "(" + i++ + ")";
                    }
                }

                return name + suffix + number;
            }
        });
    }

    private void underlyingProductInit() {
        contractsShuttleSelectionField.productProperty().bind(underlyingProductChoiceBox.valueProperty());
    }

    private void onSuccess(BespokeContract bespokeContract) {
        parent.fillContract(bespokeContract);
        stage.close();
    }

    private BespokeContract createBespokeContract() {
        BespokeContract bespokeContract = new BespokeContract(underlyingProductChoiceBox.getValue(),
                contractsShuttleSelectionField.getSelectedItems().getItems().stream().map(BroadcastEntity::getId).toList(),
                contractDataModel::findById);
        bespokeContract.setName(nameTextField.getText());

        // Strike and put/call are set only in option mode; otherwise this method leaves them
        // unset.
        if(optionCheckBoxField.isSelected()) {
            bespokeContract.setStrikePrc(strikePriceField.getValue());
            bespokeContract.setPutOrCall(contractTypeField.getValue());
        }
        return bespokeContract;
    }

    @FXML
    public void submit() {
        BespokeContract bespokeContract = createBespokeContract();
        // When validation fails, the validator has already shown the error, and the stage stays
        // open for correction.
        if (bespokeValidator.isValidBespokeContract(bespokeContract)) {
            bespokeService.createBespokeContract(bespokeContract, this::onSuccess);
        }
    }

    @FXML
    public void cancel() {
        close();
    }

    public void showPanel() {
        // Each call wraps this pane in a new Scene on the same stage and brings the stage to the
        // front.
        stage.setScene(new Scene(this));
        stage.show();
        stage.toFront();
    }

    private void close() {
        stage.close();
    }

}
