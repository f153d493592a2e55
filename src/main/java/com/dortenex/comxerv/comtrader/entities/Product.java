/*
 * Holds the trading setup of one product: its identity and exchange, price and quantity limits as
 * LongDisplayValue, decimal shifts for display and for the backend, and a set of capability flags.
 * A Product is built from the nested ProductBuilder, whose build passes the builder to the
 * constructor, which copies each field once into final fields. The mapping methods move prices and
 * quantities between the display shift and the backend shift, isPriceValid checks a price against
 * the limits and tick size, and hasRelevantProductSetupChanges compares two snapshots field by
 * field. Ordering is by id through compareTo, or by upper-cased display name through the static
 * comparator.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;
import com.dortenex.comxerv.comtrader.entities.type.ProductExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.ProductState;
import com.dortenex.comxerv.comtrader.entities.type.ProductType;
import com.dortenex.ui.jfx.util.binding.ConstantStringProperty;

import java.util.Collections;
import java.util.Comparator;
import java.util.Locale;
import java.util.Map;
import java.util.Objects;

import javafx.beans.property.StringProperty;

/**
 * Equality and hashing are not overridden here, so they are whatever BroadcastEntity provides;
 * compareTo orders by id alone, so two products with the same id compare as 0 even when their
 * setup differs.
 */
public class Product extends BroadcastEntity<String> implements RevisionNumbered, Comparable<Product>, SmallDataModelEntity, DisplayName {
    /**
     * Upper-cases with a fixed English locale so the order does not change with the machine's
     * default locale; "alpha" and "ALPHA" therefore compare equal. A null display name makes the
     * comparator throw NullPointerException.
     */
    public static final Comparator<Product> DEFAULT_DISPLAY_COMPARATOR = Comparator.comparing(p -> p.getDisplayName().toUpperCase(Locale.ENGLISH));

    /**
     * Compared against the exchange's market id in isGlobalProduct.
     */
    private final String globalMarketId;
    private final String displayName;
    /**
     * Created once in the constructor from displayName and handed out by displayNameProperty.
     */
    private final StringProperty displayNameProperty;
    private final long revisionNumber;
    private final String currencyCode;
    private final String quantityUnit;
    /**
     * Display shift for prices: target of mapPriceFromBackend, upper limit on a price's own shift
     * in isPriceValid, and the shift given to the iceberg delta range.
     */
    private final int priceDecimalShift;
    private final LongDisplayValue priceTickSize;
    private final LongDisplayValue priceMinValue;
    private final LongDisplayValue priceMaxValue;
    /**
     * Display shift for quantities: target of mapQuantityFromBackend and the shift given to the
     * iceberg peak size and minimum quote quantity.
     */
    private final int quantityDecimalShift;
    private final LongDisplayValue quantityLotSize;
    private final LongDisplayValue quantityMinValue;
    private final LongDisplayValue quantityMaxValue;
    private final LongDisplayValue amountMaxValue;
    private final double deliveryUnits;
    private final String timeZone;
    /**
     * The shift the backend uses; the to-backend mappings apply it before taking the raw value,
     * and the from-backend mappings read incoming values at it.
     */
    private final int priceDecimalShiftForBackend;
    private final int quantityDecimalShiftForBackend;
    private final ProductType productType;
    private final ProductState productState;
    /**
     * When true, getBaseProductId returns this product's own id and the stored baseProductId is
     * ignored.
     */
    private final boolean isBaseProduct;
    private final boolean isLocationsEnabled;
    private final String baseProductId;
    private final String groupName;
    private final ProductExecutionRestriction executionRestriction;
    private final String masterProductId;
    private final String linkedProductId;
    /**
     * These three are built in the constructor from raw longs held by the builder, so they always
     * carry this product's own shifts.
     */
    private final LongDisplayValue icebergMinPeakSize;
    private final LongDisplayValue icebergDeltaRange;
    private final LongDisplayValue minQuoteQuantity;
    private final boolean icebergOrdersSupported;
    private final boolean liftOrderProduct;
    private final boolean linkedOrdersSupported;
    private final boolean onExchangePrearrangedTrades;
    private final boolean otcOnly;
    private final boolean otcSupported;
    private final boolean stopOrdersSuppored;
    private final boolean privateAndConfidential;
    private final boolean quoteOrderProduct;
    private final boolean blockOrderProduct;
    private final boolean aotEnabled;
    private final boolean intraProductSpread;
    /**
     * Boxed, so it may be null; hasRelevantProductSetupChanges compares it with Objects.equals.
     */
    private final Long riskSetId;
    private final Exchange exchange;

