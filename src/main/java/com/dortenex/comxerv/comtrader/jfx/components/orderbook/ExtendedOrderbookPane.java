/*
 * Builds the header and table area of a pane that shows the extended orderbook of a single
 * contract. The constructor passes the context, initial orderbook, close callback, row limit and
 * shared area choice box to the parent. It then creates all controls in code, assigning them to
 * inherited fields, and only after that calls the inherited initialize. The header row has three
 * parts: a left block with the delivery area box, contract name and price summaries, an empty
 * middle that grows, and a right block with the phase widget and close button. The tables are
 * added after the header.
 */
package com.dortenex.comxerv.comtrader.jfx.components.orderbook;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.jfx.components.control.AbstractAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.ButtonWithIcon;
import com.dortenex.comxerv.comtrader.jfx.components.control.ContractPhaseWidget;
import com.dortenex.comxerv.comtrader.jfx.components.control.DeliveryAreaChoiceBox;
import com.dortenex.comxerv.comtrader.jfx.components.control.FlashingLabel;
import com.dortenex.comxerv.comtrader.jfx.components.control.ValueChangeWidget;
import com.dortenex.comxerv.comtrader.jfx.overrides.OverrideExcelConfiguration;
import com.dortenex.comxerv.comtrader.util.Util;

import javafx.beans.value.ObservableValue;
import javafx.geometry.Insets;
import javafx.geometry.Pos;
import javafx.scene.Node;
import javafx.scene.control.Label;
import javafx.scene.layout.HBox;
import javafx.scene.layout.Priority;
import javafx.scene.layout.Region;
import javafx.scene.text.Text;

/**
 * ExtendedOrderbookPane is a pane which displays an extended orderbook information of a single contract. It contains
 * header panel with a delivery area choice box, contract name and other summary information. The orderbook tables are
 * placed below the header.
 */
@OverrideExcelConfiguration(overrideId = "ExtendedOrderbookPaneExcelExeport")
public class ExtendedOrderbookPane extends AbstractOrderbookPane {

    /**
     * initialize runs only after setupComponentInternally has assigned daChoiceBox, name, the
     * flashing labels, valueChangeWidget, phaseWidget, closeButton and entryTables.
     */
    public ExtendedOrderbookPane(final ApplicationContext appContext, final Orderbook initialOrderbook, final CloseRemoveOrderbookCallBack closeRemoveOrderbookCallBack, final ObservableValue<Integer> rowLimit, final AbstractAreaChoiceBox switchAllDaChoiceBox, final boolean scrollLess) {
        super(appContext, initialOrderbook, closeRemoveOrderbookCallBack, rowLimit, switchAllDaChoiceBox);
        setupComponentInternally(scrollLess);
        initialize();
    }

