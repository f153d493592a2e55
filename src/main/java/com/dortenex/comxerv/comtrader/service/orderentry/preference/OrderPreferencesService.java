/*
 * Declares storing and loading of order preference rows and the defaults derived from them, where
 * "*" in a row's product or contract field makes it a wildcard.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.preference;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.type.AccountType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;

import java.util.List;
import java.util.Optional;

public interface OrderPreferencesService {

    String PLACEHOLDER = "*";

    /**
     * Validity used when no wildcard row supplies one.
     */
    ValidityRestriction DEFAULT_VALIDITY_RESTRICTION = ValidityRestriction.GOOD_FOR_SESSION;
    /**
     * The two fallback account codes, tried in this order when a row's account type is not
     * allowed.
     */
    String DEFAULT_ACCOUNT_TYPE_1 = AccountType.PROPRIETARY.getCode();
    String DEFAULT_ACCOUNT_TYPE_2 = AccountType.AGENT.getCode();

    void storeOrderPreferences(List<OrderPreferencesEntry> orderPreferencesEntries);

    List<OrderPreferencesEntry> getOrderPreferences();

    Optional<OrderPreferencesEntry> getOrderPreference();

    Optional<OrderPreferencesEntry> getOrderPreferencesForContract(Contract contract);

    String getDefaultAccount();

    ValidityRestriction getDefaultValidityRestriction();

    String getDefaultDeliveryAreaId();

    DeliveryArea getDefaultDeliveryArea();

}