    /**
     * Copies the builder's fields at call time, so reassigning builder fields afterwards does not
     * affect this product; LongDisplayValue arguments are stored as the same references the
     * builder held. The iceberg and quote sizes are wrapped here with the final shifts, so builder
     * call order does not matter: withIcebergMinPeakSize(5) followed by
     * withQuantityDecimalShift(2) still yields raw value 5 at shift 2.
     */
    public Product(ProductBuilder builder) {
        this.setId(builder.id);
        this.exchange = builder.exchange;
        this.globalMarketId = builder.globalMarketId;
        this.displayName = builder.displayName;
        this.displayNameProperty = new ConstantStringProperty(this.displayName);
        this.revisionNumber = builder.revisionNumber;
        this.currencyCode = builder.currencyCode;
        this.quantityUnit = builder.quantityUnit;
        this.priceDecimalShift = builder.priceDecimalShift;
        this.priceTickSize = builder.priceTickSize;
        this.priceMinValue = builder.priceMinValue;
        this.priceMaxValue = builder.priceMaxValue;
        this.quantityDecimalShift = builder.quantityDecimalShift;
        this.quantityLotSize = builder.quantityLotSize;
        this.quantityMinValue = builder.quantityMinValue;
        this.quantityMaxValue = builder.quantityMaxValue;
        this.amountMaxValue = builder.amountMaxValue;
        this.deliveryUnits = builder.deliveryUnits;
        this.timeZone = builder.timeZone;
        this.priceDecimalShiftForBackend = builder.priceDecimalShiftForBackend;
        this.quantityDecimalShiftForBackend = builder.quantityDecimalShiftForBackend;
        this.productType = builder.productType;
        this.productState = builder.productState;
        this.isBaseProduct = builder.isBaseProduct;
        this.isLocationsEnabled = builder.isLocationsEnabled;
        this.baseProductId = builder.baseProductId;
        this.groupName = builder.groupName;
        this.executionRestriction = builder.executionRestriction;
        this.masterProductId = builder.masterProductId;
        this.linkedProductId = builder.linkedProductId;
        // The delta range is paired with the price shift, the peak size and minimum quote quantity
        // with the quantity shift.
        this.icebergMinPeakSize = new LongDisplayValue(builder.icebergMinPeakSize, this.quantityDecimalShift);
        this.icebergDeltaRange = new LongDisplayValue(builder.icebergDeltaRange, this.priceDecimalShift);
        this.minQuoteQuantity = new LongDisplayValue(builder.minQuoteQuantity, this.quantityDecimalShift);
        this.icebergOrdersSupported = builder.icebergOrdersSupported;
        this.liftOrderProduct = builder.liftOrderProduct;
        this.linkedOrdersSupported = builder.linkedOrdersSupported;
        this.onExchangePrearrangedTrades = builder.onExchangePrearrangedTrades;
        this.otcOnly = builder.otcOnly;
        this.otcSupported = builder.otcSupported;
        this.stopOrdersSuppored = builder.stopOrdersSupported;
        this.privateAndConfidential = builder.privateAndConfidential;
        this.quoteOrderProduct = builder.quoteOrderProduct;
        this.blockOrderProduct = builder.blockOrderProduct;
        this.aotEnabled = builder.aotEnabled;
        this.intraProductSpread = builder.intraProductSpread;
        this.riskSetId = builder.riskSetId;
    }

    public Exchange getExchange() {
        return exchange;
    }

    @Override
    public Class<Product> getEntityClass() {
        return Product.class;
    }

    /**
     * The name is the id, not the display name.
     */
    public String getName() {
        return this.getId();
    }

    public String getGlobalMarketId() {
        return this.globalMarketId;
    }

