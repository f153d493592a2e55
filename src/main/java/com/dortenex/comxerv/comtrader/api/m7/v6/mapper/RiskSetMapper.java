/*
 * Converts an exchange risk set report entry into a RiskSet by copying id, name and revision,
 * mapping the status through mapState, and wrapping each of twelve cash limit parameters in a
 * LongDisplayValue. Eight limits come from the A-parameter block, covering positive and negative,
 * buy and sell, order and trade. Four come from the alpha block, covering buy and sell, order and
 * trade.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.RiskSet;
import com.dortenex.comxerv.comtrader.entities.type.RiskSetState;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.ReportRiskSetListEntryType;
import com.dortenex.m7.trading.api.v6.RiskSetModType;

import java.math.BigDecimal;

public class RiskSetMapper extends AbstractMapper<ReportRiskSetListEntryType, RiskSet> {

    public RiskSetMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, ReportRiskSetListEntryType.class, RiskSet.class);
    }

    /**
     * A null status maps to a null state; ACTI and ADEL map by name, and any other value throws
     * IllegalArgumentException.
     */
    private RiskSetState mapState(RiskSetModType riskSetModType) {
        if (riskSetModType == null) {
            return null;
        }

        switch (riskSetModType) {
            case ACTI:
                return RiskSetState.ACTI;
            case ADEL:
                return RiskSetState.ADEL;
            default:
                throw new IllegalArgumentException("Unknown risk set state: " + riskSetModType);
        }
    }

    @Override
    public RiskSet translate(ReportRiskSetListEntryType from, MapperHandler mapperHandler, Object hint) {
        RiskSet riskSet = new RiskSet();
        riskSet.setId(from.getRiskSetId());
        riskSet.setName(from.getRiskSetName());
        riskSet.setRevisionNumber(from.getRevisionNo());
        riskSet.setState(mapState(from.getStatus()));
        // Each limit goes through BigDecimal.valueOf and is wrapped with no decimal shift
        // argument, unlike the product limits. A null A-parameter or alpha block makes its getter
        // chain throw NullPointerException, because neither block is checked before use.
        riskSet.setPosBuyOrder(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAParameters().getPosBuyOrdr())));
        riskSet.setPosSellOrder(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAParameters().getPosSellOrdr())));
        riskSet.setPosBuyTrade(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAParameters().getPosBuyTrade())));
        riskSet.setPosSellTrade(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAParameters().getPosSellTrade())));
        riskSet.setNegBuyOrder(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAParameters().getNegBuyOrdr())));
        riskSet.setNegSellOrder(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAParameters().getNegSellOrdr())));
        riskSet.setNegBuyTrade(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAParameters().getNegBuyTrade())));
        riskSet.setNegSellTrade(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAParameters().getNegSellTrade())));
        // The alpha block has no positive/negative split, so its four values fill the four alpha
        // fields directly.
        riskSet.setAlphaBuyOrder(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAlphaParameters().getBuyOrdr())));
        riskSet.setAlphaSellOrder(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAlphaParameters().getSellOrdr())));
        riskSet.setAlphaBuyTrade(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAlphaParameters().getBuyTrade())));
        riskSet.setAlphaSellTrade(new LongDisplayValue(BigDecimal.valueOf(from.getCashLmtAlphaParameters().getSellTrade())));
        return riskSet;
    }
}
