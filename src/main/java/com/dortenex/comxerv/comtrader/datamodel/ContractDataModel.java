/*
 * Holds contracts in memory keyed by id, merges repeated arrivals into the stored instance and
 * prunes expired contracts. Pruning waits for a flag driven by event-bus messages: a loading-start
 * event clears it and the end of FullTrade additional loading sets it. updateStati recomputes each
 * contract's between-trading-and-delivery-end flag against server time and reports every change to
 * the update listeners.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ActiveExchange;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.BlockContract;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.service.event.EntityAdditionalLoadingFinishedEvent;
import com.dortenex.comxerv.comtrader.service.event.LoadingStartedEvent;
import com.dortenex.comxerv.comtrader.service.time.TimeService;
import com.google.common.eventbus.EventBus;
import com.google.common.eventbus.Subscribe;

import java.util.List;
import java.util.Set;
import java.util.stream.Collectors;

import org.joda.time.DateTime;

public class ContractDataModel extends SmallFastDataModelBase<Long, Contract> {

    /**
     * Written by the event handlers and read by runCleanup; false until FullTrade loading has
     * ended.
     */
    private volatile boolean additionalLoadingFinished;

    public ContractDataModel(ApplicationContext applicationContext) {
        super(applicationContext);
        // Registering here is what lets the two @Subscribe handlers receive events.
        appContext.getService(EventBus.class).register(this);
    }

    @Override
    public Class<Contract> getEntityClass() {
        return Contract.class;
    }

    @Subscribe
    public void handleLoadingStartedEvent(LoadingStartedEvent event) {
        additionalLoadingFinished = false;
    }

    @Subscribe
    public void handleAdditionalLoadingFinishedEvent(EntityAdditionalLoadingFinishedEvent<FullTrade> event) {
        // Contracts are pruned only once the additional loading of FullTrade has finished
        if (FullTrade.class.equals(event.getEntityClass())) {
            additionalLoadingFinished = true;
        }
    }

    @Override
    public Contract add(Contract contract) {
        // An existing contract is merged in place and its flag recomputed against current server
        // time, so callers get back the stored instance rather than the argument.
        Contract oldContract = findById(contract.getId());
        if (oldContract != null) {
            oldContract.merge(contract);
            DateTime serverTime = appContext.getService(TimeService.class).getServerTime();
            oldContract.setBetweenTradingAndDeliveryEnd(contract.computeBetweenTradingAndDeliveryEnd(serverTime));
            return oldContract;

        } else {
            return super.add(contract);
        }
    }

    private boolean isContractExpired(DateTime serverTime, Exchange exchange, Contract contract) {
        // Expired means delivery ended more than contractStoreTimeInDays days plus 70 minutes
        // before server time: with 2 days at 12:00, the cut-off is 10:50 two days earlier.
        return contract.getDeliveryEnd().isBefore(serverTime
                .minusDays(exchange.getSystemInfo().getContractStoreTimeInDays())
                .minusMinutes(70));
    }

    @Override
    public void runCleanup() {
        // Skipped until FullTrade additional loading has finished after the latest loading start.
        if (!additionalLoadingFinished) {
            return;
        }
        DateTime serverTime = appContext.getService(TimeService.class).getServerTime();
        Exchange exchange = appContext.getService(ActiveExchange.class).getActiveExchange().get();
        if (exchange != null) {
            // Expired block contracts go first, so their underlying contracts are not collected
            // into the retained set below.
            removeIf(contract -> contract instanceof BlockContract
                        && isContractExpired(serverTime, exchange, contract));
            // All contracts that are part of still valid block contract should be retained
            Set<Long> underlyingContracts = getAllEntitiesAsStream()
                    .filter(BlockContract.class::isInstance)
                    .flatMap(contract -> ((BlockContract)contract).getUnderlyingContracts().stream())
                    .map(BroadcastEntity::getId)
                    .collect(Collectors.toSet());
            // Any other expired contract is removed unless a remaining block contract still refers
            // to it.
            removeIf(contract -> isContractExpired(serverTime, exchange, contract)
                        && !underlyingContracts.contains(contract.getId()));
        }
    }

    protected void updateStati() {
        DateTime serverTime = appContext.getService(TimeService.class).getServerTime();
        updateStati(serverTime);
    }

    private void updateStati(DateTime dateTime) {
        // Both lists are gathered before any flag changes; contracts switched on in the first step
        // compute as true and so are not picked up by the second.
        List<Contract> becomesInBetweenTradingAndDelivery = getAllEntitiesAsStream()
                .filter(contract -> !contract.isBetweenTradingAndDeliveryEnd())
                .filter(contract -> contract.computeBetweenTradingAndDeliveryEnd(dateTime))
                .toList();
        updateBetweenTradingAndDelivery(becomesInBetweenTradingAndDelivery, true);

        List<Contract> noLongerInBetweenTradingAndDelivery = getAllEntitiesAsStream()
                .filter(Contract::isBetweenTradingAndDeliveryEnd)
                .filter(contract -> !contract.computeBetweenTradingAndDeliveryEnd(dateTime))
                .toList();
        updateBetweenTradingAndDelivery(noLongerInBetweenTradingAndDelivery, false);
    }

    private void updateBetweenTradingAndDelivery(List<Contract> contracts, boolean betweenTradingAndDeliveryEnd) {
        contracts.forEach(contract -> {
            // Pre-listeners see the contract before the flag changes and post-listeners see it
            // after.
            notifyUpdateListeners(contract, preListeners);
            contract.setBetweenTradingAndDeliveryEnd(betweenTradingAndDeliveryEnd);
            notifyUpdateListeners(contract, postListeners);
        });
    }
}
