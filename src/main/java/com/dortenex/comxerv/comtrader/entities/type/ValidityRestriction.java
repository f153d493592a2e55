/*
 * Order validity restrictions, each with a three-letter short name that is also its display name,
 * plus a comparator that sorts them by that name.
 */
package com.dortenex.comxerv.comtrader.entities.type;

import com.dortenex.comxerv.comtrader.core.util.DisplayName;

import java.util.Comparator;

public enum ValidityRestriction implements DisplayName {
	GOOD_FOR_SESSION("GFS"), GOOD_TILL_DATE("GTD"), NONE("NON");

	private String shortName;

	private ValidityRestriction(final String shortName) {
		this.shortName = shortName;
	}

	public String getShortName() {
		return shortName;
	}

	@Override
	public String getDisplayName() {
		return shortName;
	}

	/**
	 * Compare two ValidityRestrictions using their display name
	 */
	public static class ValidityRestrictionComparator implements Comparator<ValidityRestriction> {
		@Override
		public int compare(final ValidityRestriction o1, final ValidityRestriction o2) {
			// Sorts alphabetically by code: GFS, GTD, NON. Here that happens to match the
			// declaration order, but it would stop doing so if a constant with an earlier code
			// were added later.
			return o1.getDisplayName().compareTo(o2.getDisplayName());
		}
	}

	public static ValidityRestrictionComparator getValidityRestrictionComparator() {
		return new ValidityRestrictionComparator();
	}
}
