/*
 * Resolves a balancing group name in a spreadsheet cell to a balancing group entity and attaches
 * it to an order, and exports the group back as its name. parseValue looks the name up, requires
 * exactly one match and then requires the current user to be assigned to that group. The services
 * it needs are taken from the application context once, in the constructor, and reused for every
 * parsed cell.
 */
package com.dortenex.comxerv.comtrader.service.csv.order;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.BalancingGroupQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.service.csv.common.AbstractColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ExportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportColumn;
import com.dortenex.comxerv.comtrader.service.csv.common.ImportException;
import com.dortenex.comxerv.comtrader.service.orderentry.validation.ValidationMessage;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;

import java.util.Arrays;
import java.util.Collection;
import java.util.List;

/**
 * Single order or order Spreadsheet column for balancing group.
 */
public class OrderBalancingGroupColumn extends AbstractColumn<BalancingGroup> implements ImportColumn<BalancingGroup, Order>,
    ExportColumn<BalancingGroup, Order> {

    private final BalancingGroupQueries balancingGroupQueries;
    private final UserService userService;

    /**
     * Constructs Order balancing group column
     * @param header Column header
     */
    public OrderBalancingGroupColumn(String header, ApplicationContext applicationContext) {
        super(header, BalancingGroup.class);
        // Both services are fetched here once, so the application context must already provide
        // them when the column is constructed.
        this.userService = applicationContext.getService(UserService.class);
        this.balancingGroupQueries = applicationContext.getService(BalancingGroupQueries.class);
    }

    @Override
    public void applyValue(BalancingGroup value, Order importedObject) {
        importedObject.setBalancingGroup(value);
    }

    @Override
    public BalancingGroup parseValue(String data) throws ImportException {
        // The query runs even for a null or empty cell, and its result decides which branch
        // follows.
        List<BalancingGroup> balancingGroupsByName = balancingGroupQueries.findByName(data).getAll().toList();
        if (balancingGroupsByName.isEmpty()) {
            // An empty cell with no matching group means no balancing group at all and returns
            // null, while a non-empty name with no match is rejected.
            if (data == null || data.isEmpty()) {
                return null;
            } else {
                throw new ImportException("Invalid BG name", Util.getLabel("importException_invalidBalancingGroup"));
            }
        }
        // A name must identify a single group; for example, if two groups are both named "North",
        // the import fails here instead of choosing one of them.
        if (balancingGroupsByName.size() > 1) {
            throw new ImportException("Multiple BGs for one name", Util.getLabel("importException_invalidBalancingGroup"));
        }
        BalancingGroup bg = balancingGroupsByName.get(0);
        User user = userService.getCurrentUser();
        // The group is accepted only if the user importing the file is assigned to it by id, so a
        // name that exists but belongs to another user's group fails with the same invalid-group
        // label.
        boolean isAssignedToBg = user.containsBalancingGroupId(bg.getId());
        if (!isAssignedToBg) {
            throw new ImportException("Invalid BG name", Util.getLabel("importException_invalidBalancingGroup"));
        }
        return bg;
    }

    @Override
    public String getStringValue(BalancingGroup value) {
        // Exports the group by its name, which is the same text that parseValue looks up, so an
        // exported cell can be imported again.
        return value.getName();
    }

    @Override
    public BalancingGroup getValue(Order objectToExport) {
        return objectToExport.getBalancingGroup();
    }

    @Override
    public Collection<String> getErrorCodesKeys() {
        return Arrays.asList(ValidationMessage.ORDER_VALIDATION_ERROR_INVALID_BG.getMessageKey());
    }
}
