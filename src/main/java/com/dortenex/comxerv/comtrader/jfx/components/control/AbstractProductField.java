/*
 * Sets up the shared parts of product auto-complete fields: it fetches the ProductQueries service
 * that subclasses use for lookups, shows products by display name, sets a localized prompt and
 * adds the productField style class.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.domain.query.ProductQueries;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.StyleUtil;

public abstract class AbstractProductField extends EntityAutoCompleteField<Product> {

    protected final ProductQueries productQueries;

    public AbstractProductField(ApplicationContext appContext) {
        super(appContext);

        this.productQueries = appContext.getService(ProductQueries.class);

        this.setToStringConverter(Product::getDisplayName);
        this.setPromptText(Util.getLabel("commons_product"));
        StyleUtil.addStyleClass(this, "productField");
    }
}