    /**
     * False whenever there is no id yet, and the short-circuit then also skips touching exchange.
     * With an id, a product whose exchange market id is M and global market id is G counts as
     * global; if both are M it does not. A null exchange throws here, and a null globalMarketId
     * makes equals return false, so the product counts as global.
     */
    public boolean isGlobalProduct() {
        return this.getId() != null && !this.exchange.getMarketId().equals(this.globalMarketId);
    }

    @Override
    public String toString() {
        return getDisplayName();
    }

    @Override
    public int compareTo(Product o) {
        return this.getId().compareTo(o.getId());
    }

    public boolean isLinkedOrderProduct() {
        return this.linkedOrdersSupported;
    }

    public boolean isStopOrderSupported() {
        return this.stopOrdersSuppored;
    }

    public boolean isOtcOnlyProduct() {
        return this.otcOnly;
    }

    public boolean isOtcTradingSupported() {
        return this.otcSupported;
    }

    public boolean isIcebergOrdersSupported() {
        return this.icebergOrdersSupported;
    }

    public boolean isQuoteOrderProduct() {
        return this.quoteOrderProduct;
    }

    public boolean isBlockOrderProduct() {
        return this.blockOrderProduct;
    }

    public boolean isAotEnabled() {
        return this.aotEnabled;
    }

    public boolean isLiftOrderProduct() {
        return this.liftOrderProduct;
    }

    /**
     * Intra-product spreads are recognised by this product flag.
     */
    public boolean isIntraProductSpread() {
        return this.intraProductSpread;
    }

    /**
     * Intra-product spreads by their flag, cross-product spreads by their product type.
     */
    public boolean isSpreadProduct() {
        // For example, a product with the intra flag false and type CROSS_PRODUCT_SPREAD is a
        // spread, one with the flag true is a spread whatever its type, and a null type with the
        // flag false is not.
        return isIntraProductSpread() || getProductType() == ProductType.CROSS_PRODUCT_SPREAD;
    }

    public boolean isPrivateAndConfidential() {
        return privateAndConfidential;
    }

    public boolean isOnExchangePrearrangedTrade() {
        return this.onExchangePrearrangedTrades;
    }

    @Override
    public String getDisplayName() {
        return displayName;
    }

    public StringProperty displayNameProperty() {
        return displayNameProperty;
    }

    @Override
    public long getRevisionNumber() {
        return revisionNumber;
    }

    public String getCurrencyCode() {
        return currencyCode;
    }

    public String getQuantityUnit() {
        return quantityUnit;
    }

    public int getPriceDecimalShift() {
        return priceDecimalShift;
    }

    public LongDisplayValue getPriceTickSize() {
        return priceTickSize;
    }

    public LongDisplayValue getPriceMinValue() {
        return priceMinValue;
    }

    public LongDisplayValue getPriceMaxValue() {
        return priceMaxValue;
    }

    public int getQuantityDecimalShift() {
        return quantityDecimalShift;
    }

    public LongDisplayValue getQuantityLotSize() {
        return quantityLotSize;
    }

    public LongDisplayValue getQuantityMinValue() {
        return quantityMinValue;
    }

    public LongDisplayValue getQuantityMaxValue() {
        return quantityMaxValue;
    }

    public LongDisplayValue getAmountMaxValue() {
        return amountMaxValue;
    }

    /**
     * Always an empty map here; Collections.emptyMap is immutable, so callers cannot add entries
     * to it.
     */
    public Map<String, Object> getProductConfig() {
        return Collections.emptyMap();
    }

