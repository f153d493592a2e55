/*
 * Builds the multi-line tooltip text for an implied order. The first line is a localized header
 * naming the combination the order was implied from, with the name looked up by the combination's
 * id through the injected rules service. After it comes one line per source item, giving contract
 * name, direction, quantity@price.
 */
package com.dortenex.comxerv.comtrader.jfx.components.impliedprice;

import com.dortenex.comxerv.comtrader.entities.orderbook.ImpliedOrder;
import com.dortenex.comxerv.comtrader.service.impliedprice.ImpliedPriceRulesService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.stream.Collectors;

@Singleton
public class ImpliedOrderDescriptionGenerator {
    private final ImpliedPriceRulesService impliedPriceRulesService;

    @Inject
    public ImpliedOrderDescriptionGenerator(ImpliedPriceRulesService impliedPriceRulesService) {
        this.impliedPriceRulesService = impliedPriceRulesService;
    }

    public String generateImpliedOrderDescription(ImpliedOrder impliedOrder) {
        String combinationName = impliedPriceRulesService.getImpliedPriceRuleEntryName(impliedOrder.getCombination().getId());
        String description = Util.getLabel("extendedOrderbookEntryTooltip_impliedFromCombination", combinationName) + "\n";

        // Lines are joined with newlines, with none after the last one, so an order with no source
        // details yields only the header and its trailing newline.
        description += impliedOrder.getSourceDetails().stream()
                .map(this::getDetailLine)
                .collect(Collectors.joining("\n"));

        return description;
    }

    private String getDetailLine(ImpliedOrder.ImpliedOrderSourceItem item) {
        return item.getContract().getName() + " " + item.getDirection().getDisplayName() + " "
                + item.getQuantity().toString() + "@" + item.getPrice().toString();
    }
}
