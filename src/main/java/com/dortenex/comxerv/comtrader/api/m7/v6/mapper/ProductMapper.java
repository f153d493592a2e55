/*
 * Converts an exchange product message into the client Product entity by filling a Product builder
 * field by field. translate copies the identity and descriptive fields, then rescales the price,
 * quantity and amount limits from the backend decimal shifts in the message to client shifts
 * derived from tick size and lot size, and stores both shift pairs on the product. The same two
 * shift pairs are passed to mapProductConfig, which reads the key/value configuration list. Three
 * private switch helpers turn the exchange enums into client enums, and each throws
 * IllegalArgumentException on a value it does not handle.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.type.ProductExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.ProductState;
import com.dortenex.comxerv.comtrader.entities.type.ProductType;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.type.ProductConfigurationConstants;
import com.dortenex.m7.trading.api.v6.PrdExecType;
import com.dortenex.m7.trading.api.v6.PrdType;
import com.dortenex.m7.trading.api.v6.ProdCfg;
import com.dortenex.m7.trading.api.v6.ProdStateType;
import com.dortenex.m7.trading.api.v6.ProdType;

import java.util.List;

import org.apache.commons.lang3.BooleanUtils;

public class ProductMapper extends AbstractMapper<ProdType, Product> {

    public ProductMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, ProdType.class, Product.class);
    }

    @Override
    public Product translate(ProdType from, MapperHandler mapperHandler, Object hint) {
        Product.ProductBuilder product = new Product.ProductBuilder();

        // Composite Id
        product.withId(from.getProdName());  // The exchange market is not part of the Id
        product.withExchange(this.getExchange());

        // Real values are not changed
        product.withDisplayName(from.getDsplName());
        product.withQuantityUnit(from.getQtyUnit());
        product.withRevisionNumber(from.getRevisionNo());
        product.withCurrencyCode(from.getCurrency());
        product.withGlobalMarketId(from.getExchangeId());
        product.withTimezone(from.getTimeZone());

        // For unification all decimal fields need to have the same decimal shift
        int serverPriceDecimalShift = from.getDecShftPx();
        // Half the tick size is used for the client shift unless the tick size is 1
        int clientPriceDecimalShift = Util.getMinimizedDecimalShift(serverPriceDecimalShift,
                from.getTickSize() == 1 ? from.getTickSize() : from.getTickSize() / 2);
        // The client price shift is worked out from a tick value using integer division: a tick
        // size of 5 passes 2, 3 passes 1, 1 passes 1 unchanged and 0 passes 0. Both shifts are
        // kept on the product so later conversions, such as mapPriceFromBackend in other mappers,
        // can move between backend and client values.
        product.withPriceDecimalShiftForBackend(serverPriceDecimalShift);
        product.withPriceDecimalShift(clientPriceDecimalShift);
        // Tick size, minimum price and maximum price are each wrapped with the backend price shift
        // and passed through applyShift with the client price shift, so all three price limits
        // share one shift.
        product.withPriceTickSize(new LongDisplayValue(from.getTickSize(), serverPriceDecimalShift).applyShift(clientPriceDecimalShift));
        product.withPriceMinValue(new LongDisplayValue(from.getMinPx(), serverPriceDecimalShift).applyShift(clientPriceDecimalShift));
        product.withPriceMaxValue(new LongDisplayValue(from.getMaxPx(), serverPriceDecimalShift).applyShift(clientPriceDecimalShift));

        int serverQtyDecimalShift = from.getDecShftQty();
        // Quantities follow the same scheme, but the whole lot size is passed when picking the
        // client shift, not half of it.
        int clientQtyDecimalShift = Util.getMinimizedDecimalShift(serverQtyDecimalShift, from.getLotSize());
        product.withQuantityDecimalShiftForBackend(serverQtyDecimalShift);
        product.withQuantityDecimalShift(clientQtyDecimalShift);
        // Only the minimum quantity uses applyRoundedUpShift; lot size and maximum quantity use
        // plain applyShift.
        product.withQuantityMinValue(new LongDisplayValue(from.getMinQty(), serverQtyDecimalShift).applyRoundedUpShift(clientQtyDecimalShift));
        product.withQuantityLotSize(new LongDisplayValue(from.getLotSize(), serverQtyDecimalShift).applyShift(clientQtyDecimalShift));
        product.withQuantityMaxValue(new LongDisplayValue(from.getMaxQty(), serverQtyDecimalShift).applyShift(clientQtyDecimalShift));

        // The maximum amount is scaled with the price shifts, not the quantity shifts.
        product.withAmountMaxValue(new LongDisplayValue(from.getMaxAmount(), serverPriceDecimalShift).applyShift(clientPriceDecimalShift));

        // Product type and state have no fallback: an unhandled value throws
        // IllegalArgumentException and aborts the whole translation, and a null value throws
        // NullPointerException at the switch.
        product.withProductType(this.mapProductType(from.getProdType()));
        product.withProductState(this.mapProductState(from.getState()));
        // A null delivery-units value becomes 0; otherwise its double value is used.
        product.withDeliveryUnits(from.getDelUnits() == null ? 0 : from.getDelUnits().doubleValue());

        // A null config list leaves every config-driven field unset by this method; otherwise the
        // entries are applied in list order.
        List<ProdCfg> prodCfgs = from.getProdCfgs();
        if (prodCfgs != null) {
            for (ProdCfg cfg : prodCfgs) {
                this.mapProductConfig(product, cfg, serverQtyDecimalShift, clientQtyDecimalShift, serverPriceDecimalShift, clientPriceDecimalShift);
            }
        }
        product.withLinkedProductId(from.getLinkedProd());
        product.withMasterProductId(from.getMasterProd());
        product.withIsBaseProduct(from.isBase());
        // Locations are enabled only when the exchange system supports them and the message flag
        // is Boolean true; a null flag counts as false.
        product.withIsLocationsEnabled(this.getExchange().getSystemInfo().supportsLocations() && BooleanUtils.isTrue(from.isLocationsEnabled()));
        product.withBaseProductId(from.getBaseReference());
        product.withGroupName(from.getGroupName());
        // The execution restriction must be AON or NON; any other value throws.
        product.withExecutionRestriction(this.mapProductExecutionRestriction(from.getExecutionRestriction()));
        product.withRiskSetId(from.getRiskSetId());
        return product.build();
    }

    /**
     * Maps ACTI, IACT and HIBE to the matching client states; any other value throws
     * IllegalArgumentException.
     */
    private ProductState mapProductState(ProdStateType from) {
        switch (from) {
            case ACTI:
                return ProductState.ACTIVE;
            case IACT:
                return ProductState.INACTIVE;
            case HIBE:
                return ProductState.HIBERNATED;
            default:
                throw new IllegalArgumentException("Invalid ProdStateType: " + from);
        }
    }

    /**
     * Compares the entry key against the known configuration constants and sets at most one
     * builder field; a key that matches none is ignored. Numeric values are parsed with
     * Long.parseLong, so a non-numeric value throws NumberFormatException, and are then rescaled
     * from server to client shift. Flag values go through Boolean.parseBoolean, so anything other
     * than a case-insensitive "true", including null, sets false.
     */
    private void mapProductConfig(Product.ProductBuilder product, ProdCfg prodCfg, int serverQtyShift, int clientQtyShift, int serverPrcShift, int clientPrcShift) {
        if (ProductConfigurationConstants.ICEBERG_MIN_PEAK_SIZE.getKey().equals(prodCfg.getCfgKey())) {
            product.withIcebergMinPeakSize(new LongDisplayValue(Long.parseLong(prodCfg.getCfgVal()), serverQtyShift).applyShift(clientQtyShift).getValue());
        } else if (ProductConfigurationConstants.ICEBERG_PRICE_DELTA_RANGE.getKey().equals(prodCfg.getCfgKey())) {
            // The delta range is a price, so it uses the price shifts passed in, while peak size
            // and minimum quote quantity use the quantity shifts.
            product.withIcebergDeltaRange(new LongDisplayValue(Long.parseLong(prodCfg.getCfgVal()), serverPrcShift).applyShift(clientPrcShift).getValue());
        } else if (ProductConfigurationConstants.QUOTE_MIN_QUANTITY.getKey().equals(prodCfg.getCfgKey())) {
            product.withMinQuoteQuantity(new LongDisplayValue(Long.parseLong(prodCfg.getCfgVal()), serverQtyShift).applyShift(clientQtyShift).getValue());
        } else if (ProductConfigurationConstants.ICEBERG_ORDER.getKey().equals(prodCfg.getCfgKey())) {
            product.withIcebergOrdersSupported(Boolean.parseBoolean(prodCfg.getCfgVal()));
        } else if (ProductConfigurationConstants.LIFT_ORDER_MATCHER.getKey().equals(prodCfg.getCfgKey())) {
            product.withLiftOrderProduct(Boolean.parseBoolean(prodCfg.getCfgVal()));
        } else if (ProductConfigurationConstants.LINKED_ORDER.getKey().equals(prodCfg.getCfgKey())) {
            product.withLinkedOrdersSupported(Boolean.parseBoolean(prodCfg.getCfgVal()));
        } else if (ProductConfigurationConstants.ON_EXCHANGE_PREARRANGED_TRADE.getKey().equals(prodCfg.getCfgKey())) {
            product.withOnExchangePrearrangedTrades(Boolean.parseBoolean(prodCfg.getCfgVal()));
        } else if (ProductConfigurationConstants.OTC_ONLY.getKey().equals(prodCfg.getCfgKey())) {
            product.withOtcOnly(Boolean.parseBoolean(prodCfg.getCfgVal()));
        } else if (ProductConfigurationConstants.OTC_ALLOWED.getKey().equals(prodCfg.getCfgKey())) {
            product.withOtcSupported(Boolean.parseBoolean(prodCfg.getCfgVal()));
        } else if (ProductConfigurationConstants.STOP_ORDER.getKey().equals(prodCfg.getCfgKey())) {
            product.withStopOrdersSupported(Boolean.parseBoolean(prodCfg.getCfgVal()));
        } else if (ProductConfigurationConstants.PRIVATE_AND_CONFIDENTIAL.getKey().equals(prodCfg.getCfgKey())) {
            product.withPrivateAndConfidential(Boolean.parseBoolean(prodCfg.getCfgVal()));
        } else if (ProductConfigurationConstants.QUOTE_ORDER.getKey().equals(prodCfg.getCfgKey())) {
            product.withQuoteOrderProduct(Boolean.parseBoolean(prodCfg.getCfgVal()));
        } else if (ProductConfigurationConstants.BLOCK_ORDER.getKey().equals(prodCfg.getCfgKey())) {
            product.withBlockOrderProduct(Boolean.parseBoolean(prodCfg.getCfgVal()));
        } else if (ProductConfigurationConstants.AUTO_ORDER_TRANSFER.getKey().equals(prodCfg.getCfgKey())) {
            product.withAotEnabled(Boolean.parseBoolean(prodCfg.getCfgVal()));
        } else if (ProductConfigurationConstants.INTRA_PRODUCT_SPREADS.getKey().equals(prodCfg.getCfgKey())) {
            product.withIntraProductSpread(Boolean.parseBoolean(prodCfg.getCfgVal()));
        }
    }

    /**
     * Throws for any type outside the four handled (FUT has no client type), and for null.
     */
    private ProductType mapProductType(PrdType from) {
        switch (from) {
            case ENG:
                return ProductType.ENERGY;
            case COM:
                return ProductType.COMMODITY;
            case UDD:
                return ProductType.USER_DEFINED_DELIVERY_PERIOD;
            case CRO:
                return ProductType.CROSS_PRODUCT_SPREAD;
            default:
                throw new IllegalArgumentException("Invalid PrdType: " + from);
        }
    }

    private ProductExecutionRestriction mapProductExecutionRestriction(PrdExecType from) {
        switch (from) {
            case AON:
                return ProductExecutionRestriction.ALL_OR_NOTHING;
            case NON:
                return ProductExecutionRestriction.PARTIAL_EXECUTION;
            default:
                throw new IllegalArgumentException("Invalid PrdExecType: " + from);
        }
    }
}