    public double getDeliveryUnits() {
        return deliveryUnits;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getPriceDecimalShiftForBackend() {
        return priceDecimalShiftForBackend;
    }

    public int getQuantityDecimalShiftForBackend() {
        return quantityDecimalShiftForBackend;
    }

    public Long getRiskSetId() {
        return riskSetId;
    }

    /**
     * Applies the backend quantity shift and narrows the raw long to int; a null quantity maps to
     * null rather than throwing. The cast keeps only the low 32 bits, so a raw value of
     * 3,000,000,000 would come out as -1,294,967,296.
     */
    public Integer mapQuantityToBackend(LongDisplayValue quantity) {
        if (quantity == null) {
            return null;
        }
        return (int) quantity.applyShift(getQuantityDecimalShiftForBackend()).getValue();
    }

    /**
     * Same path as mapQuantityToBackend but with the backend price shift and no narrowing, so the
     * full long is returned.
     */
    public Long mapPriceToBackend(LongDisplayValue price) {
        if (price == null) {
            return null;
        }
        return price.applyShift(getPriceDecimalShiftForBackend()).getValue();
    }

    /**
     * Narrows with intValue before delegating, so the Integer overload does the shift work and
     * null stays null; values outside the int range wrap the same way as the cast in
     * mapQuantityToBackend.
     */
    public LongDisplayValue mapQuantityFromBackend(Long quantity) {
        Integer quantityInt = quantity == null ? null : quantity.intValue();
        return mapQuantityFromBackend(quantityInt);
    }

    /**
     * Reads the backend integer as a value at the backend quantity shift, then applies the display
     * quantity shift; this is the reverse direction of mapQuantityToBackend.
     */
    public LongDisplayValue mapQuantityFromBackend(Integer quantity) {
        if (quantity == null) {
            return null;
        }
        return new LongDisplayValue(quantity, getQuantityDecimalShiftForBackend()).applyShift(getQuantityDecimalShift());
    }

    /**
     * The price counterpart of the quantity path, kept in long throughout: the incoming value is
     * read at the backend price shift and then given the display price shift.
     */
    public LongDisplayValue mapPriceFromBackend(Long price) {
        if (price == null) {
            return null;
        }
        return new LongDisplayValue(price, getPriceDecimalShiftForBackend()).applyShift(getPriceDecimalShift());
    }

    public ProductType getProductType() {
        return productType;
    }

    public ProductState getProductState() {
        return productState;
    }

    /**
     * Returns true at the first differing setup field; other must not be null. Id, exchange,
     * global market id, revision number, product state, currency code, quantity unit and the
     * master and linked product ids are not compared, so snapshots differing only in revision or
     * state give false. Fields read with plain equals throw if this product's value is null, while
     * Objects.equals treats two nulls as equal. Base product ids go through getBaseProductId, so
     * for base products the ids themselves are compared.
     */
    public boolean hasRelevantProductSetupChanges(Product other) {
        return !Objects.equals(this.getDisplayName(), other.getDisplayName())
                || !this.getPriceMinValue().equals(other.getPriceMinValue())
                || !this.getPriceMaxValue().equals(other.getPriceMaxValue())
                || !this.getPriceTickSize().equals(other.getPriceTickSize())
                || !this.getQuantityMinValue().equals(other.getQuantityMinValue())
                || !this.getQuantityMaxValue().equals(other.getQuantityMaxValue())
                || !this.getAmountMaxValue().equals(other.getAmountMaxValue())
                || !this.getQuantityLotSize().equals(other.getQuantityLotSize())
                || this.getPriceDecimalShift() != other.getPriceDecimalShift()
                || this.getQuantityDecimalShift() != other.getQuantityDecimalShift()
                || !Objects.equals(this.getQuantityLotSize(), other.getQuantityLotSize())
                || this.getPriceDecimalShiftForBackend() != other.getPriceDecimalShiftForBackend()
                || this.getQuantityDecimalShiftForBackend() != other.getQuantityDecimalShiftForBackend()
                || this.getProductType() != other.getProductType()
                || this.isBaseProduct != other.isBaseProduct
                || this.isLocationsEnabled != other.isLocationsEnabled
                || !Objects.equals(this.getBaseProductId(), other.getBaseProductId())
                || !Objects.equals(this.getGroupName(), other.getGroupName())
                || this.getExecutionRestriction() != other.getExecutionRestriction()
                || this.getDeliveryUnits() != other.getDeliveryUnits()
                || !Objects.equals(this.getTimeZone(), other.getTimeZone())
                || !this.getIcebergMinPeakSize().equals(other.getIcebergMinPeakSize())
                || !this.getIcebergPriceDeltaRange().equals(other.getIcebergPriceDeltaRange())
                || !this.getMinQuoteQty().equals(other.getMinQuoteQty())
                || this.icebergOrdersSupported != other.icebergOrdersSupported
                || this.liftOrderProduct != other.liftOrderProduct
                || this.linkedOrdersSupported != other.linkedOrdersSupported
                || this.onExchangePrearrangedTrades != other.onExchangePrearrangedTrades
                || this.otcOnly != other.otcOnly
                || this.otcSupported != other.otcSupported
                || this.stopOrdersSuppored != other.stopOrdersSuppored
                || this.privateAndConfidential != other.privateAndConfidential
                || this.quoteOrderProduct != other.quoteOrderProduct
                || this.blockOrderProduct != other.blockOrderProduct
                || this.aotEnabled != other.aotEnabled
                || this.intraProductSpread != other.intraProductSpread
                || !Objects.equals(this.getRiskSetId(), other.getRiskSetId());
    }

    /**
     * All five conditions must hold and && stops at the first false one, so the null test guards
     * the compareTo calls. Both bounds are inclusive. The price may not carry more decimals than
     * the product's price shift, and at that shift its raw value must be a multiple of the tick
     * size's raw value: with a tick of 5, raw 1235 passes and 1237 fails with remainder 2. A tick
     * value of 0 makes the modulo throw ArithmeticException.
     */
    public boolean isPriceValid(LongDisplayValue price) {
        LongDisplayValue minPrice = this.getPriceMinValue();
        LongDisplayValue maxPrice = this.getPriceMaxValue();
        return price != null
                && price.compareTo(minPrice) >= 0
                && price.compareTo(maxPrice) <= 0
                && price.getShift() <= this.getPriceDecimalShift()
                && price.applyShift(this.getPriceDecimalShift()).getValue() % this.getPriceTickSize().getValue() == 0L;
    }

    public LongDisplayValue getMinQuoteQty() {
        return this.minQuoteQuantity;
    }

    public LongDisplayValue getIcebergMinPeakSize() {
        return this.icebergMinPeakSize;
    }

    public LongDisplayValue getIcebergPriceDeltaRange() {
        return this.icebergDeltaRange;
    }

    public boolean isBaseProduct() {
        return this.isBaseProduct;
    }

    public boolean isLocationsEnabled() {
        return this.isLocationsEnabled;
    }

    /**
     * A base product reports its own id, ignoring any baseProductId given to the builder; other
     * products return the stored value, which may be null.
     */
    public String getBaseProductId() {
        if (this.isBaseProduct()) {
            return this.getId();
        } else {
            return this.baseProductId;
        }
    }

    public String getGroupName() {
        return groupName;
    }

    public String getMasterProductId() {
        return masterProductId;
    }

    public String getLinkedProductId() {
        return linkedProductId;
    }

    public ProductExecutionRestriction getExecutionRestriction() {
        return executionRestriction;
    }

    /**
     * Always false for this class.
     */
    public boolean supportsOpenCloseIndicator() {
        return false;
    }

    /**
     * Mutable collector of constructor arguments; each with-method sets one field and returns this
     * for chaining. Fields left unset keep Java defaults (null, 0, 0.0, false), except the iceberg
     * peak size, iceberg delta range and minimum quote quantity, which start at 1.
     */
    public static class ProductBuilder {
        private String id;
        private Exchange exchange;
        private String displayName;
        private long revisionNumber;
        private String currencyCode;
        private String quantityUnit;
        private int priceDecimalShift;
        private LongDisplayValue priceTickSize;
        private LongDisplayValue priceMinValue;
        private LongDisplayValue priceMaxValue;
        private int quantityDecimalShift;
        private LongDisplayValue quantityLotSize;
        private LongDisplayValue quantityMinValue;
        private LongDisplayValue quantityMaxValue;
        private LongDisplayValue amountMaxValue;
        private double deliveryUnits;
        private String timeZone;
        private String globalMarketId;
        private int priceDecimalShiftForBackend;
        private int quantityDecimalShiftForBackend;
        private ProductType productType;
        private ProductState productState;
        private boolean isBaseProduct;
        private boolean isLocationsEnabled;
        private String baseProductId;
        private String groupName;
        private ProductExecutionRestriction executionRestriction;
        private String masterProductId;
        private String linkedProductId;
        /**
         * Kept as raw longs without a shift; the constructor pairs each with the product's
         * quantity or price shift.
         */
        private long icebergMinPeakSize = 1L;
        private long icebergDeltaRange = 1L;
        private long minQuoteQuantity = 1L;
        private boolean icebergOrdersSupported = false;
        private boolean liftOrderProduct = false;
        private boolean linkedOrdersSupported = false;
        private boolean onExchangePrearrangedTrades = false;
        private boolean otcOnly = false;
        private boolean otcSupported = false;
        private boolean stopOrdersSupported = false;
        private boolean privateAndConfidential = false;
        private boolean quoteOrderProduct = false;
        private boolean blockOrderProduct = false;
        private boolean aotEnabled = false;
        private boolean intraProductSpread = false;
        private Long riskSetId;

        public ProductBuilder() {
        }

        public ProductBuilder withDisplayName(String displayName) {
            this.displayName = displayName;
            return this;
        }

        public ProductBuilder withRevisionNumber(long revisionNumber) {
            this.revisionNumber = revisionNumber;
            return this;
        }

        public ProductBuilder withCurrencyCode(String currencyCode) {
            this.currencyCode = currencyCode;
            return this;
        }

        public ProductBuilder withQuantityUnit(String quantityUnit) {
            this.quantityUnit = quantityUnit;
            return this;
        }

        public ProductBuilder withPriceDecimalShift(int priceDecimalShift) {
            this.priceDecimalShift = priceDecimalShift;
            return this;
        }

        public ProductBuilder withPriceTickSize(LongDisplayValue priceTickSize) {
            this.priceTickSize = priceTickSize;
            return this;
        }

        public ProductBuilder withPriceMinValue(LongDisplayValue priceMinValue) {
            this.priceMinValue = priceMinValue;
            return this;
        }

        public ProductBuilder withPriceMaxValue(LongDisplayValue priceMaxValue) {
            this.priceMaxValue = priceMaxValue;
            return this;
        }

        public ProductBuilder withQuantityDecimalShift(int quantityDecimalShift) {
            this.quantityDecimalShift = quantityDecimalShift;
            return this;
        }

        public ProductBuilder withQuantityMinValue(LongDisplayValue quantitySmallestTradableUnit) {
            this.quantityMinValue = quantitySmallestTradableUnit;
            return this;
        }

        public ProductBuilder withQuantityLotSize(LongDisplayValue quantityLotSize) {
            this.quantityLotSize = quantityLotSize;
            return this;
        }

        public ProductBuilder withQuantityMaxValue(LongDisplayValue quantityMaxValue) {
            this.quantityMaxValue = quantityMaxValue;
            return this;
        }

        public ProductBuilder withAmountMaxValue(LongDisplayValue amountMaxValue) {
            this.amountMaxValue = amountMaxValue;
            return this;
        }

        /**
         * Passed to setId in the constructor; leaving it null makes isGlobalProduct return false
         * and compareTo throw.
         */
        public ProductBuilder withId(String id) {
            this.id = id;
            return this;
        }

        public ProductBuilder withExchange(Exchange exchange) {
            this.exchange = exchange;
            return this;
        }

        public ProductBuilder withPriceDecimalShiftForBackend(int priceDecimalShiftForBackend) {
            this.priceDecimalShiftForBackend = priceDecimalShiftForBackend;
            return this;
        }

        public ProductBuilder withQuantityDecimalShiftForBackend(int quantityDecimalShiftForBackend) {
            this.quantityDecimalShiftForBackend = quantityDecimalShiftForBackend;
            return this;
        }

        public ProductBuilder withProductState(ProductState productState) {
            this.productState = productState;
            return this;
        }

        public ProductBuilder withProductType(ProductType productType) {
            this.productType = productType;
            return this;
        }

        public ProductBuilder withDeliveryUnits(double deliveryUnits) {
            this.deliveryUnits = deliveryUnits;
            return this;
        }

        public ProductBuilder withTimezone(String timezone) {
            this.timeZone = timezone;
            return this;
        }

        public ProductBuilder withGlobalMarketId(String globalMarketId) {
            this.globalMarketId = globalMarketId;
            return this;
        }

        public ProductBuilder withIsBaseProduct(boolean isBaseProduct) {
            this.isBaseProduct = isBaseProduct;
            return this;
        }

        public ProductBuilder withIsLocationsEnabled(boolean isLocationsEnabled) {
            this.isLocationsEnabled = isLocationsEnabled;
            return this;
        }

        public ProductBuilder withBaseProductId(String baseProductId) {
            this.baseProductId = baseProductId;
            return this;
        }

        public ProductBuilder withGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public ProductBuilder withExecutionRestriction(ProductExecutionRestriction executionRestriction) {
            this.executionRestriction = executionRestriction;
            return this;
        }

        public ProductBuilder withMasterProductId(String masterProductId) {
            this.masterProductId = masterProductId;
            return this;
        }

        public ProductBuilder withLinkedProductId(String linkedProductId) {
            this.linkedProductId = linkedProductId;
            return this;
        }

        /**
         * Raw value only; its shift comes from the quantity decimal shift set on the builder at
         * build time, whatever the call order.
         */
        public ProductBuilder withIcebergMinPeakSize(long icebergMinPeakSize) {
            this.icebergMinPeakSize = icebergMinPeakSize;
            return this;
        }

        /**
         * Unlike the peak size and minimum quote quantity, this one takes the price shift at build
         * time.
         */
        public ProductBuilder withIcebergDeltaRange(long icebergDeltaRange) {
            this.icebergDeltaRange = icebergDeltaRange;
            return this;
        }

        public ProductBuilder withMinQuoteQuantity(long minQuoteQuantity) {
            this.minQuoteQuantity = minQuoteQuantity;
            return this;
        }

        public ProductBuilder withIcebergOrdersSupported(boolean icebergOrdersSupported) {
            this.icebergOrdersSupported = icebergOrdersSupported;
            return this;
        }

        public ProductBuilder withLiftOrderProduct(boolean liftOrderProduct) {
            this.liftOrderProduct = liftOrderProduct;
            return this;
        }

        public ProductBuilder withLinkedOrdersSupported(boolean linkedOrdersSupported) {
            this.linkedOrdersSupported = linkedOrdersSupported;
            return this;
        }

        public ProductBuilder withOnExchangePrearrangedTrades(boolean onExchangePrearrangedTrades) {
            this.onExchangePrearrangedTrades = onExchangePrearrangedTrades;
            return this;
        }

        public ProductBuilder withOtcOnly(boolean otcOnly) {
            this.otcOnly = otcOnly;
            return this;
        }

        public ProductBuilder withOtcSupported(boolean otcSupported) {
            this.otcSupported = otcSupported;
            return this;
        }

        public ProductBuilder withStopOrdersSupported(boolean stopOrdersSupported) {
            this.stopOrdersSupported = stopOrdersSupported;
            return this;
        }

        public ProductBuilder withPrivateAndConfidential(boolean privateAndConfidential) {
            this.privateAndConfidential = privateAndConfidential;
            return this;
        }

        public ProductBuilder withQuoteOrderProduct(boolean quoteOrderProduct) {
            this.quoteOrderProduct = quoteOrderProduct;
            return this;
        }

        public ProductBuilder withBlockOrderProduct(boolean blockOrderProduct) {
            this.blockOrderProduct = blockOrderProduct;
            return this;
        }

        public ProductBuilder withAotEnabled(boolean aotEnabled) {
            this.aotEnabled = aotEnabled;
            return this;
        }

        public ProductBuilder withIntraProductSpread(boolean intraProductSpread) {
            this.intraProductSpread = intraProductSpread;
            return this;
        }

        public ProductBuilder withRiskSetId(Long riskSetId) {
            this.riskSetId = riskSetId;
            return this;
        }

        /**
         * Each call creates a new Product from the builder's current state, so one builder can
         * produce several products, for example by changing only the revision number between
         * builds.
         */
        public Product build() {
            return new Product(this);
        }
    }
}
