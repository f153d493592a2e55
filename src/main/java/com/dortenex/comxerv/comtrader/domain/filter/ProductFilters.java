/*
 * Holds reusable predicates over Product that select products by order kind, OTC-only status,
 * delivery period type and state. The private constructor blocks instantiation.
 */
package com.dortenex.comxerv.comtrader.domain.filter;

import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.ProductState;
import com.dortenex.comxerv.comtrader.entities.type.ProductType;

import java.util.function.Predicate;

public class ProductFilters {

    private ProductFilters() {}

    public static final Predicate<Product> ALL_PRODUCTS_FILTER = product -> true;
    /**
     * Products of type USER_DEFINED_DELIVERY_PERIOD count as block products even when
     * isBlockOrderProduct is false.
     */
    public static final Predicate<Product> ONLY_BLOCK_PRODUCTS_FILTER =
            product -> product.isBlockOrderProduct()
                    || product.getProductType() == ProductType.USER_DEFINED_DELIVERY_PERIOD;
    /**
     * Rejects OTC-only products and the user-defined delivery period type. A block-order product
     * of another type that is not OTC-only still passes.
     */
    public static final Predicate<Product> NON_OTC_NON_BLOCK_PRODUCTS_FILTER =
            product -> !product.isOtcOnlyProduct()
                    && product.getProductType() != ProductType.USER_DEFINED_DELIVERY_PERIOD;
    public static final Predicate<Product> NON_OTC_PRODUCTS_FILTER = product -> !product.isOtcOnlyProduct();
    public static final Predicate<Product> ONLY_QUOTE_PRODUCTS_FILTER = Product::isQuoteOrderProduct;

    public static final Predicate<Product> ONLY_ACTIVE =
            product -> product.getProductState() == ProductState.ACTIVE;
}
