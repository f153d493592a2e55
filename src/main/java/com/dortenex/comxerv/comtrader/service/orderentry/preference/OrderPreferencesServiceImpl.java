/*
 * Stores order preference rows as one settings list in serializable form and rebuilds them on
 * every read, resolving delivery areas through the DeliveryArea data model. Lookups pick the first
 * matching row. This is either the wildcard row with "*" for both product and contract or, for a
 * contract, the best of three priority levels. The default account, validity and delivery area all
 * come from the wildcard row. The account is then checked against the clearing account types
 * allowed by the active exchange.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.preference;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.service.settings.SettingsService;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.ArrayList;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;

import javafx.beans.value.ObservableValue;

@Singleton
public class OrderPreferencesServiceImpl implements OrderPreferencesService {

    private final SettingsService settingsService;
    private final DataModel<String, DeliveryArea> deliveryAreaDataModel;
    private final ObservableValue<Exchange> activeExchange;

    /**
     * Settings key for the stored list; an empty list is the default when nothing has been stored.
     */
    private static final SettingsService.Settings<List<SerializableOrderPreferencesEntry>> SERIAL_ORDER_PREFERENCES_LIST = new SettingsService.Settings<>("serializableOrderPreferencesList", new ArrayList<>());

    @Inject
    public OrderPreferencesServiceImpl(ApplicationContext applicationContext, SettingsService settingsService) {
        this.settingsService = settingsService;
        this.deliveryAreaDataModel = applicationContext.getDataModel(DeliveryArea.class);
        // The active exchange is held as an observable value and read at each call, so later
        // exchange changes are seen.
        this.activeExchange = applicationContext.getService(ActiveExchange.class).getActiveExchange();
    }

    @Override
    public void storeOrderPreferences(List<OrderPreferencesEntry> orderPreferencesEntries) {
        // The whole stored list is replaced by the converted entries, so rows left out of the
        // argument are dropped.
        settingsService.storeSettings(SERIAL_ORDER_PREFERENCES_LIST, orderPreferencesEntries.stream().map(SerializableOrderPreferencesEntry::new).toList());
    }

    @Override
    public List<OrderPreferencesEntry> getOrderPreferences() {
        // Each call reloads the setting and builds new row objects, so edits to returned rows are
        // kept only after passing them to storeOrderPreferences.
        return settingsService.loadSettings(SERIAL_ORDER_PREFERENCES_LIST)
                .stream()
                .map(o -> new OrderPreferencesEntry(deliveryAreaDataModel, o))
                .toList();
    }

    @Override
    public Optional<OrderPreferencesEntry> getOrderPreference() {
        Predicate<OrderPreferencesEntry> contractPlaceHolder = entry -> PLACEHOLDER.equals(entry.getContract());
        Predicate<OrderPreferencesEntry> productPlaceHolder = entry -> PLACEHOLDER.equals(entry.getProduct());

        // Only a row with "*" in both fields qualifies, and the first one in stored order wins; an
        // empty Optional means no such row.
        Optional<OrderPreferencesEntry> productPlaceHolderContractPlaceholder = getOrderPreferences()
                                .stream()
                                .filter(contractPlaceHolder.and(productPlaceHolder))
                                .findFirst();
        if (productPlaceHolderContractPlaceholder.isPresent()) {
            return productPlaceHolderContractPlaceholder;
        }

        return Optional.empty();
    }

    @Override
    public Optional<OrderPreferencesEntry> getOrderPreferencesForContract(final Contract contract) {
        Predicate<OrderPreferencesEntry> contractPlaceHolder = entry -> PLACEHOLDER.equals(entry.getContract());
        Predicate<OrderPreferencesEntry> productPlaceHolder = entry -> PLACEHOLDER.equals(entry.getProduct());
        // A row with null contract or product simply does not match, since equals is called on the
        // contract's value.
        Predicate<OrderPreferencesEntry> contractMatches = entry -> contract.getName().equals(entry.getContract());
        Predicate<OrderPreferencesEntry> productMatches = entry -> contract.getProduct().getDisplayName().equals(entry.getProduct());

        //priority 1 where we have contract and product
        Optional<OrderPreferencesEntry> productMatchesContractMatches = getOrderPreferences()
                .stream()
                .filter(productMatches.and(contractMatches))
                .findFirst();

        //priority 2 > matches product with placeholder contract
        Optional<OrderPreferencesEntry> productMatchesContractPlaceholder = getOrderPreferences()
                .stream()
                .filter(productMatches.and(contractPlaceHolder))
                .findFirst();

        //priority 3 > matches placeholder product with placeholder contract
        Optional<OrderPreferencesEntry> productPlaceHolderContractPlaceholder = getOrderPreferences()
                .stream()
                .filter(contractPlaceHolder.and(productPlaceHolder))
                .findFirst();

        // Example with rows as (product, contract): for contract "C1" of product "P" with rows
        // ("*","*"), ("P","*"), ("P","C1"), the exact row wins; without it ("P","*") is used, then
        // ("*","*").
        if (productMatchesContractMatches.isPresent()) {
            return productMatchesContractMatches;
        }

        if (productMatchesContractPlaceholder.isPresent()) {
            return productMatchesContractPlaceholder;
        }

        if (productPlaceHolderContractPlaceholder.isPresent()) {
            return productPlaceHolderContractPlaceholder;
        }

        return Optional.empty();
    }

    @Override
    public String getDefaultAccount() {
        // Null when there is no wildcard row or it has no account type; the check below still
        // yields a default from the allowed types.
        final String defaultAccount = getOrderPreference()
                .map(OrderPreferencesEntry::getAccountType)
                .orElse(null);
        return getValidAccountTypeDefault(defaultAccount);
    }

    @Override
    public ValidityRestriction getDefaultValidityRestriction() {
        // Falls back to GOOD_FOR_SESSION also when the wildcard row holds a null validity, since
        // map turns a null result into an empty Optional.
        return getOrderPreference()
            .map(OrderPreferencesEntry::getValidityRestriction)
            .orElse(DEFAULT_VALIDITY_RESTRICTION);
    }

    @Override
    public String getDefaultDeliveryAreaId() {
        // Null when there is no wildcard row or it has no delivery area.
        return getOrderPreference()
                .map(OrderPreferencesEntry::getDeliveryArea)
                .map(BroadcastEntity::getId)
                .orElse(null);
    }

    @Override
    public DeliveryArea getDefaultDeliveryArea() {
        return deliveryAreaDataModel.findById(getDefaultDeliveryAreaId());
    }

    /**
     * Tries the given value if allowed, then the PROPRIETARY code, then the AGENT code, then the
     * first allowed type in the collection's iteration order. Example: if both default codes are
     * allowed but the value is not, the result is DEFAULT_ACCOUNT_TYPE_1.
     */
    private String getValidAccountTypeDefault(String value) {
        String accountTypeDefault = "";

        final Exchange exchange = activeExchange.getValue();

        // No exchange or no system info yields the empty string, not null.
        if (exchange == null || exchange.getSystemInfo() == null) {
            return accountTypeDefault;
        }

        if (value != null && exchange.getSystemInfo().getAllowedClearingAccountTypes().contains(value)) {
            return value;
        }
        if (exchange.getSystemInfo().getAllowedClearingAccountTypes().contains(DEFAULT_ACCOUNT_TYPE_1)) {
            return DEFAULT_ACCOUNT_TYPE_1;
        }
        if (exchange.getSystemInfo().getAllowedClearingAccountTypes().contains(DEFAULT_ACCOUNT_TYPE_2)) {
            return DEFAULT_ACCOUNT_TYPE_2;
        }
        // An empty allowed collection also ends in the empty string.
        return exchange.getSystemInfo().getAllowedClearingAccountTypes().stream().findFirst().orElse("");

    }

}
