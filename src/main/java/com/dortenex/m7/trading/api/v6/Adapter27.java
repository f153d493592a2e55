/*
 * Maps ValidityRestrictionType to text with toString and back with valueOf; null marshals to null.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.adapters.XmlAdapter;

@SuppressWarnings("all")
public class Adapter27
    extends XmlAdapter<String, ValidityRestrictionType>
{


    public String marshal(ValidityRestrictionType value) {
        if (value == null) {
            return null;
        }
        return value.toString();
    }

    public ValidityRestrictionType unmarshal(String value) {
        // If valueOf throws, the exception is swallowed and the property becomes null.
        try {
            return ValidityRestrictionType.valueOf(value);
        } catch (Exception e) {
            return null;
        }
    }

}
