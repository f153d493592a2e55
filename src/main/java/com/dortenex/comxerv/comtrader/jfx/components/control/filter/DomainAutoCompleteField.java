/*
 * Text field whose auto-complete suggestions come from a filter domain, matched by
 * case-insensitive prefix.
 */
package com.dortenex.comxerv.comtrader.jfx.components.control.filter;

import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.ui.jfx.util.control.AutoCompleteTextField;

import java.util.Locale;
import java.util.stream.Stream;

public class DomainAutoCompleteField extends AutoCompleteTextField<String> {

    private final FilterDomain<String> filterDomain;

    public DomainAutoCompleteField(FilterDomain<String> filterDomain) {
        super(Util.getLabel("commons_NoItemsAvailable"));
        this.filterDomain = filterDomain;
    }

    /**
     * Each call pulls a fresh stream from the domain and lowercases both sides with Locale.ROOT.
     * For example, typing "ab" matches "Abc" and "abd", and empty text matches every value.
     * Results are sorted ignoring case.
     */
    @Override
    protected Stream<String> getSuggestions() {
        if (filterDomain != null) {
            return filterDomain
                    .getAllValues()
                    .filter(item -> item.toLowerCase(Locale.ROOT).startsWith(getText().toLowerCase(Locale.ROOT)))
                    .sorted(String.CASE_INSENSITIVE_ORDER);
        } else {
            // With no domain there is nothing to suggest.
            return Stream.empty();
        }
    }
}
