package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;

import java.util.HashSet;
import java.util.Set;

/**
 * Task which loads Delivery Areas of type {@link DeliveryArea} from the exchange in sync and pushes them to the load
 * context.
 */
public class LoadDeliveryAreasTask extends LoadSingleEntityTypeTask<DeliveryArea> {

    public LoadDeliveryAreasTask(ComXervLoadContext loadContext) {
        super(loadContext, DeliveryArea.class);
    }

    @Override
    protected Set<DeliveryArea> load() {
        final Set<DeliveryArea> result = new HashSet<>();

        final AbstractComXervExchangeConnection connection = getLoadContext().getConnection();

        // Without a connection, an empty set is returned and no delivery areas are pushed.
        if (connection != null) {
            result.addAll(connection.getDeliveryAreas());
        }

        return result;
    }

}
