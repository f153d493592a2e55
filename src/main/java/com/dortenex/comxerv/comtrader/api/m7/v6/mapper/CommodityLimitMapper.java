/*
 * Builds a commodity-type TradingLimit from an exchange commodity limit and attaches the contract
 * found by id in the small data model. The initial value comes from the product's price conversion
 * when the contract is known, and from the raw limit otherwise.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.LongDisplayValue;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.entities.type.LimitType;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.m7.trading.api.v6.CommodityLmtType;

public class CommodityLimitMapper extends AbstractMapper<CommodityLmtType, TradingLimit> {

    public CommodityLimitMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, CommodityLmtType.class, TradingLimit.class);
    }

    @Override
    public TradingLimit translate(CommodityLmtType from, MapperHandler mapperHandler, Object hint) {
        TradingLimit tradingLimit = new TradingLimit();

        tradingLimit.setLimitType(LimitType.CMDTY);
        tradingLimit.setMemberId(from.getMbrId());
        tradingLimit.setContractId(from.getContractId());

        // findById can return null when the contract is not in the small data model, which the
        // check below handles.
        Contract contract = applicationContext.getSmallDataModel(Contract.class).findById(from.getContractId());
        tradingLimit.setContract(contract);
        // The id joins the member and contract ids, so member "M1" and contract 42 give "M1|42",
        // one limit for each member-contract pair.
        tradingLimit.setId(from.getMbrId()+"|"+from.getContractId());
        if (contract == null) {
            // Without a contract there is no product to convert with, so the raw exchange value is
            // kept as it is.
            tradingLimit.setInitial(new LongDisplayValue(from.getCommodityLmt(), 0));
        } else {
            // A known contract is assumed to carry a non-null product, since it is dereferenced
            // without a check.
            Product product = contract.getProduct();
            tradingLimit.setInitial(product.mapPriceFromBackend((long) from.getCommodityLmt()));
        }

        return tradingLimit;
    }
}
