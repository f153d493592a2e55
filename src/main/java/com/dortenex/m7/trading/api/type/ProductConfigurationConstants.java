/*
 * Lists the product settings that can be configured. Each has a string key, a flag saying whether
 * it propagates by default, a default value kept as text, an optional product type and the Java
 * class its value is read as. The overloaded constructors accept boolean, int, long or String
 * defaults, and each one hands off to the five-argument constructor, which stores the string form
 * and the matching wrapper class. Callers find a constant by its key with valueOfByKey, or gather
 * the propagating ones with defaultPropagateValues.
 */
package com.dortenex.m7.trading.api.type;

import java.util.Arrays;
import java.util.Collection;
import java.util.stream.Collectors;

/**
 * ProductConfigurationConstants constants for setting up products configuration
 */
public enum ProductConfigurationConstants {

  /**
   * A boolean default with no product type goes through the three-argument boolean constructor, so
   * ISIN stores "false", a null product type and Boolean.class.
   */
  ISIN("isin", true, false),
  /**
   * A null default matches the String-typed constructor, so this entry has no default text and no
   * product type, and its value class is String.
   */
  ISIN_VALUE("isinValue", true, null, String.class),
  /**
   * The boolean-plus-type constructor records "true", Boolean.class and COMMODITY as this entry's
   * product type.
   */
  BLOCK_ORDER("blockOrderProduct", true, true, ProductType.COMMODITY),
  /**
   * An int default with a product type uses the numeric constructor, so 30 becomes the text "30"
   * with Integer.class. The false second argument keeps this entry out of defaultPropagateValues.
   */
  BLOCK_MAXIMUM_DELIVERY_UNITS("blockMaximumDeliveryUnits", false, 30, ProductType.USER_DEFINED_DELIVERY),
  DST_BLOCK_TRADING("dstBlockProduct", true, false, ProductType.ENERGY),
  CROSS_BORDER("crossBorderProduct", true, false),
  ICEBERG_ORDER("icebergOrderProduct", true, false),
  /**
   * This entry and the next carry Integer.class but a null default text.
   */
  ICEBERG_MIN_PEAK_SIZE("icebergMinPeakSize", true, null, Integer.class),
  ICEBERG_PRICE_DELTA_RANGE("icebergPriceDeltaRange", true, null, Integer.class),
  STOP_ORDER("stopOrderProduct", true, false),
  INDICATIVE_ORDER("indicativeOrderProduct", true, false),
  LINKED_ORDER("linkedOrderProduct", true, false),
  QUOTE_ORDER("quoteOrderProduct", true, false),
  QUOTE_MIN_QUANTITY("quoteMinQuantity", true, null, Integer.class),
  OTC_ALLOWED("otcAllowed", true, true),
  OTC_ONLY("otcOnly", true, false),
  ON_EXCHANGE_PREARRANGED_TRADE("onExchangePrearrangedTrade", true, false),
  PRIVATE_AND_CONFIDENTIAL("privateAndConfidential", true, false),
  COMMODITY_LIMIT("commodityLimitEnabled", false, false),
  INTRA_PRODUCT_SPREADS("intraProductSpreads", true, false),
  /**
   * With no product type, the int 2 goes through the three-argument int constructor and is stored
   * as "2" with Integer.class.
   */
  INTRA_PRODUCT_SPREADS_CONTRACT_COUNT("intraProductSpreadsContractCount", true, 2),
  IS_WITHIN_DELIVERY("productIsWithinDelivery", false, false, ProductType.COMMODITY),
  LEAD_TIME("leadTime", false, 4, ProductType.COMMODITY),
  AUTO_ORDER_MATCHER("autoOrderMatcher", true, true),
  LIFT_ORDER_MATCHER("liftOrderMatcher", true, false),
  CLEARING_HOUSES("clgHouses", true, false),
  PRODUCT_COMMODITY_ID("productCommodityId", false, null, String.class),
  CROSS_PRODUCT_MATCHING("crossProductMatchingEnabled", true, false),
  TRADE_DECOMPOSITION("tradeDecomposition", true, false),
  AUTO_ORDER_TRANSFER("aotEnabled", true, false, ProductType.COMMODITY);

