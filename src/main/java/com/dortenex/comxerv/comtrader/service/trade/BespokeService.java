package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.entities.BespokeContract;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;

import java.util.function.Consumer;

import javax.annotation.Nonnull;

/**
 * Handles sending of BespokeTrade commands to server and receiving responses.
 * 
 * 
 */
public interface BespokeService {
    /**
     * Default value for {@link #isBespokeTradeConfirmationPopupEnabled()}
     */
    public static final boolean DEFAULT_BESPOKE_TRADE_CONFIMARTION_POPUP_ENABLED = false;

    /**
     * Creates and sends BespokeContractRequest based on the provided bespoke contract to the server
     * 
     * @param bespokeContract
     * @param afterSuccessfulContractCreation used as response handling
     */
    void createBespokeContract(BespokeContract bespokeContract, Consumer<BespokeContract> afterSuccessfulContractCreation);

    /**
     * Creates and sends BespokeTradeRequest based on the provided full trade to the server
     * 
     * @param bespokeTrade
     * @param enableConfirmationPopup
     * @param responseHandler used as response handling
     */
    void createBespokeTrade(FullTrade bespokeTrade, boolean enableConfirmationPopup,  @Nonnull ResponseHandler responseHandler);

    /**
     * 
     * Returns true if popup with confirmation of trades creation is enabled.
     * 
     * @return true if confirmation popup is wanted.
     */
    boolean isBespokeTradeConfirmationPopupEnabled();

    /**
     * 
     * Sets state of trade creation confirmation popup.
     * 
     * @param isEnabled true if popup should be displayed when trading (default: false).
     */
    void setBespokeTradeConfirmationPopupEnabled(boolean isEnabled);

}
