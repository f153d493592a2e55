/*
 * Turns a trade list entry from the v6 trading API into a FullTrade entity. When the entry carries
 * only one side, it reuses the cached trade with the same id. translate picks or creates the trade
 * and copies the shared fields through mapTradeListEntryTypeToTrade, which resolves the contract
 * through findContract. It then hands each side present in the entry to HalfTradeMapper, and an
 * existing side is replaced only when the entry's revision number is higher. Any runtime failure,
 * such as an unknown contract, is logged and comes back as a null result instead of an exception.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.LargePersistableDataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.core.entity.SystemInfo;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.TradeType;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.TradeListEntryType;

import java.util.Optional;

import org.apache.commons.lang3.BooleanUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FullTradeMapper extends AbstractMapper<TradeListEntryType, FullTrade> {
    private static final Logger LOG = LoggerFactory.getLogger(FullTradeMapper.class);

    /**
     * Contracts are looked up by the entry's contract id; a missing one aborts the mapping.
     */
    private final DataModel<Long, Contract> contractDataModel;
    /**
     * Holds the trades that one-sided entries are merged into.
     */
    private final LargePersistableDataModel<Long, FullTrade> fullTradeDataModel;
    /**
     * Built once per mapper from the same context, so half-trade lookups use the same data models
     * and services.
     */
    private final HalfTradeMapper halfTradeMapper;

    public FullTradeMapper(ApplicationContext context, Exchange exchange) {
        super(context, exchange, TradeListEntryType.class, FullTrade.class);
        this.contractDataModel = context.getDataModel(Contract.class);
        this.fullTradeDataModel = context.getLargeDataModel(FullTrade.class);
        this.halfTradeMapper = new HalfTradeMapper(context);
    }

    @Override
    public FullTrade translate(TradeListEntryType from, MapperHandler mapperHandler, Object hint) {
        try {
            FullTrade trade = null;
            // A trade with only one side is an incremental update of the cached trade.
            if (from.getSell() == null || from.getBuy() == null) {
                // Only one-sided entries read the cache; an entry with both sides always builds a
                // fresh trade, even if a trade with that id is cached.
                trade = fullTradeDataModel.findById(from.getTradeId());
            }

            if (trade == null) {
                trade = new FullTrade(from.getTradeId());
            } else {
                // Clears the dirty flag of each half trade on the reused trade before this entry
                // is applied; a side replaced below is a new HalfTrade object and is not affected
                // by this reset.
                trade.allHalfTrades().forEach(t -> t.setDirty(false));
            }

            // isDecomposed is a nullable Boolean, and an absent value is stored as false.
            trade.setDecomposed(Optional.ofNullable(from.isDecomposed()).orElse(false));
            trade.setParentTradeId(from.getParentTradeId());
            trade.setRemoteTradeId(from.getRemoteTradeId());

            // Overwrites revision number, contract, price, quantity, times and states on the
            // trade, including a reused one; an unknown contract throws here and ends in the catch
            // below.
            mapTradeListEntryTypeToTrade(from, trade);

            // A side is replaced when the trade has none yet or its stored revision is strictly
            // lower; with a stored revision of 3, an entry with revision 3 keeps the side and one
            // with revision 4 replaces it.
            if (from.getBuy() != null && (trade.getBuyHalfTrade() == null
                    || trade.getBuyHalfTrade().getRevisionNumber() < from.getRevisionNo())) {
                trade.setBuyHalfTrade(halfTradeMapper.createHalfTrade(from, trade.getTradeInfo(), Direction.BUY));
            }
            if (from.getSell() != null && (trade.getSellHalfTrade() == null
                    || trade.getSellHalfTrade().getRevisionNumber() < from.getRevisionNo())) {
                trade.setSellHalfTrade(halfTradeMapper.createHalfTrade(from, trade.getTradeInfo(), Direction.SELL));
            }

            return trade;
        } catch (RuntimeException e) {
            // Callers get null for any entry that fails to map, and the cause is only in this log
            // line.
            LOG.error("Error when mapping trade {}: {}", from, e);
            return null;
        }
    }

    /**
     * Copies the fields shared by both sides; it takes the Trade base type, so it relies only on
     * members declared there.
     */
    private void mapTradeListEntryTypeToTrade(TradeListEntryType from, Trade to) {
        to.setRevisionNumber(from.getRevisionNo());
        Contract contract = findContract(from);
        to.setContract(contract);

        // price
        Product product = contract.getProduct();
        // Price and quantity go through the contract's product, so the conversion from backend
        // units is chosen per product.
        to.setPrice(product.mapPriceFromBackend(from.getPx()));

        // quantity
        to.setQuantity(product.mapQuantityFromBackend(from.getQty()));

        // timestamp
        SystemInfo systemInfo = getExchange().getSystemInfo();
        // All four timestamps are converted with the time zone from the exchange's system info.
        to.setRecallGrantedTime(DateTimeUtils.mapDateToDateTime(from.getRecallGrantedTime(), systemInfo.getTimeZone()));
        to.setRecallRequestedTime(DateTimeUtils.mapDateToDateTime(from.getRecallReqTime(), systemInfo.getTimeZone()));
        to.setRecallLatestProcessTime(DateTimeUtils.mapDateToDateTime(from.getLatestRecallProcessTime(), systemInfo.getTimeZone()));
        to.setTimeStamp(DateTimeUtils.mapDateToDateTime(from.getExecTime(), systemInfo.getTimeZone()));

        // enum types
        to.setTradeState(EnumMapper.mapTradeState(from.getState()));
        // Any trade not flagged pre-arranged is typed REGULAR.
        to.setTradeType(from.isPreArranged() ? TradeType.PREARRANGED : TradeType.REGULAR);
        to.setContractPhase(EnumMapper.mapContractPhase(from.getContractPhase()));

        // others
        to.setSelfTrade(BooleanUtils.isTrue(from.isSelfTrade()));
        to.setRecallRequestor(from.getRecallRequestor());
        to.setLocation(from.getLocation());
    }

    /**
     * Throws EntityNotFoundException, with the trade id and contract id, when the contract is not
     * in the data model; translate turns this into a null result.
     */
    private Contract findContract(TradeListEntryType from) {
        Contract contract = contractDataModel.findById(from.getContractId());
        if (contract == null) {
            throw new EntityNotFoundException("The trade %d has unknown contract %d", from.getTradeId(), from.getContractId());
        }
        return contract;
    }
}
