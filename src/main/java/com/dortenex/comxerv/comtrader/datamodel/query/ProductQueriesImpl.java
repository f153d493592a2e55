/*
 * Builds lazy product queries over the Product data model. Name lookups compare the display name
 * case-insensitively and sort results with Product.DEFAULT_DISPLAY_COMPARATOR. Each active variant
 * either builds its own sorted query or takes the general query of the same kind and adds a filter
 * for ProductState.ACTIVE. The base product lookup is unsorted.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataQuery;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.EntityFilters;
import com.dortenex.comxerv.comtrader.domain.query.ProductQueries;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.ProductState;
import com.google.inject.Inject;
import com.google.inject.Singleton;

@Singleton
class ProductQueriesImpl implements ProductQueries {
    private final SmallFastDataModel<String, Product> dataModel;

    @Inject
    public ProductQueriesImpl(ApplicationContext applicationContext) {
        this.dataModel = applicationContext.getSmallDataModel(Product.class);
    }

    @Override
    public DataQuery<Product> findActiveProductsByNameContains(String name) {
        // A product appears only if it passes both the substring match and the active-state
        // filter.
        return new SortedSmallFastDataModelQuery<>(dataModel, Product.DEFAULT_DISPLAY_COMPARATOR)
                .addFilter(EntityFilters.containsIgnoreCase(Product::getDisplayName, name))
                .addFilter(product -> product.getProductState() == ProductState.ACTIVE);
    }

    @Override
    public DataQuery<Product> findActiveProductsByNameStart(String namePrefix) {
        // Adding the filter to the returned query keeps its sorting, because the sorted query
        // class only overrides getAll.
        return findProductsByNameStart(namePrefix)
                .addFilter(product -> product.getProductState() == ProductState.ACTIVE);
    }

    @Override
    public DataQuery<Product> findActiveProductsByName(String name) {
        return findProductsByName(name)
                .addFilter(product -> product.getProductState() == ProductState.ACTIVE);
    }

    @Override
    public DataQuery<Product> findProductsByNameStart(String namePrefix) {
        return new SortedSmallFastDataModelQuery<>(dataModel, Product.DEFAULT_DISPLAY_COMPARATOR)
                .addFilter(EntityFilters.startsWithIgnoreCase(Product::getDisplayName, namePrefix));
    }

    @Override
    public DataQuery<Product> findProductsByName(String name) {
        return new SortedSmallFastDataModelQuery<>(dataModel, Product.DEFAULT_DISPLAY_COMPARATOR)
                .addFilter(EntityFilters.equalsIgnoreCase(Product::getDisplayName, name));
    }

    @Override
    public DataQuery<Product> findProductsByBaseProductId(String baseProductId) {
        // A null baseProductId matches no product, and products with no base product id are always
        // excluded.
        return new SmallFastDataModelQuery<>(dataModel).addFilter(p ->
                baseProductId != null && p.getBaseProductId() != null && baseProductId.equals(p.getBaseProductId())
        );
    }
}
