/*
 * Converts PrearrangeType values to and from XML text for JAXB, returning null rather than failing
 * on null input.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

public class Adapter44 extends XmlAdapter<String, PrearrangeType> {
  @Override
  public String marshal(PrearrangeType value) {
    if (value == null) {
      return null;
    }
    return value.toString();
  }

  @Override
  public PrearrangeType unmarshal(String value) {
    try {
      // Any exception from valueOf, such as a null or unrecognized name, is caught and turned into
      // null.
      return PrearrangeType.valueOf(value);
    }
    catch (Exception ex) {
      return null;
    }
  }
}
