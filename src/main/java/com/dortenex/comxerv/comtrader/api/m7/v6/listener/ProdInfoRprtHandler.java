/*
 * Handles product information reports directly, without a notify-listener base class. All products
 * in the report are mapped first. If any product changes the setup of one already held in the
 * Product data model, the connection is told to reload all data and none of the products are
 * broadcast. Otherwise each product is passed to the broadcast handler in report order. The data
 * model is only read here.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.listener;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.session.Session;
import com.dortenex.comxerv.comtrader.service.BroadcastListenerHandlerForClass;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.ProdInfoRprt;

import java.util.List;

public class ProdInfoRprtHandler implements ObjectHandler<ProdInfoRprt> {

    private final MapperHandler mapper;
    private final BroadcastListenerHandlerForClass broadcastHandler;
    private final AbstractComXervExchangeConnection connection;
    private final DataModel<String, Product> productDataModel;

    public ProdInfoRprtHandler(AbstractComXervExchangeConnection connection, ApplicationContext applicationContext) {
        this.connection = connection;
        this.mapper = connection.getMapper();
        this.broadcastHandler = connection.getBroadcastHandler();
        this.productDataModel = applicationContext.getDataModel(Product.class);
    }

    @Override
    public ObjectHandler.Result handleObject(final Session session, final ProdInfoRprt object, final String correlationId) {
        // The product list is read without a null check, so the report must carry one. All
        // products are mapped before any is checked.
        List<Product> products = mapper.translateList(Product.class, object.getProdList().getProd());
        // anyMatch stops at the first modified product, so products after it are not looked up in
        // the data model.
        boolean wasAnyProductModified = products.stream().anyMatch(this::isModifiedVersionOfExistingProduct);
        if (wasAnyProductModified) {
            // One relevant change is enough to skip all per-product broadcasts and reload
            // everything instead.
            this.connection.forceFullDataReload();
        } else {
            products.stream().forEach(broadcastHandler::notifyListeners);
        }
        // The same result is returned on both branches, whether the products were broadcast or a
        // full reload was triggered.
        return ObjectHandler.Result.RETAIN;
    }

    private boolean isModifiedVersionOfExistingProduct(Product product) {
        Product existingProduct = this.productDataModel.findById(product.getId());
        // A product not yet in the data model never counts as modified. For example, a report
        // holding only new products with ids A and B is broadcast product by product.
        return (existingProduct != null) && existingProduct.hasRelevantProductSetupChanges(product);
    }
}
