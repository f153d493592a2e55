/*
 * Loads orderbooks one delivery area at a time, using the delivery areas already in the load
 * context. Users with assignments get only their assigned delivery areas, and within each area
 * only their assigned product ids. Other users get every area with all of its product ids. The
 * results from all areas are merged into one set.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.service.AssignmentService;

import java.util.HashSet;
import java.util.Set;
import java.util.stream.Collectors;

/**
 * Task which loads Orderbooks of type {@link Orderbook} from the exchange in sync and pushes them to the load context.
 */
public class LoadOrderbooksTask extends LoadSingleEntityTypeTask<Orderbook> {

    public LoadOrderbooksTask(ComXervLoadContext loadContext) {
        super(loadContext, Orderbook.class, false);
    }

    @Override
    protected Set<Orderbook> load() {
        final Set<Orderbook> result = new HashSet<>();

        final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();
        // Without a connection, an empty set is returned before any area is read.
        if (connection == null) {
            return result;
        }

        // If user has assignments, only assigned delivery areas and their assigned products are loaded.
        if (getLoadContext().getOwnUser().getRoles().hasAssignments()) {
            // The service is looked up from the app context only on this branch, where it is
            // needed for filtering.
            final AssignmentService assignmentService
                    = getLoadContext().getAppContext().getService(AssignmentService.class);
            // An assigned area whose products are all unassigned is still queried, with an empty
            // product id set.
            getLoadContext().getAll(DeliveryArea.class)
                    .filter(da -> assignmentService.isDeliveryAreaAssignedToUser(getLoadContext().getOwnUser(), da))
                    .forEach(da -> result.addAll(connection.getOrderbooks(da, da.getProductIds()
                            .stream()
                            .filter(productId -> assignmentService.isProductAssignedToUser(productId, getLoadContext().getOwnUser()))
                            .collect(Collectors.toSet()))));
        } else {
            // One getOrderbooks call per delivery area in the context. No call is made when no
            // areas have been loaded.
            getLoadContext().getAll(DeliveryArea.class)
                    .forEach(da -> result.addAll(connection.getOrderbooks(da, da.getProductIds())));
        }
        return result;
    }

}
