/*
 * Enumerates product types, each with a three-letter code and a visibility flag. A static map from
 * code to constant is filled once when the enum loads and backs getType. Loading fails with
 * IllegalStateException if two constants share a code.
 */
package com.dortenex.m7.trading.api.type;

import java.io.Serializable;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

/**
 * ProductType enum represents all product types
 */
public enum ProductType implements Serializable {

  /**Commodity Product*/
  COMMODITY("COM", true), //NOSONAR

  /**Cross Product*/
  CROSS("CRO", true),

  /**Energy Product*/
  ENERGY("ENG", true),

  /**Futures Product*/
  FUTURES("FUT", true),

  /**UserDeliveryDefined Product*/
  USER_DEFINED_DELIVERY("UDD", true); //NOSONAR

  private final String value;
  private final boolean visible;

  /**
   * Returns a fresh array of the visible types in declaration order. Every constant is currently
   * visible, so its contents match values().
   */
  public static ProductType[] visibleValues() {
    return Arrays.asList(ProductType.values()).stream().filter(ProductType::isVisible).toArray(ProductType[]::new);
  }

  ProductType(final String value, boolean visible) {
    this.value = value;
    this.visible = visible;
  }

  public boolean isVisible() {
    return visible;
  }

  public String getValue() {
    return value;
  }

  /**
   * USER_DEFINED_DELIVERY, for example, gives "product_user_defined_delivery".
   */
  public String getI18nKey() {
    return "product_" + this.name().toLowerCase();
  }

  public static ProductType getDefault() {
    return ENERGY; // ENERGY is the default value
  }

  private static final Map<String, ProductType> MAP = new HashMap<>();
  static {
    for (ProductType x : ProductType.values()) {
      final ProductType prev = MAP.put(x.getValue(), x);
      if (prev != null) {
        throw new IllegalStateException("Duplicate key for ProductType: " + x.getValue());
      }
    }
  }

  /**
   * Looks up by code, not by enum name: getType("ENG") gives ENERGY, while getType("ENERGY") or a
   * null argument throws IllegalArgumentException.
   */
  public static ProductType getType(String type) {
    final ProductType productType = MAP.get(type);
    if (productType == null) {
      throw new IllegalArgumentException("No ProductType \"" + type + "\"");
    }
    return productType;
  }

}
