/*
 * Decides whether a contract should default to AOT. Its product must link to another product that
 * is known, AOT-enabled and ACTIVE, and the trading setting isDefaultAot must be on.
 */
package com.dortenex.comxerv.comtrader.service.comxerv;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.ProductState;
import com.dortenex.comxerv.comtrader.service.trade.TradingSettingsService;
import com.google.inject.Inject;

public class ProductValidator {

    private final DataModel<String, Product> productDataModel;
    private final TradingSettingsService tradingSettingsService;

    @Inject
    public ProductValidator(ApplicationContext appContext) {
        this.productDataModel = appContext.getDataModel(Product.class);
        this.tradingSettingsService = appContext.getService(TradingSettingsService.class);
    }

    public boolean isProductAotEnabled(Product remoteProduct) {
        if (remoteProduct != null && remoteProduct.getLinkedProductId() != null) {
            // The linked product is looked up by id in the product data model; an id with no match
            // yields false.
            Product linkedProduct = productDataModel.findById(remoteProduct.getLinkedProductId());

            return (linkedProduct != null && linkedProduct.isAotEnabled() && linkedProduct.getProductState() == ProductState.ACTIVE);
        }

        // Also reached for a null product or one with no linked product id.
        return false;
    }

    public boolean computeAotEnabled(Contract contract) {
        // Evaluates left to right and stops early: a null contract or a failed product check
        // returns false without reading the trading setting.
        return contract != null && isProductAotEnabled(contract.getProduct()) && tradingSettingsService.isDefaultAot();
    }
}
