/*
 * A choice box of market areas in which every area is an option. The default is the market area of
 * a given delivery area, or null when there is no delivery area.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;
import com.dortenex.comxerv.comtrader.util.Util;

public class MarketAreaChoiceBox extends AbstractAreaChoiceBox<MarketArea> {

    public MarketAreaChoiceBox() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public MarketAreaChoiceBox(ApplicationContext appContext) {
        super(appContext, MarketArea.class);
    }

    @Override
    protected String getDefaultLabel() {
        return Util.getLabel("commons_select");
    }

    @Override
    boolean isAnOption(MarketArea area) {
        return true;
    }

    @Override
    boolean isMineOption(MarketArea area) {
        // An area counts as the user's own when the own user is an admin or a sales user, or when
        // the area is assigned to the current user. The roles come from userService.getOwnUser(),
        // while the assignment check uses currentUser.
        UserRoles roles = userService.getOwnUser().getRoles();
        return isAnOption(area)
                && (roles.isAdmin()
                || roles.isSalesUser()
                || assignmentService.isMarketAreaAssignedToUser(currentUser.get(), area));
    }

    @Override
    protected MarketArea getDefaultValue(DeliveryArea deliveryArea) {
        return deliveryArea != null ? deliveryArea.getMarketArea() : null;
    }
}
