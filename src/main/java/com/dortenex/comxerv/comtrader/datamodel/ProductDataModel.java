/*
 * Keeps products keyed by String id. After a product update has been stored, the new instance is
 * written into every contract that refers to that product.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.AbstractDataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.domain.query.ContractQueries;
import com.dortenex.comxerv.comtrader.entities.Product;

public class ProductDataModel extends SmallFastDataModelBase<String, Product> {
    private final ContractQueries contractQueries;

    public ProductDataModel(ApplicationContext applicationContext) {
        super(applicationContext);
        // Fetched once and reused by the listener on every update.
        contractQueries = applicationContext.getService(ContractQueries.class);
        // Unlike registerListener, this registration does not replay stored products. As a
        // post-listener, it runs only after the updated product has been stored.
        registerHencePostOperationListener(new AbstractDataModelListener<Product>() {
            @Override
            public NotificationResult notifyUpdate(Product object) {
                // Each contract that findByProduct returns gets the new instance, so contracts
                // stop holding the replaced object.
                contractQueries.findByProduct(object).getAll()
                        .forEach(contract -> contract.setProduct(object));
                // RETAIN_LISTENER keeps this listener, so every product update is pushed into
                // contracts.
                return NotificationResult.RETAIN_LISTENER;
            }

            @Override
            public NotificationResult notifyRemoveAll() {
                return DataModelListener.NotificationResult.RETAIN_LISTENER;
            }
        });
    }

    @Override
    public Class<Product> getEntityClass() {
        return Product.class;
    }
}
