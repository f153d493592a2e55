package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

/**
 * Pairs a long name with a short code. getDisplayName returns the long name, so ERROR shows as
 * "ERROR" while its short code is "ERR".
 */
public enum OrderStatus implements DisplayName{
	/*
	 * System-wide order states
	 */
	ACTIVE("ACTIVE", "ACTI"), HIBERNATE("HIBERNATE", "HIBE"), INACTIVE("INACTIVE", "IACT"), UNKNOWN("UNKNOWN", "UKNW"), ERROR("ERROR", "ERR"),

	/*
	 * amqp order states
	 */
	MODI("MODIFIED", "MODI"), SENT("SENT", "SENT"); // signalizes that order request has been sent to backend,
	// but no confirmation was received so far

	private final String name;
	private final String shortName;

	/**
	 * The name argument is kept apart from the enum constant, so MODI reports "MODIFIED" from
	 * getName and getDisplayName while name() still gives "MODI".
	 */
	OrderStatus(String name, String shortName) {
		this.name = name;
		this.shortName = shortName;
	}

	public String getShortName() {
		return shortName;
	}

	public String getName() {
		return name;
	}

	@Override
	public String getDisplayName() {
		return name;
	}
}
