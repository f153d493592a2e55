/*
 * Supplies tooltips for full-trade table cells, describing either the buy or the sell order of the
 * row depending on the configured direction, which defaults to BUY.
 */
package com.dortenex.comxerv.comtrader.jfx.components.table.trade;

import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.jfx.components.table.GenericCellCustomizer;

import java.util.Optional;

public class OrderInfoCellCustomizer extends GenericCellCustomizer<FullTrade, Long> {

    private Direction direction;
    
    public OrderInfoCellCustomizer() {
        direction = Direction.BUY;
    }

    @Override
    protected String getTooltipText(Long cellItem, FullTrade rowValue, String defaultTooltipText) {
        // If the chosen order is null, the Optional becomes empty and the cell gets a null
        // tooltip.
        return Optional.of(rowValue)
                .map(trade -> direction.isBuy() ? trade.getBuyOrder() : trade.getSellOrder())
                .map(this::getTooltipText)
                .orElse(null);
    }

    /**
     * Builds a 'Text: …' line and a 'DA: …' line, each ending in a newline, then a 'BG: ' entry
     * with the group name only when a balancing group is set.
     */
    private String getTooltipText(final Trade.OrderInfo orderInfo) {
        StringBuilder toolTipText = new StringBuilder();
        toolTipText.append("Text: ").append(orderInfo.getText()).append("\n");
        toolTipText.append("DA: ").append(orderInfo.getDeliveryArea()).append("\n");
        if (orderInfo.getBalancingGroup() != null) {
            toolTipText.append("BG: ").append(orderInfo.getBalancingGroup().getName());
        }

        return toolTipText.toString();
    }

    public Direction getDirection() {
        return direction;
    }

    public void setDirection(Direction direction) {
        this.direction = direction;
    }
}
