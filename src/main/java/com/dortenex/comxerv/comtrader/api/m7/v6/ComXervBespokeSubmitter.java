/*
 * Builds M7 v6 requests that create a bespoke contract or enter a prearranged bespoke trade, and
 * interprets the asynchronous replies to those requests. The two create methods translate
 * application entities into wire messages, each with a standard header from the base service. The
 * two process methods receive a reply object. They return true when they handled it (an ErrResp,
 * or the ContractInfoRprt or TradeCaptureRprt that matches the request) and false for any other
 * type. The trade path resolves contract ids through the shared contract data model, which is
 * fetched once in the constructor.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.EnumMapper;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.Trade;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.trade.BespokeSubmitter;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.Request;
import com.dortenex.m7.trading.api.v6.BespokeContractReq;
import com.dortenex.m7.trading.api.v6.ContractInfoRprt;
import com.dortenex.m7.trading.api.v6.ErrResp;
import com.dortenex.m7.trading.api.v6.OrdrType;
import com.dortenex.m7.trading.api.v6.PrearrangedOrdrEntryType;
import com.dortenex.m7.trading.api.v6.PrearrangedTradeEntry;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;
import com.dortenex.m7.trading.api.v6.TradeCaptureRprt;
import com.dortenex.m7.trading.api.v6.TradeListEntryType;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;

import javax.annotation.Nonnull;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
@ExchangeSpecific(apiVersion = "v6")
public class ComXervBespokeSubmitter extends AbstractComXervService implements BespokeSubmitter {
    private static final Logger LOG = LoggerFactory.getLogger(ComXervBespokeSubmitter.class);

    /**
     * Contract cache keyed by contract id. It turns the id in a trade capture report into the
     * contract name and product for the success message.
     */
    private final SmallFastDataModel<Long, Contract> contractDataModel;

    @Inject
    public ComXervBespokeSubmitter(ApplicationContext applicationContext) {
        super(applicationContext);
        this.contractDataModel = applicationContext.getSmallDataModel(Contract.class);
    }

    /**
     * Error replies go to handleErrors. A ContractInfoRprt first reports SUCCESS to the handler,
     * then must contain exactly one contract that maps to a BespokeContract. Only then is the
     * creation handler called.
     */
    @Override
    public boolean processAsyncServerResponseForContractRequest(Object response,
                                                                @Nonnull ResponseHandler responseHandler,
                                                                @Nonnull BespokeSubmitter.AfterSuccessfullContractCreationHandler afterSuccessfullContractCreationHandler) {
        if (response instanceof ErrResp) {
            ErrResp errResp = (ErrResp) response;
            handleErrors(errResp.getError().stream(), responseHandler);
            return true;
        } else if (response instanceof ContractInfoRprt) {
            responseHandler.handleResponse(new AsyncResponse(ResponseStatus.SUCCESS, null));

            ContractInfoRprt.ContractList contractList = ((ContractInfoRprt) response).getContractList();
            if (contractList != null) {
                List<Contract> receivedContracts = getMapper().translateList(Contract.class, contractList.getContract());
                // Any other shape falls through to the IllegalStateException: a null list, two
                // contracts, or one contract that maps to a plain Contract.
                if ((receivedContracts.size() == 1) && (receivedContracts.get(0) instanceof BespokeContract)) {
                    BespokeContract bespokeContract = (BespokeContract) receivedContracts.get(0);
                    afterSuccessfullContractCreationHandler.handle(bespokeContract);
                    return true;
                }
            }
            throw new IllegalStateException("Received invalid bespoke contracts");
        }
        // Reply types other than the two above are left untouched, which the false result signals
        // to the caller.
        return false;
    }

    @Override
    public boolean processAsyncServerResponseForTradeRequest(Object response,
                                                             ResponseHandler responseHandler) {
        if (response instanceof ErrResp) {
            ErrResp errResp = (ErrResp) response;
            handleErrors(errResp.getError().stream(), responseHandler);
            return true;
        } else if (response instanceof TradeCaptureRprt) {
            // Only the first trade entry is read, so the report must carry a trade list with at
            // least one entry.
            TradeListEntryType tradeListEntryType = ((TradeCaptureRprt) response).getTradeList().getTrade().get(0);
            Contract contract = contractDataModel.findById(tradeListEntryType.getContractId());
            String messageText;
            if (contract != null) {
                Product product = contract.getProduct();
                // Quantity and price arrive in backend units and are converted by the contract's
                // product before formatting. This is the inverse of the mapping in
                // createBespokeTradeRequest.
                messageText = Util.getLabel("bespokeTradesPanel_success_message",
                        contract.getName(),
                        product.mapQuantityFromBackend(tradeListEntryType.getQty()),
                        product.getQuantityUnit(),
                        product.mapPriceFromBackend(tradeListEntryType.getPx()));
                responseHandler.handleResponse(new AsyncResponse(ResponseStatus.SUCCESS, null, messageText, null));
            } else {
                String errorText = Util.getLabel("bespokeTradesPanel_error_contractNotFound", tradeListEntryType.getContractId());
                responseHandler.handleGeneralError(errorText);
                LOG.error("Contract not found");
            }
            return true;
        }

        return false;
    }

    @Override
    public Request createBespokeContractRequest(BespokeContract bespokeContract) {
        BespokeContractReq request = new BespokeContractReq();
        StandardHeaderType standardHeader = this.getStandardHeader(false);
        request.setStandardHeader(standardHeader);

        request.setName(bespokeContract.getName());
        BespokeContractReq.UndrlngContracts undrlngContracts = new BespokeContractReq.UndrlngContracts();
        // The underlying contracts are reduced to their ids and added in the collection's
        // iteration order.
        bespokeContract.getUnderlyingContracts().stream().map(BroadcastEntity::getId).forEach(undrlngContracts.getContractId()::add);
        request.setUndrlngContracts(undrlngContracts);

        // Strike price and call/put are only set for options. For other bespoke contracts these
        // fields stay unset.
        if (bespokeContract.isOption()) {
            request.setStrikePx(bespokeContract.getStrikePrc().getValue());
            request.setCallPut(EnumMapper.mapPutOrCall(bespokeContract.getPutOrCall()));
        }

        return request;
    }

    @Override
    public Request createBespokeTradeRequest(FullTrade trade, boolean pncTrade) {
        PrearrangedTradeEntry request = new PrearrangedTradeEntry();
        StandardHeaderType standardHeader = this.getStandardHeader(false);
        request.setStandardHeader(standardHeader);

        // The pncTrade flag selects order type N, otherwise E.
        if (pncTrade) {
            request.setType(OrdrType.N);
        } else {
            request.setType(OrdrType.E);
        }

        Product product = trade.getContract().getProduct();
        // Quantity and price are converted to backend units by the traded contract's product.
        request.setQty(product.mapQuantityToBackend(trade.getQuantity()));
        request.setPx(product.mapPriceToBackend(trade.getPrice()));

        request.setContractId(trade.getContract().getId().longValue());
        // The free text is taken from the buy order only; the sell order's text is not sent.
        request.setTxt(trade.getBuyOrder().getText());

        PrearrangedOrdrEntryType buySide = getPrearrangedOrdrEntryType(trade.getBuyOrder());
        request.setBuy(buySide);

        PrearrangedOrdrEntryType sellSide = getPrearrangedOrdrEntryType(trade.getSellOrder());
        request.setSell(sellSide);

        return request;
    }

    /**
     * Copies one side's account, delivery area, broker and trader user ids, optional open/close
     * indicator and clearing account type into a wire entry. The trader user id is narrowed with
     * intValue.
     */
    private PrearrangedOrdrEntryType getPrearrangedOrdrEntryType(Trade.OrderInfo orderInfo) {
        PrearrangedOrdrEntryType ordrEntryType = new PrearrangedOrdrEntryType();
        ordrEntryType.setAcctId(orderInfo.getBalancingGroupId());
        ordrEntryType.setDlvryAreaId(orderInfo.getDeliveryAreaId());
        ordrEntryType.setBrokerUserId(orderInfo.getBrokerUser().getId());
        ordrEntryType.setTraderUserId(orderInfo.getUser().getId().intValue());

        // The indicator is only mapped when present, so a null open/close leaves the field absent
        // instead of reaching the mapper.
        if (orderInfo.getOpenOrClose() != null) {
            ordrEntryType.setOpenCloseInd(EnumMapper.mapOpenOrClose(orderInfo.getOpenOrClose()));
        }

        ordrEntryType.setClearingAcctType(orderInfo.getAccount());
        return ordrEntryType;
    }
}