    private void setupComponentInternally(final boolean scrollLess) {
        final HBox extendedOrderbookPaneHeader = new HBox();
        extendedOrderbookPaneHeader.getStyleClass().add("extendedOrderbookPaneHeader");
        extendedOrderbookPaneHeader.setPrefHeight(25);
        // A click anywhere in the header, including on child controls that do not consume the
        // event, runs the inherited toggleCollapse.
        extendedOrderbookPaneHeader.setOnMouseClicked(this::toggleCollapse);
        extendedOrderbookPaneHeader.setPadding(new Insets(2, 2, 2, 2));

        final HBox left = new HBox();
        left.setFillHeight(false);
        left.setAlignment(Pos.CENTER_LEFT);
        left.setSpacing(5);

        daChoiceBox = new DeliveryAreaChoiceBox(appContext);
        daChoiceBox.setListedItemsMode(AbstractAreaChoiceBox.ListedItemsMode.MANUAL);
        daChoiceBox.setId("daChoiceBox");

        final HBox contractNameContainer = new HBox();
        // Keeps the name between 105 and 250 pixels wide, so a long name cannot take unlimited
        // room from the summaries and a short one still reserves space.
        contractNameContainer.setMinWidth(105);
        contractNameContainer.setMaxWidth(250);
        contractNameContainer.setAlignment(Pos.CENTER_LEFT);
        contractNameContainer.setFillHeight(true);
        contractNameContainer.setSpacing(1);
        name = new Label();
        name.setId("name");
        name.getStyleClass().addAll("headerLabel", "strong");
        contractNameContainer.getChildren().add(name);

        // A fixed 5-pixel spacer, like region2 and region3; its preferred height of 25 matches the
        // header's.
        final Region region1 = new Region();
        region1.setPrefWidth(5);
        region1.setPrefHeight(25);

        final Text hiLoText = new Text();
        hiLoText.setText(Util.getLabel("extendedOrderbookPane_hiLo"));
        hiLoText.getStyleClass().addAll("headerLabel", "strong");

        // Shows high and low as two flashing labels separated by a slash, as in high / low.
        final HBox hiLoContainer = new HBox();
        hiLoContainer.setAlignment(Pos.CENTER_LEFT);
        hiLoContainer.setFillHeight(false);
        highText = new FlashingLabel(appContext);
        highText.setId("highText");
        highText.getStyleClass().addAll("headerLabel", "strong");
        highText.setAlignment(Pos.CENTER_LEFT);
        final Text slash = new Text("/");
        slash.getStyleClass().addAll("headerLabel", "strong");
        lowText = new FlashingLabel(appContext);
        lowText.setId("lowText");
        lowText.getStyleClass().addAll("headerLabel", "strong");
        lowText.setAlignment(Pos.CENTER_LEFT);
        hiLoContainer.getChildren().addAll(highText, slash, lowText);

        final Region region2 = new Region();
        region2.setPrefWidth(5);
        region2.setPrefHeight(25);

        final Text lastQtyPrcText = new Text();
        lastQtyPrcText.setText(Util.getLabel("extendedOrderbookPane_last"));
        lastQtyPrcText.getStyleClass().addAll("headerLabel", "strong");

        // Unlike the other summary containers, this one is an inherited field, so the parent class
        // can reach it after setup.
        lastQtyPrcContainer = new HBox();
        lastQtyPrcContainer.setFillHeight(false);
        lastQtyPrcContainer.setAlignment(Pos.CENTER_LEFT);
        lastQtyText = new FlashingLabel(appContext);
        lastQtyText.setId("lastQtyText");
        lastQtyText.getStyleClass().addAll("headerLabel", "strong");
        lastQtyText.setAlignment(Pos.CENTER_LEFT);
        // Reads as the quantity, the localized "at" label, then the price.
        final Text at = new Text(Util.getLabel("commons_at"));
        at.getStyleClass().addAll("headerLabel", "strong");
        lastPrcText = new FlashingLabel(appContext);
        lastPrcText.setId("lastPrcText");
        lastPrcText.getStyleClass().addAll("headerLabel", "strong");
        lastPrcText.setAlignment(Pos.CENTER_LEFT);
        lastQtyPrcContainer.getChildren().addAll(lastQtyText, at, lastPrcText);

        valueChangeWidget = new ValueChangeWidget();

        final HBox closingPriceContainer = new HBox();
        closingPriceContainer.setSpacing(2);
        closingPriceContainer.setAlignment(Pos.CENTER_LEFT);
        closingPriceContainer.setFillHeight(false);
        closingPriceContainer.setId("closingPriceContainer");

        final Text closingPriceLabel = new Text(Util.getLabel("commons_closingPriceShort_colon"));
        closingPriceLabel.getStyleClass().addAll("headerLabel", "strong");

        closingPriceText = new FlashingLabel(appContext);
        closingPriceText.getStyleClass().addAll("headerLabel", "strong");
        closingPriceContainer.getChildren().addAll(closingPriceLabel, closingPriceText);

        // Hidden at first; setVisible(false) still leaves it managed, so it keeps its layout space
        // inside left.
        auctionHBox = new HBox();
        auctionHBox.setFillHeight(false);
        auctionHBox.setAlignment(Pos.CENTER_LEFT);
        auctionHBox.setSpacing(5);
        auctionHBox.setId("auctionHBox");
        auctionHBox.setVisible(false);

        final Text surplusLabel = new Text(Util.getLabel("commons_surplus_space"));
        surplusLabel.getStyleClass().addAll("headerLabel", "strong");

        surplusText = new FlashingLabel(appContext);
        surplusText.setId("surplusText");
        surplusText.getStyleClass().addAll("headerLabel", "strong");
        surplusText.setAlignment(Pos.CENTER_LEFT);

        final Region region3 = new Region();
        region3.setPrefWidth(5);
        region3.setPrefHeight(25);
        auctionHBox.getChildren().addAll(surplusLabel, surplusText, region3);

        // The order of these children is the left-to-right display order of the summary line.
        left.getChildren().addAll(daChoiceBox, contractNameContainer, region1,
                hiLoText, hiLoContainer, region2, lastQtyPrcText, lastQtyPrcContainer, valueChangeWidget, closingPriceContainer, auctionHBox);

        final HBox center = new HBox();
        // The empty middle box grows with Priority.ALWAYS, which pushes right against the header's
        // right edge.
        HBox.setHgrow(center, Priority.ALWAYS);

        final HBox right = new HBox();
        right.setFillHeight(false);
        right.setPrefHeight(25);
        right.setAlignment(Pos.CENTER_RIGHT);
        right.setSpacing(5);

        phaseWidget = new ContractPhaseWidget();
        phaseWidget.setMinWidth(20);
        // Empty text with "button-close" as the second argument; the action calls the inherited
        // close().
        closeButton = new ButtonWithIcon("", "button-close");
        closeButton.setOnAction(event -> close());
        right.getChildren().addAll(phaseWidget, closeButton);

        extendedOrderbookPaneHeader.getChildren().addAll(left, center, right);

        // scrollLess is used only here, passed as the third argument of ExtendedOrderbookTables.
        entryTables = new ExtendedOrderbookTables(appContext, false, scrollLess);
        // The header is added before the tables, so it comes first in the pane's child order.
        getChildren().addAll(extendedOrderbookPaneHeader, entryTables);
    }
}
