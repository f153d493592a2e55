/*
 * Converts an exchange public trade confirmation into a PublicTradeConfirmation entity, resolving
 * its contract and both delivery areas from the application's small data models first. translate
 * returns null when the contract is unknown or when neither delivery area is known, and the lookup
 * helpers log each miss at info level. Price and quantity are converted through the contract's
 * product. The hint argument is used only to flag the trade as made on behalf of another user.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.PblcTradeConfType;

import java.util.Optional;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class PublicTradeConfirmationMapper extends AbstractMapper<PblcTradeConfType, PublicTradeConfirmation> {
    private static final Logger LOG = LoggerFactory.getLogger(PublicTradeConfirmationMapper.class);

    public PublicTradeConfirmationMapper(ApplicationContext applicationContext, Exchange exchange) {
        super(applicationContext, exchange, PblcTradeConfType.class, PublicTradeConfirmation.class);
    }

    @Override
    public PublicTradeConfirmation translate(PblcTradeConfType from, MapperHandler mapperHandler,
                                             Object onBehalfUserId) {
        long tradeId = from.getTradeId();
        long contractId = from.getContractId();
        // An unknown contract ends translation with null before any delivery area is looked up,
        // since the product needed for price and quantity comes from it.
        Contract contract = getContract(this.applicationContext, contractId, tradeId);
        if (contract == null) {
            return null;
        }

        Product product = contract.getProduct();

        PublicTradeConfirmation publicTradeConfirmation = new PublicTradeConfirmation();

        // Check availability of objects before setting them anywhere
        DeliveryArea buyDeliveryArea = getDeliveryArea(this.applicationContext, from.getBuyDlvryAreaId(), tradeId);
        DeliveryArea sellDeliveryArea = getDeliveryArea(this.applicationContext, from.getSellDlvryAreaId(), tradeId);

        // One known side is enough: if only the buy area is found, the sell area is set to null
        // and the confirmation is still built.
        if (buyDeliveryArea == null && sellDeliveryArea == null) {
            return null;
        }

        // from conversion
        publicTradeConfirmation.setOnBehalf(onBehalfUserId != null);
        publicTradeConfirmation.setBuyDeliveryArea(buyDeliveryArea);
        publicTradeConfirmation.setContract(contract);
        publicTradeConfirmation.setPrice(product.mapPriceFromBackend(from.getPx()));
        publicTradeConfirmation.setQuantity(product.mapQuantityFromBackend(from.getQty()));
        publicTradeConfirmation.setRevisionNumber(from.getRevisionNo());
        publicTradeConfirmation.setState(EnumMapper.mapTradeState(from.getState()));
        // Execution time is converted in the exchange system's time zone, not one taken from the
        // contract or product.
        publicTradeConfirmation.setTradeExecutionTime(DateTimeUtils.mapDateToDateTime(from.getTradeExecTime(), getExchange().getSystemInfo().getTimeZone()));
        publicTradeConfirmation.setSellDeliveryArea(sellDeliveryArea);

        // composed values
        publicTradeConfirmation.setId(tradeId);
        // A missing self-trade flag defaults to false.
        publicTradeConfirmation.setSelfTrade(Optional.ofNullable(from.isSelfTrade()).orElse(false));

        return publicTradeConfirmation;
    }

    /**
     * Looks the contract up by id in the small data model; a miss is logged together with the
     * trade id and returned as null for translate to handle.
     */
    private Contract getContract(ApplicationContext applicationContext, long contractId, long tradeId) {
        DataModel<Long, Contract> dataModel = applicationContext.getSmallDataModel(Contract.class);
        Contract contract = dataModel.findById(contractId);
        if (contract == null) {
            LOG.info("Unknown contract {} in the public trade confirmation {}", contractId, tradeId);
        }
        return contract;
    }

    /**
     * Works like getContract but for delivery areas, which are keyed by string id.
     */
    private DeliveryArea getDeliveryArea(ApplicationContext applicationContext, String daEntityId, long tradeId) {
        DataModel<String, DeliveryArea> dataModel = applicationContext.getSmallDataModel(DeliveryArea.class);
        DeliveryArea da = dataModel.findById(daEntityId);
        if (da == null) {
            LOG.info("Unknown delivery area {} in the public trade confirmation {}", daEntityId, tradeId);
        }
        return da;
    }
}
