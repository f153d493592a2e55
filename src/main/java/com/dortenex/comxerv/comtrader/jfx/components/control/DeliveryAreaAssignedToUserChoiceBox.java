/*
 * Narrows the delivery areas offered by DeliveryAreaChoiceBox. An area must first pass the
 * parent's checks. It is then offered if the own user is an admin or sales user, or if the
 * assignment service reports the area as assigned to the current user.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.UserRoles;
import com.dortenex.comxerv.comtrader.jfx.FXMLLoaderWithContext;

public class DeliveryAreaAssignedToUserChoiceBox extends DeliveryAreaChoiceBox {
    public DeliveryAreaAssignedToUserChoiceBox() {
        this(FXMLLoaderWithContext.getAppContext());
    }

    public DeliveryAreaAssignedToUserChoiceBox(ApplicationContext appContext) {
        super(appContext);
    }

    @Override
    boolean isAnOption(DeliveryArea area) {
        // Roles are fetched again on every call, so role changes take effect the next time options
        // are evaluated.
        UserRoles roles = userService.getOwnUser().getRoles();
        return super.isAnOption(area)
            && (roles.isAdmin() || roles.isSalesUser() || assignmentService.isDeliveryAreaAssignedToUser(this.currentUser.get(), area));
    }
}
