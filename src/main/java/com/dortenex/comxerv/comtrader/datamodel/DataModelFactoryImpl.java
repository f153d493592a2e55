/*
 * Creates data models by entity class from a fixed table, filled in the constructor, that maps
 * entity classes to model classes. createDataModel looks the entity class up, finds the model's
 * public constructor taking an ApplicationContext and calls it by reflection, so each registered
 * model class must declare such a constructor. Any failure is logged and rethrown as an
 * IllegalStateException.
 */
package com.dortenex.comxerv.comtrader.datamodel;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.DataModelFactory;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.CurrentTradingLimit;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.H2HArea;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.entities.HubToHubState;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.MarketState;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.entities.RiskSet;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.google.inject.Singleton;

import java.lang.reflect.Constructor;
import java.util.HashMap;
import java.util.Map;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Guice creates one instance, so the table is built once.
 */
@Singleton
public class DataModelFactoryImpl implements DataModelFactory {

    /**
     * Lookup is by exact class, so a subclass of a registered entity gets no model unless it is
     * added here too.
     */
    private final Map<Class<? extends BroadcastEntity>, Class<? extends DataModel<?,? extends BroadcastEntity>>> models =
            new HashMap<>();

    private static final Logger LOG = LoggerFactory.getLogger(DataModelFactoryImpl.class);

    public DataModelFactoryImpl() {
        models.put(Message.class, MessageDataModel.class);
        models.put(MarketState.class, MarketStateDataModel.class);
        models.put(TradingLimit.class, TradingLimitDataModel.class);
        models.put(CurrentTradingLimit.class, CurrentTradingLimitDataModel.class);
        models.put(OrderLimit.class, OrderLimitDataModel.class);
        models.put(BalancingGroup.class, BalancingGroupDataModel.class);
        models.put(Product.class, ProductDataModel.class);
        models.put(MarketArea.class, MarketAreaDataModel.class);
        models.put(DeliveryArea.class, DeliveryAreaDataModel.class);
        models.put(Contract.class, ContractDataModel.class);
        models.put(Order.class, OrderDataModel.class);
        models.put(Orderbook.class, OrderbookDataModel.class);
        models.put(FullTrade.class, FullTradeDataModel.class);
        models.put(PublicTradeConfirmation.class, PublicTradeConfirmationDataModel.class);
        models.put(HubToHub.class, HubToHubDataModel.class);
        models.put(Member.class, MemberDataModel.class);
        models.put(User.class, UserDataModel.class);
        models.put(RiskSet.class, RiskSetDataModel.class);
        models.put(HubToHubState.class, HubToHubStateDataModel.class);
        models.put(H2HArea.class, H2HAreaDataModel.class);
    }

    @SuppressWarnings("unchecked")
    @Override
    public <I extends Comparable<I>, T extends BroadcastEntity<I>> DataModel<I, T> createDataModel(
            ApplicationContext applicationContext, Class<T> forEntityClass) {
        // For an unregistered class modelClass is null; the NullPointerException from
        // getConstructor is caught below and turned into an IllegalStateException.
        Class<? extends DataModel<?,? extends BroadcastEntity>> modelClass = models.get(forEntityClass);
        try {
            Constructor<? extends DataModel<?,? extends BroadcastEntity>> constructor =
                    modelClass.getConstructor(
                            ApplicationContext.class);
            // The cast goes through the raw DataModel type because the stored wildcard type cannot
            // be cast straight to DataModel<I, T>; the check is unchecked, so a mismatched table
            // entry is not caught here.
            return (DataModel<I, T>) (DataModel) constructor.newInstance(applicationContext);
        } catch (Exception e) {
            // Reflection errors end up here, and so do exceptions thrown by the model's
            // constructor, which newInstance wraps.
            LOG.error("Could not initialize DataModel for " + forEntityClass.getSimpleName(), e);
            throw new IllegalStateException(e);
        }
    }

}