  /**
   * valueOfByKey compares this key exactly. Keys are not checked for uniqueness, so if two
   * constants shared a key, the first one declared would win.
   */
  private final String key;
  private final boolean defaultPropagate;
  /**
   * The default is kept as text whatever its type, or null when none is given. clazz tells how to
   * interpret it.
   */
  private final String defaultValue;
  /**
   * This is null for entries that name no product type.
   */
  private final ProductType productType;
  /**
   * The raw Class is Boolean, Integer, Long or String, depending on which constructor built the
   * constant.
   */
  private final Class clazz;


  /**
   * Every other constructor delegates here.
   */
  ProductConfigurationConstants(final String key, final boolean defaultPropagate, final String defaultValue, final ProductType productType, final Class clazz) {
    this.key = key;
    this.defaultPropagate = defaultPropagate;
    this.defaultValue = defaultValue;
    this.productType = productType;
    this.clazz = clazz;
  }

  ProductConfigurationConstants(final String key, final boolean defaultPropagate, final String defaultValue, final Class clazz) {
    this(key, defaultPropagate, defaultValue, null, clazz);
  }

  // if some product specific feature constant has numeral default value
  ProductConfigurationConstants(final String key, final boolean defaultPropagate, final int defaultValue, ProductType productType) {
    // LEAD_TIME's 4, for example, is stored as "4" with Integer.class and COMMODITY.
    this(key, defaultPropagate, Integer.toString(defaultValue), productType, Integer.class);
  }

  // default propagate value is always boolean
  ProductConfigurationConstants(final String key, final boolean defaultPropagate, final int defaultValue) {
    this(key, defaultPropagate, Integer.toString(defaultValue), null, Integer.class);
  }

  /**
   * The long default is stored as its decimal text with Long.class and no product type.
   */
  ProductConfigurationConstants(final String key, final boolean defaultPropagate, final long defaultValue) {
    this(key, defaultPropagate, Long.toString(defaultValue), null, Long.class);
  }

  /**
   * Boolean.toString turns the default into "true" or "false".
   */
  ProductConfigurationConstants(final String key, final boolean defaultPropagate, final boolean defaultValue, ProductType productType) {
    this(key, defaultPropagate, Boolean.toString(defaultValue), productType, Boolean.class);
  }


  ProductConfigurationConstants(final String key, final boolean defaultPropagate, final boolean defaultValue) {
    this(key, defaultPropagate, Boolean.toString(defaultValue), null, Boolean.class);
  }

  public String getKey() {
    return key;
  }

  public boolean isDefaultPropagate() {
    return defaultPropagate;
  }

  public String getDefaultValue() {
    return defaultValue;
  }

  public ProductType getProductType() {
    return productType;
  }

  public Class getClazz() {
    return clazz;
  }

  /**
   * Each call scans all constants in declaration order and returns the first whose key equals the
   * argument. It returns null when nothing matches, and also for a null key, because equals is
   * called on the constant's own non-null key.
   */
  public static ProductConfigurationConstants valueOfByKey(String key) {
    final Collection<ProductConfigurationConstants> allValues = Arrays.asList(ProductConfigurationConstants.values());
    return allValues.stream().filter(constant -> constant.getKey().equals(key)).findFirst().orElse(null);
  }

  /**
   * Each call builds a new list, in declaration order, of the constants whose defaultPropagate is
   * true. ISIN is included, for example, while BLOCK_MAXIMUM_DELIVERY_UNITS and LEAD_TIME are not.
   */
  public static Collection<ProductConfigurationConstants> defaultPropagateValues() {
    final Collection<ProductConfigurationConstants> allValues = Arrays.asList(ProductConfigurationConstants.values());
    return allValues.stream().filter(ProductConfigurationConstants::isDefaultPropagate).collect(Collectors.toList());
  }

}
