/*
 * Lists the two allowed riskSetModType XML values; value and fromValue convert by constant name,
 * so unknown text throws IllegalArgumentException.
 */
package com.dortenex.m7.trading.api.v6;

import javax.xml.bind.annotation.XmlEnum;
import javax.xml.bind.annotation.XmlType;

@XmlType(name = "riskSetModType")
@XmlEnum
public enum RiskSetModType {

	ACTI,
	ADEL;

	public String value() {
		return name();
	}

	public static RiskSetModType fromValue(String v) {
		return valueOf(v);
	}

}
