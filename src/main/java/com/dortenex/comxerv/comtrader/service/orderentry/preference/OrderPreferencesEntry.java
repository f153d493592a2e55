/*
 * Holds one order preference row as JavaFX properties so views can bind to each field. The
 * no-argument constructor gives a row with defaults. The second constructor rebuilds a row from
 * its stored SerializableOrderPreferencesEntry form, looking the delivery area up by ID.
 * SerializableOrderPreferencesEntry's constructor turns a row back into that stored form, and
 * OrderPreferencesServiceImpl matches rows by their product and contract text.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.preference;

import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;

import javafx.beans.property.ObjectProperty;
import javafx.beans.property.SimpleObjectProperty;
import javafx.beans.property.SimpleStringProperty;
import javafx.beans.property.StringProperty;

public class OrderPreferencesEntry {

    /**
     * Compared with a product's display name; "*" marks a wildcard row.
     */
    private final StringProperty product;
    /**
     * Compared with a contract's name; "*" marks a wildcard row.
     */
    private final StringProperty contract;
    private final ObjectProperty<LongDisplayValue> quantity;
    private final ObjectProperty<OrderType> orderType;
    /**
     * Holds the resolved area entity; only its ID is written when the row is stored.
     */
    private final ObjectProperty<DeliveryArea> deliveryArea;
    /**
     * An account type code as text; the service checks it against the exchange's allowed clearing
     * account types before using it as a default.
     */
    private final StringProperty accountType;
    private final ObjectProperty<ValidityRestriction> validityRestriction;
    private final ObjectProperty<OpenOrClose> openOrClose;

    /**
     * Defaults: an empty quantity value, REGULAR order type, GOOD_FOR_SESSION validity and OPEN;
     * product, contract, delivery area and account type start as null.
     */
    public OrderPreferencesEntry() {
        this.product = new SimpleStringProperty();
        this.contract = new SimpleStringProperty();
        this.quantity = new SimpleObjectProperty<>(new LongDisplayValue());
        this.orderType = new SimpleObjectProperty<>(OrderType.REGULAR);
        this.deliveryArea = new SimpleObjectProperty<>();
        this.accountType = new SimpleStringProperty();
        this.validityRestriction = new SimpleObjectProperty<>(ValidityRestriction.GOOD_FOR_SESSION);
        this.openOrClose = new SimpleObjectProperty<>(OpenOrClose.OPEN);
    }

    public OrderPreferencesEntry(DataModel<String, DeliveryArea> deliveryAreaDataModel, SerializableOrderPreferencesEntry serializableOrderPreferencesEntry) {
        this.product = new SimpleStringProperty(serializableOrderPreferencesEntry.getProduct());
        this.contract = new SimpleStringProperty(serializableOrderPreferencesEntry.getContract());
        // The stored quantity and enum values are placed into the properties as they are.
        this.quantity = new SimpleObjectProperty<>(serializableOrderPreferencesEntry.getQuantity());
        this.orderType = new SimpleObjectProperty<>(serializableOrderPreferencesEntry.getOrderType());
        // The stored ID is resolved against the given data model, so the row holds whatever area
        // that model returns for the ID.
        this.deliveryArea = new SimpleObjectProperty<>(deliveryAreaDataModel.findById(serializableOrderPreferencesEntry.getDeliveryAreaId()));
        this.accountType = new SimpleStringProperty(serializableOrderPreferencesEntry.getAccountType());
        this.validityRestriction = new SimpleObjectProperty<>(serializableOrderPreferencesEntry.getValidityRestriction());
        this.openOrClose = new SimpleObjectProperty<>(serializableOrderPreferencesEntry.getOpenOrClose());
    }

    public String getProduct() {
        return this.product.get();
    }

    /**
     * Each ...Property accessor returns the live property, so a binding on it reads and writes
     * this row directly.
     */
    public StringProperty productProperty() {
        return this.product;
    }

    public void setProduct(String product) {
        this.product.set(product);
    }

    public String getContract() {
        return this.contract.get();
    }

    public StringProperty contractProperty() {
        return this.contract;
    }

    public void setContract(String contract) {
        this.contract.set(contract);
    }

    public LongDisplayValue getQuantity() {
        return this.quantity.get();
    }

    public ObjectProperty<LongDisplayValue> quantityProperty() {
        return this.quantity;
    }

    public void setQuantity(LongDisplayValue quantity) {
        this.quantity.set(quantity);
    }

    public OrderType getOrderType() {
        return this.orderType.get();
    }

    public ObjectProperty<OrderType> orderTypeProperty() {
        return this.orderType;
    }

    public void setOrderType(OrderType orderType) {
        this.orderType.set(orderType);
    }

    public DeliveryArea getDeliveryArea() {
        return this.deliveryArea.get();
    }

    public ObjectProperty<DeliveryArea> deliveryAreaProperty() {
        return this.deliveryArea;
    }

    /**
     * Stored rows keep only this area's ID, so an area set here comes back through the data model
     * lookup on reload.
     */
    public void setDeliveryArea(DeliveryArea deliveryArea) {
        this.deliveryArea.set(deliveryArea);
    }

    public String getAccountType() {
        return this.accountType.get();
    }

    public StringProperty accountTypeProperty() {
        return this.accountType;
    }

    public void setAccountType(String accountType) {
        this.accountType.set(accountType);
    }

    public ValidityRestriction getValidityRestriction() {
        return this.validityRestriction.get();
    }

    public ObjectProperty<ValidityRestriction> validityRestrictionProperty() {
        return this.validityRestriction;
    }

    public void setValidityRestriction(ValidityRestriction validityRestriction) {
        this.validityRestriction.set(validityRestriction);
    }

    public OpenOrClose getOpenOrClose() {
        return this.openOrClose.get();
    }

    public ObjectProperty<OpenOrClose> openOrCloseProperty() {
        return this.openOrClose;
    }

    public void setOpenOrClose(OpenOrClose openOrClose) {
        this.openOrClose.set(openOrClose);
    }

}
