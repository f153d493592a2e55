/*
 * A choice box restricted to the good-for-session and good-till-date validity restrictions,
 * preselected with the default restriction from the order preferences service. The constructor
 * lists the items first and then loads the stored default. Callers can re-run either step later to
 * restore that state.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.service.orderentry.preference.OrderPreferencesService;

import java.util.EnumSet;
import java.util.Set;

public class ValidityRestrictionChoiceBox extends DisplayNameArrowKeyBlockingChoiceBox<ValidityRestriction> {
    /**
     * EnumSet iterates in enum declaration order, so the two entries keep the enum's order
     * whatever order they are passed in.
     */
    private static final Set<ValidityRestriction> DEFAULT_ITEMS = EnumSet.of(ValidityRestriction.GOOD_FOR_SESSION,
            ValidityRestriction.GOOD_TILL_DATE);
    public final OrderPreferencesService orderPreferencesService;

    public ValidityRestrictionChoiceBox() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public ValidityRestrictionChoiceBox(ApplicationContext appContext) {
        this.orderPreferencesService = appContext.getService(OrderPreferencesService.class);
        this.setDefaultItems();
        this.loadDefaultValue();
    }

    /**
     * Reads the preference anew on each call, so calling it again picks up a default changed since
     * construction.
     */
    public void loadDefaultValue() {
        setValue(orderPreferencesService.getDefaultValidityRestriction());
    }

    public void setDefaultItems() {
        setListedItems(DEFAULT_ITEMS);
    }
}
