package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.m7.trading.api.Request;

/**
 * Handles creating of bespoke contract and bespoke trade requests, and server response processing.
 *
 */
public interface BespokeSubmitter {
    /**
     * Method that contains a callback to be called after successful contract creation.
     */
    public interface AfterSuccessfullContractCreationHandler {
        /**
         * Receives the contract as returned after creation succeeds.
         */
        public void handle(BespokeContract newlyCreatedContract);
    }

    /**
     * Creates a new BespokeContractRequest for the provided bespoke contract
     * @param bespokeContract
     * @return new request
     */
    Request createBespokeContractRequest(BespokeContract bespokeContract);
    
    /**
     * Creates a new BespokeTradeRequest for the provided full trade
     * @param bespokeTrade
     * @param enableConfirmationPopup if set to true, popup will be displayed to confirm the trades
     * @return new request
     */
    Request createBespokeTradeRequest(FullTrade bespokeTrade, boolean enableConfirmationPopup);

    /**
     * Handles an immediate server response. Must be called from the server reception thread (typically IO thread).
     * 
     * @param response server response
     * @param responseHandler handler of the response
     * @return true if request has been handled, false if doesn't matched current list of pending requests
     */
    boolean processImmediateServerResponse(Object response, final ResponseHandler responseHandler);

    /**
     * Handle response for BespokeContractRequest 
     * @param responseHandler 
     * @return boolean request has been handled
     */
    boolean processAsyncServerResponseForContractRequest(Object response, ResponseHandler responseHandler, AfterSuccessfullContractCreationHandler afterSuccessfulContractCreation);

    /**
     * Handle response for BespokeTradeRequest
     * @param responseHandler 
     * @return boolean request has been handled
     */
    boolean processAsyncServerResponseForTradeRequest(Object response, ResponseHandler responseHandler);
}
