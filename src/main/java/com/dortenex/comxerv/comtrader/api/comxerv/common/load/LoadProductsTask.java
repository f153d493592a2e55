/*
 * Loads every product the exchange connection reports, as a single-entity task whose inherited run
 * delivers the returned set to the load context.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.entities.Product;

import java.util.HashSet;
import java.util.Set;

public class LoadProductsTask extends LoadSingleEntityTypeTask<Product> {

    public LoadProductsTask(ComXervLoadContext loadContext) {
        super(loadContext, Product.class);
    }

    @Override
    protected Set<Product> load() {
        Set<Product> result = new HashSet<>();
        AbstractComXervExchangeConnection connection = getLoadContext().getConnection();
        // A missing connection yields an empty set rather than null, so the base task still
        // forwards a result.
        if (connection != null) {
            result.addAll(connection.getProducts());
        }
        return result;
    }
}
