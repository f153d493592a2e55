/*
 * Connects the trading client to one exchange market, issuing synchronous requests and routing
 * unsolicited reports into the application's data model. The constructor first registers the
 * mappers that translate wire types into entities. It then builds an ObjectRouter that sends each
 * incoming report class to its listener handler, and wraps the router in a single objectHandler
 * that is registered with the base connection. login sends a LoginReq built from the connection
 * parameters, can retry with force after asking the user, checks the returned market id and keeps
 * the UserRprt. Each query method stamps a standard header, sends its request, casts the response
 * and translates the contained list through the mappers; disconnect unregisters the handler and
 * clears the event index.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.comxerv.common.AbstractComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.api.m7.v6.hint.HubToHubHint;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.AccChangeRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.AcctInfoRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.CashLmtRprtNotifyListenersObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.CommodityLmtRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.ContractInfoRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.DlvryAreaInfoRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.ErrRespNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.HubToHubNtfNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.ImplOrderRprtObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.LogoutRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.MbrChangeRprtObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.MsgRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.OrdrExeRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.OrdrLmtRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.OrdrQuoteRprtObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.PblcOrdrBooksDeltaRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.PblcTradeConfRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.ProdInfoRprtHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.RefPxRprtNotifyListenersObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.StlmntProcessInfoRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.TradeCaptureRprtNotifyListenerObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.listener.UserRprtObjectHandler;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.AccountMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.BasketRestrictionMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.CommodityLimitMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.ContractMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.CurrentLimitMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.DeliveryAreaMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.EnumMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.ErrorCodeMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.ErrorTypeMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.ErrorTypeMessageMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.FullTradeMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.FullUserTypeMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.H2HAreaMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.HubToHubHeartbeatMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.HubToHubMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.ImpliedPriceMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.ListExecInstTypeMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.LogoutNotificationMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.MarketAreaMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.MarketStateMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.MemberChangeMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.MemberMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.MessageMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.OrderEntryTypeMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.OrderLimitMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.OrderModificationTypeMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.OrderQuoteNotificationMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.OrderbookMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.OrdrListEntryTypeMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.ProductMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.PublicAccountMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.PublicTradeConfirmationMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.ReferencePriceMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.RiskSetMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.SystemInfoMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.TradeResponseMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.TradeSettlementMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.TradingLimitDeltaMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.TradingLimitMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.UserRprtOwnUserMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.UserRprtUserMapper;
import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.UserTypeMapper;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SystemInfo;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.entities.H2HArea;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.dortenex.comxerv.comtrader.entities.MarketArea;
import com.dortenex.comxerv.comtrader.entities.MarketState;
import com.dortenex.comxerv.comtrader.entities.Member;
import com.dortenex.comxerv.comtrader.entities.Message;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.OrderLimit;
import com.dortenex.comxerv.comtrader.entities.OwnUser;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.dortenex.comxerv.comtrader.entities.RiskSet;
import com.dortenex.comxerv.comtrader.entities.TradeSettlement;
import com.dortenex.comxerv.comtrader.entities.TradingLimit;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.orderbook.Orderbook;
import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.entities.type.MessageSeverity;
import com.dortenex.comxerv.comtrader.entities.type.SpecialMessage;
import com.dortenex.comxerv.comtrader.service.LoginException;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpBroadcastClassifier;
import com.dortenex.comxerv.comtrader.service.amqp.AmqpUtil;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectHandler;
import com.dortenex.comxerv.comtrader.service.amqp.ObjectRouter;
import com.dortenex.comxerv.comtrader.service.amqp.ResponseWithCorrelationId;
import com.dortenex.comxerv.comtrader.service.event.LoginEvent;
import com.dortenex.comxerv.comtrader.service.event.OwnUserLoadedEvent;
import com.dortenex.comxerv.comtrader.service.version.VersionMismatchAlertService;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.ErrorCodeAndKey;
import com.dortenex.m7.trading.api.v6.AccountType;
import com.dortenex.m7.trading.api.v6.AcctChangeRprt;
import com.dortenex.m7.trading.api.v6.AcctInfoReq;
import com.dortenex.m7.trading.api.v6.AcctInfoRprt;
import com.dortenex.m7.trading.api.v6.AllMbrsReq;
import com.dortenex.m7.trading.api.v6.AllMbrsResp;
import com.dortenex.m7.trading.api.v6.AllUsersReq;
import com.dortenex.m7.trading.api.v6.AllUsersResp;
import com.dortenex.m7.trading.api.v6.CashLmtReq;
import com.dortenex.m7.trading.api.v6.CashLmtRprt;
import com.dortenex.m7.trading.api.v6.CommodityLmtReq;
import com.dortenex.m7.trading.api.v6.CommodityLmtRprt;
import com.dortenex.m7.trading.api.v6.CommodityLmtType;
import com.dortenex.m7.trading.api.v6.ContractInfoReq;
import com.dortenex.m7.trading.api.v6.ContractInfoRprt;
import com.dortenex.m7.trading.api.v6.ContractType;
import com.dortenex.m7.trading.api.v6.DateMeaningType;
import com.dortenex.m7.trading.api.v6.DlvryAreaInfoReq;
import com.dortenex.m7.trading.api.v6.DlvryAreaInfoRprt;
import com.dortenex.m7.trading.api.v6.DlvryAreaListEntryType;
import com.dortenex.m7.trading.api.v6.ErrResp;
import com.dortenex.m7.trading.api.v6.ErrorType;
import com.dortenex.m7.trading.api.v6.ExistingUserType;
import com.dortenex.m7.trading.api.v6.FullProdInfoRprt;
import com.dortenex.m7.trading.api.v6.H2HAreaInfoReq;
import com.dortenex.m7.trading.api.v6.H2HAreaInfoResp;
import com.dortenex.m7.trading.api.v6.H2HAreaListEntryType;
import com.dortenex.m7.trading.api.v6.H2HAreaListType;
import com.dortenex.m7.trading.api.v6.HubFromType;
import com.dortenex.m7.trading.api.v6.HubToHubAtcData;
import com.dortenex.m7.trading.api.v6.HubToHubNtf;
import com.dortenex.m7.trading.api.v6.HubToHubReq;
import com.dortenex.m7.trading.api.v6.HubToHubResp;
import com.dortenex.m7.trading.api.v6.ImplOrdrRprt;
import com.dortenex.m7.trading.api.v6.LoginReq;
import com.dortenex.m7.trading.api.v6.LogoutReq;
import com.dortenex.m7.trading.api.v6.LogoutRprt;
import com.dortenex.m7.trading.api.v6.MbrChangeRprt;
import com.dortenex.m7.trading.api.v6.MbrListType;
import com.dortenex.m7.trading.api.v6.MbrType;
import com.dortenex.m7.trading.api.v6.MbrVolumeType;
import com.dortenex.m7.trading.api.v6.MktAreaInfoReq;
import com.dortenex.m7.trading.api.v6.MktAreaInfoRprt;
import com.dortenex.m7.trading.api.v6.MktAreaListEntryType;
import com.dortenex.m7.trading.api.v6.MktAreaListType;
import com.dortenex.m7.trading.api.v6.MktStateReq;
import com.dortenex.m7.trading.api.v6.MktStateRprt;
import com.dortenex.m7.trading.api.v6.MsgReq;
import com.dortenex.m7.trading.api.v6.MsgRprt;
import com.dortenex.m7.trading.api.v6.MsgType;
import com.dortenex.m7.trading.api.v6.OrderbookApiVersionType;
import com.dortenex.m7.trading.api.v6.OrderbookBatchingType;
import com.dortenex.m7.trading.api.v6.OrdrExeRprt;
import com.dortenex.m7.trading.api.v6.OrdrLmtReq;
import com.dortenex.m7.trading.api.v6.OrdrLmtRprt;
import com.dortenex.m7.trading.api.v6.OrdrQuoteRprt;
import com.dortenex.m7.trading.api.v6.OrdrReq;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksDeltaRprt;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksReq;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksResp;
import com.dortenex.m7.trading.api.v6.PblcTradeConfReq;
import com.dortenex.m7.trading.api.v6.PblcTradeConfRprt;
import com.dortenex.m7.trading.api.v6.ProdInfoReq;
import com.dortenex.m7.trading.api.v6.ProdInfoRprt;
import com.dortenex.m7.trading.api.v6.ProdType;
import com.dortenex.m7.trading.api.v6.RefPxReq;
import com.dortenex.m7.trading.api.v6.RefPxRprt;
import com.dortenex.m7.trading.api.v6.ReportRiskSetListEntryType;
import com.dortenex.m7.trading.api.v6.ReportRiskSetListType;
import com.dortenex.m7.trading.api.v6.RiskSetInfoReq;
import com.dortenex.m7.trading.api.v6.RiskSetInfoRprt;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;
import com.dortenex.m7.trading.api.v6.StlmntProcessInfoReq;
import com.dortenex.m7.trading.api.v6.StlmntProcessInfoRprt;
import com.dortenex.m7.trading.api.v6.SystemInfoReq;
import com.dortenex.m7.trading.api.v6.SystemInfoResp;
import com.dortenex.m7.trading.api.v6.TradeCaptureReq;
import com.dortenex.m7.trading.api.v6.TradeCaptureRprt;
import com.dortenex.m7.trading.api.v6.UserRprt;
import com.google.common.collect.Lists;
import com.google.common.collect.Sets;
import com.google.common.eventbus.EventBus;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Optional;
import java.util.Set;
import java.util.function.Supplier;

import org.joda.time.DateTime;
import org.joda.time.LocalDate;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Holds two pieces of per-session state beyond the base class: loginUserRprt, written only by
 * login and read by getLoggedInUserId, and the objectHandler instance, which is added in
 * initObjectRouter and removed in disconnect.
 */
public class ComXervExchangeConnection extends AbstractComXervExchangeConnection {
    private static final Logger LOG = LoggerFactory.getLogger(ComXervExchangeConnection.class);

    private final ObjectRouter objectRouter;
    private final VersionMismatchAlertService versionMismatchAlertService;
    /**
     * The volatile modifier makes the report stored by login visible to threads that later call
     * getLoggedInUserId, without any locking. It stays null until the first successful login, and
     * nothing in this class resets it afterwards.
     */
    private volatile UserRprt loginUserRprt;

    /**
     * Kept in a field so that disconnect can pass removeObjectHandler the very same lambda
     * instance that initObjectRouter added; a freshly created lambda would be a different object.
     */
    private final ObjectHandler<Object> objectHandler;

    /**
     * The construction order matters. The version alert service and the mappers come first, then
     * the router, which receives the filled mappers and the broadcast classifier for this
     * exchange. The wrapping handler comes next, and initObjectRouter runs last because it
     * registers objectHandler and so needs that field assigned.
     */
    public ComXervExchangeConnection(ApplicationContext appContext, ConnectionParametersWithFallback connectionParametersWithFallback) {
        super(appContext, connectionParametersWithFallback);

        this.versionMismatchAlertService = appContext.getService(VersionMismatchAlertService.class);

        initMappers(appContext);

        this.objectRouter = new ObjectRouter(broadcastHandler, mappers, appContext.getService(AmqpBroadcastClassifier.class, getExchange()));
        // Every exception thrown while routing is caught and logged together with the object and
        // its correlation id, so a single faulty message does not propagate into the caller that
        // delivers it. The result is RETAIN in every case, whether routing succeeded or failed.
        this.objectHandler = (session, object, correlationId) -> {
            try {
                this.objectRouter.handleObject(session, object, correlationId);
            } catch (Exception e) {
                LOG.error("Error handling " + object + " with correlation Id " + correlationId, e);
            }
            return ObjectHandler.Result.RETAIN;
        };

        // Must run after objectHandler is assigned; otherwise addObjectHandler inside it would
        // register null.
        initObjectRouter();
    }

    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initMappers(ApplicationContext appContext) {
        this.mappers.addHandler(new AccountMapper(appContext, getExchange()));
        this.mappers.addHandler(new BasketRestrictionMapper(appContext, getExchange()));
        this.mappers.addHandler(new ReferencePriceMapper(appContext, getExchange()));
        this.mappers.addHandler(new CommodityLimitMapper(appContext, getExchange()));
        this.mappers.addHandler(new ContractMapper(appContext, getExchange()));
        this.mappers.addHandler(new CurrentLimitMapper(appContext, getExchange()));
        this.mappers.addHandler(new OrderLimitMapper(appContext, getExchange()));
        this.mappers.addHandler(new DeliveryAreaMapper(appContext, getExchange()));
        this.mappers.addHandler(new ErrorCodeMapper(appContext, getExchange()));
        this.mappers.addHandler(new ErrorTypeMapper(appContext, getExchange()));
        this.mappers.addHandler(new ErrorTypeMessageMapper(appContext, getExchange()));
        this.mappers.addHandler(new FullTradeMapper(appContext, getExchange()));
        this.mappers.addHandler(new FullUserTypeMapper(appContext, getExchange()));
        this.mappers.addHandler(new HubToHubMapper(appContext, getExchange()));
        this.mappers.addHandler(new ListExecInstTypeMapper(appContext, getExchange()));
        this.mappers.addHandler(new LogoutNotificationMapper(appContext, getExchange()));
        this.mappers.addHandler(new MarketAreaMapper(appContext, getExchange()));
        this.mappers.addHandler(new H2HAreaMapper(appContext, getExchange()));
        this.mappers.addHandler(new MarketStateMapper(appContext, getExchange()));
        this.mappers.addHandler(new MemberChangeMapper(appContext, getExchange()));
        this.mappers.addHandler(new MemberMapper(appContext, getExchange()));
        this.mappers.addHandler(new MessageMapper(appContext, getExchange()));
        // Receives this connection as well, unlike most mappers here, so it can reach the
        // connection's own state while translating orderbooks.
        this.mappers.addHandler(new OrderbookMapper(appContext, getExchange(), this));
        this.mappers.addHandler(new OrderEntryTypeMapper(appContext, getExchange()));
        this.mappers.addHandler(new OrderModificationTypeMapper(appContext, getExchange()));
        this.mappers.addHandler(new OrdrListEntryTypeMapper(appContext, getExchange(), this));
        this.mappers.addHandler(new ProductMapper(appContext, getExchange()));
        this.mappers.addHandler(new PublicTradeConfirmationMapper(appContext, getExchange()));
        this.mappers.addHandler(new PublicAccountMapper(appContext, getExchange()));
        this.mappers.addHandler(new RiskSetMapper(appContext, getExchange()));
        this.mappers.addHandler(new SystemInfoMapper(appContext, getExchange()));
        this.mappers.addHandler(new TradeSettlementMapper(appContext, getExchange()));
        this.mappers.addHandler(new TradingLimitMapper(appContext, getExchange()));
        this.mappers.addHandler(new TradingLimitDeltaMapper(appContext, getExchange()));
        this.mappers.addHandler(new TradeResponseMapper(appContext, getExchange()));
        this.mappers.addHandler(new UserRprtOwnUserMapper(appContext, getExchange()));
        this.mappers.addHandler(new UserRprtUserMapper(appContext, getExchange()));
        this.mappers.addHandler(new UserTypeMapper(appContext, getExchange()));
        this.mappers.addHandler(new HubToHubHeartbeatMapper(appContext, getExchange()));
        this.mappers.addHandler(new ImpliedPriceMapper(appContext, getExchange()));
        this.mappers.addHandler(new OrderQuoteNotificationMapper(appContext, getExchange()));
    }

    /**
     * The market id is read from the exchange in the current connection parameters. It is written
     * into every request header by createStandardHeader and compared against the id returned by
     * the login response.
     */
    private String getMarketId() {
        return getConnectionParameters().getExchange().getMarketId();
    }

    /**
     * Registers the wrapping handler with the base connection, then binds each incoming report
     * class to the handler that processes it. The router selects a handler by the report's class,
     * so one class maps to one handler here. Most handlers receive the broadcast handler and the
     * mappers. The product, user and member-change handlers instead receive the application
     * context and this connection.
     */
    private void initObjectRouter() {
        this.addObjectHandler(objectHandler);

        this.objectRouter.addHandler(MsgRprt.class, new MsgRprtNotifyListenerObjectHandler(broadcastHandler, mappers));
        this.objectRouter.addHandler(PblcTradeConfRprt.class, new PblcTradeConfRprtNotifyListenerObjectHandler(broadcastHandler, mappers));
        this.objectRouter.addHandler(ContractInfoRprt.class, new ContractInfoRprtNotifyListenerObjectHandler(broadcastHandler, mappers));
        // Reference-price reports also need the application context. getReferencePrices builds a
        // second instance of this handler class to unpack its direct response.
        this.objectRouter.addHandler(RefPxRprt.class, new RefPxRprtNotifyListenersObjectHandler(broadcastHandler, appContext, mappers));
        this.objectRouter.addHandler(OrdrExeRprt.class, new OrdrExeRprtNotifyListenerObjectHandler(broadcastHandler, mappers));
        this.objectRouter.addHandler(StlmntProcessInfoRprt.class, new StlmntProcessInfoRprtNotifyListenerObjectHandler(broadcastHandler, mappers));
        this.objectRouter.addHandler(HubToHubNtf.class, new HubToHubNtfNotifyListenerObjectHandler(broadcastHandler, appContext, mappers));
        this.objectRouter.addHandler(PblcOrdrBooksDeltaRprt.class, new PblcOrdrBooksDeltaRprtNotifyListenerObjectHandler(broadcastHandler, mappers));
        this.objectRouter.addHandler(TradeCaptureRprt.class, new TradeCaptureRprtNotifyListenerObjectHandler(broadcastHandler, mappers));
        this.objectRouter.addHandler(LogoutRprt.class, new LogoutRprtNotifyListenerObjectHandler(broadcastHandler, mappers, appContext));
        this.objectRouter.addHandler(CommodityLmtRprt.class, new CommodityLmtRprtNotifyListenerObjectHandler(broadcastHandler, mappers));
        this.objectRouter.addHandler(OrdrLmtRprt.class, new OrdrLmtRprtNotifyListenerObjectHandler(broadcastHandler, appContext, mappers));
        // The account handler gets this connection and the context besides the broadcast handler
        // and the mappers.
        this.objectRouter.addHandler(AcctInfoRprt.class, new AcctInfoRprtNotifyListenerObjectHandler(broadcastHandler, mappers, this, appContext));
        this.objectRouter.addHandler(AcctChangeRprt.class, new AccChangeRprtNotifyListenerObjectHandler(broadcastHandler, appContext, mappers));
        this.objectRouter.addHandler(DlvryAreaInfoRprt.class, new DlvryAreaInfoRprtNotifyListenerObjectHandler(broadcastHandler, mappers));
        this.objectRouter.addHandler(ErrResp.class, new ErrRespNotifyListenerObjectHandler(broadcastHandler, mappers));
        // Product reports bypass the broadcast handler and the mappers, and work through this
        // connection and the application context.
        this.objectRouter.addHandler(ProdInfoRprt.class, new ProdInfoRprtHandler(this, appContext));
        this.objectRouter.addHandler(UserRprt.class, new UserRprtObjectHandler(appContext, this));
        this.objectRouter.addHandler(MbrChangeRprt.class, new MbrChangeRprtObjectHandler(appContext, this));
        // getTradingLimit builds another instance of this handler class to unpack its synchronous
        // responses in the same way.
        this.objectRouter.addHandler(CashLmtRprt.class, new CashLmtRprtNotifyListenersObjectHandler(broadcastHandler, appContext, mappers));
        this.objectRouter.addHandler(ImplOrdrRprt.class, new ImplOrderRprtObjectHandler(broadcastHandler, appContext, mappers));
        this.objectRouter.addHandler(OrdrQuoteRprt.class, new OrdrQuoteRprtObjectHandler(broadcastHandler, mappers));
    }

    /**
     * Builds a new header on every call, carrying only the market id. Every request this class
     * sends is stamped with one, including login and logout.
     */
    public StandardHeaderType createStandardHeader() {
        StandardHeaderType standardHeaderType = new StandardHeaderType();
        standardHeaderType.setMarketId(getMarketId());
        return standardHeaderType;
    }

    /**
     * Sends a logout request only when a connection is up: it marks the connection as
     * disconnecting, addresses the server-side session by its remote id, and waits up to the long
     * timeout. The finally block runs disconnect whether or not the request throws, so local
     * teardown happens even when the server cannot be reached.
     */
    @Override
    public void logout() {
        try {
            if (this.isConnected()) {
                this.disconnecting();
                LogoutReq logoutReq = new LogoutReq();
                logoutReq.setSessionId(getSession().getRemoteId());
                logoutReq.setStandardHeader(createStandardHeader());
                sendRequest(logoutReq, true, AmqpUtil.LONG_TIMEOUT);
                //clear event-index, if there is one
                eventIndex = null;
            }
        } finally {
            this.disconnect();
        }
    }

    /**
     * Tears the session down locally without sending any request. The connection is marked as
     * disconnecting only when it is still connected, and disconnect runs in both cases.
     */
    @Override
    public void localLogout() {
        if (this.isConnected()) {
            disconnecting();
        }
        this.disconnect();
    }

    /**
     * Synchronized on this connection, so two teardowns cannot overlap. After the base class
     * disconnects, the handler is unregistered so no further messages reach the router, and the
     * event index is dropped so a later login starts without one.
     */
    @Override
    public synchronized void disconnect() {
        super.disconnect();
        this.removeObjectHandler(objectHandler);
        eventIndex = null;
    }

    /**
     * Completes login once doLogin returns a UserRprt. The report is translated into the own user,
     * the session is initialised with the server's session id, and the user is pushed into the
     * User data model. OwnUserLoadedEvent and then LoginEvent are posted on the event bus. The
     * session must be initialised before the events are posted, because both events carry
     * getSession().
     */
    @Override
    public void login(Supplier<Boolean> forceLoginSupplier) throws LoginException {
        this.loginUserRprt = doLogin(forceLoginSupplier);

        OwnUser ownUser = getMapper().translate(OwnUser.class, loginUserRprt);
        this.getSession().init(loginUserRprt.getUsr().getSessionId());
        appContext.getDataModel(User.class).handleBroadcastEntity(ownUser);
        appContext.getService(EventBus.class).post(new OwnUserLoadedEvent(getSession(), ownUser));
        appContext.getService(EventBus.class).post(new LoginEvent(getSession()));
        // When the returned market id differs from the configured one, the connection is logged
        // out. A LoginException is thrown only when that logout itself fails; if the logout
        // succeeds, login returns normally.
        if (!loginUserRprt.getStandardHeader().getMarketId().equals(getMarketId())) {
            try {
                this.logout();
            } catch (Exception e) {
                LOG.error("Could not log out.", e);
                throw new LoginException("Wrong exchange id.");
            }
        }
    }

    /**
     * Builds the login request from the connection parameters and sends it without force first.
     * The two public-feed flags are set to FALSE only when the corresponding feed is disabled, and
     * are otherwise left unset. The three API versions and the batching mode are set only when
     * configured, converted by their fromValue methods. The result is either the UserRprt or a
     * LoginException.
     */
    private UserRprt doLogin(Supplier<Boolean> forceLoginSupplier) throws LoginException {
        LoginReq loginRequest = new LoginReq();
        loginRequest.setStandardHeader(createStandardHeader());
        loginRequest.setUser(getConnectionParameters().getUsername());
        loginRequest.setAuthVerificationCode(getConnectionParameters().getVerificationCode());
        loginRequest.setForce(false);
        loginRequest.setDisconnectAction(EnumMapper.mapDisconnectAction(getConnectionParameters().getDisconnectAction()));
        loginRequest.setThrottlingUserAction(getConnectionParameters().getThrottlingUserAction());
        loginRequest.setThrottlingMemberAction(getConnectionParameters().getThrottlingMemberAction());
        if (!getConnectionParameters().isReceivePblcOrdrBooksDeltaRprt()) {
            loginRequest.setReceivePblcOrdrBooksDeltaRprt(Boolean.FALSE);
        }
        if (!getConnectionParameters().isReceivePblcTradeConfRprt()) {
            loginRequest.setReceivePblcTradeConfRprt(Boolean.FALSE);
        }
        if (getConnectionParameters().getOrderbookApiVersion() != null) {
            loginRequest.setOrderbookApiVersion(OrderbookApiVersionType.fromValue(getConnectionParameters().getOrderbookApiVersion()));
        }
        if (getConnectionParameters().getPrivateDataApiVersion() != null) {
            loginRequest.setPrivateDataApiVersion(OrderbookApiVersionType.fromValue(getConnectionParameters().getPrivateDataApiVersion()));
        }
        if (getConnectionParameters().getPublicDataApiVersion() != null) {
            loginRequest.setPublicDataApiVersion(OrderbookApiVersionType.fromValue(getConnectionParameters().getPublicDataApiVersion()));
        }
        if (getConnectionParameters().getOrderbookBatching() != null) {
            loginRequest.setOrderbookBatching(OrderbookBatchingType.fromValue(getConnectionParameters().getOrderbookBatching()));
        }

        // This variant hands back failures as the response object instead of throwing them, which
        // is why the type checks below also test for exceptions.
        ResponseWithCorrelationId responseWithCorrelationId = sendRequestAndReturnException(loginRequest, false);
        // When the server reports that the trader is already logged in, the supplier decides the
        // outcome. A false answer aborts the login; a true answer sends the same request again
        // with force set. The retry happens once, and its response goes through the type checks
        // below like any other, so a repeated error lands in the ErrResp branch.
        if (alreadyLoggedIn(responseWithCorrelationId.getResponse())) {
            if (!forceLoginSupplier.get()) {
                throw new LoginException("Login aborted by user.");
            }
            loginRequest.setForce(true);
            responseWithCorrelationId = sendRequestAndReturnException(loginRequest, false);
        }

        // Chooses the outcome by the runtime type of the response. UserRprt means success, and
        // ErrResp, IOException, any other Exception, a String containing "version too low", and
        // anything else including null each fail in their own way. IOException must be tested
        // before Exception, or it would lose the conversion through fromIOException.
        if (responseWithCorrelationId.getResponse() instanceof UserRprt userRprt) {
            // A successful report for another market is rejected here before any session state is
            // touched. For example, a configured id A and a returned id B give the message "Login
            // failed. Unexpected market id B".
            if (!getMarketId().equals(userRprt.getStandardHeader().getMarketId())) {
                LOG.error("Market id mismatch (sent {}, received {})", getMarketId(), userRprt.getStandardHeader().getMarketId());
                String errorMessage = "Login failed. Unexpected market id " + userRprt.getStandardHeader().getMarketId();
                throw new LoginException(errorMessage);
            } else {
                // Successful login
                if (userRprt.getUsr().getConnectionLossMsg() != null) {
                    // The connection-loss text is published with low severity and the
                    // FIRST_LOGIN_AFTER_CONNECTION_LOSS marker, so it can be told apart from
                    // ordinary messages.
                    publishMessage(MessageSeverity.LOW, userRprt.getUsr().getConnectionLossMsg(), SpecialMessage.FIRST_LOGIN_AFTER_CONNECTION_LOSS);
                }
                if (responseWithCorrelationId.getEventIndex() != null) {
                    LOG.info("Received event-index: {}", responseWithCorrelationId.getEventIndex());
                    // Writes into the event-index holder kept by the base class; when the response
                    // carries no index the holder is left untouched and only a log line records
                    // it.
                    eventIndex.set(responseWithCorrelationId.getEventIndex());
                } else {
                    LOG.info("No event-index received.");
                }

                return userRprt;
            }
        } else if (responseWithCorrelationId.getResponse() instanceof ErrResp errResp) {
            // Joins the text of every error entry with single spaces, so the errors "X" and "Y"
            // give "X Y". An empty error list gives an empty message that is still published and
            // thrown.
            StringBuilder errorBuilder = new StringBuilder();
            for (ErrorType error : errResp.getError()) {
                if (errorBuilder.length() > 0) {
                    errorBuilder.append(" ");
                }
                errorBuilder.append(error.getErr());
            }
            String errorMessage = errorBuilder.toString();
            LOG.error(errorMessage);
            publishMessage(MessageSeverity.ERROR, errorMessage);
            throw new LoginException(errorMessage);
        } else if (responseWithCorrelationId.getResponse() instanceof IOException iOException) {
            LoginException loginException = LoginException.fromIOException(iOException);
            LOG.error(loginException.getMessage());
            throw loginException;
        } else if (responseWithCorrelationId.getResponse() instanceof Exception exception) {
            LOG.error("Unexpected kind of exception in login.", exception);
            String errorMessage = "Login failed. " + exception.getMessage();
            throw new LoginException(errorMessage, exception);
        } else if (responseWithCorrelationId.getResponse() instanceof String strRespone && strRespone.toLowerCase().contains("version too low")) {
            LOG.error(strRespone);
            versionMismatchAlertService.showVersionMismatchError(strRespone);
            throw new LoginException(strRespone);
        } else {
            LOG.error("Unexpected login response: {}", responseWithCorrelationId.getResponse());
            // A null response yields just "Login failed. " with nothing appended.
            String errorMessage = "Login failed. " + (responseWithCorrelationId.getResponse() != null ? responseWithCorrelationId.getResponse() : "");
            throw new LoginException(errorMessage);
        }

    }

    /**
     * True only for an ErrResp with a non-empty error list whose first entry carries the
     * already-logged-in code. Later entries are not inspected, and every other response type gives
     * false.
     */
    private boolean alreadyLoggedIn(Object response) {
        return (response instanceof ErrResp errResp)
                && (errResp.getError() != null)
                && !(errResp.getError().isEmpty())
                && (ErrorCodeAndKey.TRADER_ALREADY_LOGGED_IN_EXCEPTION.getErrorCode() == errResp.getError().get(0).getErrCode());
    }

    /**
     * Asks for the contracts of the given products between start and end. A null report or a
     * report without a contract list gives an empty set. An empty product collection still sends a
     * request, just with no product names.
     */
    public Set<Contract> getContracts(Collection<Product> products, DateTime start, DateTime end) {
        HashSet<Contract> result = new HashSet<>();

        ContractInfoReq contractInfoReq = new ContractInfoReq();
        contractInfoReq.setStandardHeader(createStandardHeader());

        // The product id is what fills the request's product-name list.
        products.stream().map(Product::getId).forEach(contractInfoReq.getProdName()::add);
        contractInfoReq.setStartDate(DateTimeUtils.mapDateTimeToDate(start));
        // The Joda date-times are converted by DateTimeUtils before they are placed in the
        // request.
        contractInfoReq.setEndDate(DateTimeUtils.mapDateTimeToDate(end));

        ContractInfoRprt contractInfoRprt = (ContractInfoRprt) sendRequest(contractInfoReq).getResponse();
        if (contractInfoRprt != null && contractInfoRprt.getContractList() != null) {
            result.addAll(mappers.translateSet(Contract.class, contractInfoRprt.getContractList().getContract()));
        }
        return result;
    }

    @Override
    public Set<Message> getMessages(String acctId, DateTime fromDate, DateTime toDate) {
        MsgReq msgReq = new MsgReq();
        msgReq.setStandardHeader(createStandardHeader());

        msgReq.setStartDate(DateTimeUtils.mapDateTimeToDate(fromDate));
        msgReq.setEndDate(DateTimeUtils.mapDateTimeToDate(toDate));
        msgReq.setAcctId(acctId);
        msgReq.setType(MsgType.ALL);

        MsgRprt response = (MsgRprt) sendRequest(msgReq).getResponse();
        if (response != null && response.getMsgList() != null) {
            return mappers.translateSet(Message.class, Lists.reverse(response.getMsgList().getMsg()));
        } else {
            return Collections.emptySet();
        }
    }

    @Override
    public List<? extends BroadcastEntity<String>> getTradingLimit() {
        // Uses the member of the logged-in own user, so this works only after login has loaded
        // that user.
        return getTradingLimit(getOwnUser().getMemberId());
    }

    // Reuses the broadcast handler to unpack the response
    @Override
    public List<? extends BroadcastEntity<String>> getTradingLimit(String memberId) {
        CashLmtReq trdLmtReq = new CashLmtReq();
        trdLmtReq.setStandardHeader(createStandardHeader());
        trdLmtReq.setMbrId(memberId);
        CashLmtRprt trdLmtResp = (CashLmtRprt) sendRequest(trdLmtReq).getResponse();

        // A fresh handler instance is built just to unpack the synchronous response, with null as
        // the third argument. The unpacked limits are copied into a new ArrayList, so the caller
        // gets its own mutable list.
        Collection<? extends BroadcastEntity<String>> limits = new CashLmtRprtNotifyListenersObjectHandler(broadcastHandler, appContext, mappers).unpack(trdLmtResp, getExchange(), null);
        return new ArrayList<>(limits);
    }

    @Override
    public MarketState getMarketState() {
        MktStateReq mktStateReq = new MktStateReq();
        mktStateReq.setStandardHeader(createStandardHeader());
        MktStateRprt mktStateRprt = (MktStateRprt) sendRequest(mktStateReq).getResponse();
        return mappers.translate(MarketState.class, mktStateRprt);
    }

    @Override
    public SystemInfo getSystemInfo() {
        SystemInfoReq systemInfoReq = new SystemInfoReq();
        systemInfoReq.setStandardHeader(createStandardHeader());

        SystemInfoResp systemInfoResp = (SystemInfoResp) sendRequest(systemInfoReq).getResponse();
        return mappers.translate(SystemInfo.class, systemInfoResp);
    }

    @Override
    public Set<BalancingGroup> getBalancingGroups() {
        AcctInfoReq allAccountsReq = new AcctInfoReq();
        allAccountsReq.setStandardHeader(createStandardHeader());
        AcctInfoRprt acctInfoRprt = (AcctInfoRprt) sendRequest(allAccountsReq).getResponse();
        List<AccountType> accounts = (acctInfoRprt != null && acctInfoRprt.getAcctList() != null) ?
                acctInfoRprt.getAcctList().getAcct() : Collections.emptyList();

        return mappers.translateSet(BalancingGroup.class, accounts);
    }

    @Override
    public Set<Product> getProducts() {
        Set<Product> products = new HashSet<>();

        ProdInfoReq prodInfoReq = new ProdInfoReq();
        prodInfoReq.setStandardHeader(createStandardHeader());

        Object resp = sendRequest(prodInfoReq).getResponse();
        if (resp instanceof ProdInfoRprt prodInfoRprt) {
            if (prodInfoRprt.getProdList() != null) {
                for (ProdType prod : prodInfoRprt.getProdList().getProd()) {
                    Product product = mappers.translate(Product.class, prod);
                    products.add(product);
                }
            }
        } else if (resp instanceof FullProdInfoRprt fullProdInfoRprt) {
            if (fullProdInfoRprt.getProdList() != null) {
                for (ProdType prod : fullProdInfoRprt.getProdList().getProd()) {
                    Product product = mappers.translate(Product.class, prod);
                    products.add(product);
                }
            }
        }

        return products;
    }

    @Override
    public Set<MarketArea> getMarketAreas() {
        Set<MarketArea> result = new HashSet<>();

        MktAreaInfoReq mktAreaInfoReq = new MktAreaInfoReq();
        mktAreaInfoReq.setStandardHeader(createStandardHeader());

        MktAreaInfoRprt mktAreaInfoRprt = (MktAreaInfoRprt) sendRequest(mktAreaInfoReq).getResponse();

        final MktAreaListType mktAreaList = mktAreaInfoRprt.getMktAreaList();
        if (mktAreaList != null) {
            for (MktAreaListEntryType mktArea : mktAreaList.getMktArea()) {
                result.add(mappers.translate(MarketArea.class, mktArea));
            }
        }

        return result;
    }

    @Override
    public Set<H2HArea> getH2HAreas() {
        Set<H2HArea> result = new HashSet<>();

        H2HAreaInfoReq h2HMktAreaInfoReq = new H2HAreaInfoReq();
        h2HMktAreaInfoReq.setStandardHeader(createStandardHeader());

        H2HAreaInfoResp h2HMktAreaInfoRprt = (H2HAreaInfoResp) sendRequest(h2HMktAreaInfoReq).getResponse();

        if (h2HMktAreaInfoRprt != null) {
            final H2HAreaListType h2HMktAreaList = h2HMktAreaInfoRprt.getH2HAreaList();

            if (h2HMktAreaList != null) {
                for (H2HAreaListEntryType mktArea : h2HMktAreaList.getH2HArea()) {
                    result.add(mappers.translate(H2HArea.class, mktArea));
                }
            }
        }

        return result;
    }

    @Override
    public Set<DeliveryArea> getDeliveryAreas() {
        Set<DeliveryArea> result = new HashSet<>();

        DlvryAreaInfoReq dlvryAreaInfoReq = new DlvryAreaInfoReq();
        dlvryAreaInfoReq.setStandardHeader(createStandardHeader());

        DlvryAreaInfoRprt dlvryAreaInfoRprt = (DlvryAreaInfoRprt) sendRequest(dlvryAreaInfoReq).getResponse();
        if (dlvryAreaInfoRprt != null && dlvryAreaInfoRprt.getDlvryAreaList() != null) {
            final List<DlvryAreaListEntryType> dlvryAreaList = dlvryAreaInfoRprt.getDlvryAreaList().getDlvryArea();
            if (dlvryAreaList != null) {
                result.addAll(mappers.translateSet(DeliveryArea.class, dlvryAreaList));
            }
        }

        return result;
    }

    @Override
    public Set<Member> getAllMembers() {
        Set<Member> result = new HashSet<>();

        AllMbrsReq allMembersReq = new AllMbrsReq();
        allMembersReq.setStandardHeader(createStandardHeader());

        AllMbrsResp allMembersResp = (AllMbrsResp) sendRequest(allMembersReq).getResponse();

        final MbrListType mbrList = allMembersResp.getMbrList();
        if (mbrList != null) {
            for (MbrType member : mbrList.getMbr()) {
                result.add(mappers.translate(Member.class, member));
            }
        }

        return result;
    }

    @Override
    public Set<User> getAllUsers() {
        // An empty set puts no member ids into the request.
        return getUsersForMembers(Collections.emptySet());
    }

    @Override
    public Set<User> getUsersForMembers(Set<String> memberIds) {
        Set<User> result = new HashSet<>();

        AllUsersReq allUsersReq = new AllUsersReq();
        allUsersReq.setStandardHeader(createStandardHeader());
        for (String memberId : memberIds) {
            allUsersReq.getMbrId().add(memberId);
        }

        AllUsersResp allUsersResp = (AllUsersResp) sendRequest(allUsersReq).getResponse();

        if (allUsersResp != null && allUsersResp.getUsrList() != null) {
            for (ExistingUserType user : allUsersResp.getUsrList().getUsr()) {
                result.add(mappers.translate(User.class, user));
            }
        }
        return result;
    }

    @Override
    public Set<TradingLimit> getCommodityLimits() {
        Set<TradingLimit> tradingLimits = new HashSet<>();

        // When the exchange does not support commodity limits, no request is sent and an empty set
        // is returned.
        if (getExchange().supportsCommodityLimit()) {
            CommodityLmtReq commodityLmtReq = new CommodityLmtReq();
            commodityLmtReq.setStandardHeader(createStandardHeader());
            commodityLmtReq.setMbrId(getOwnUser().getMemberId());
            CommodityLmtRprt commodityLmtRprt = (CommodityLmtRprt) sendRequest(commodityLmtReq).getResponse();
            if (commodityLmtRprt != null && commodityLmtRprt.getCommodityLmtList() != null) {
                for (CommodityLmtType commodityLmt : commodityLmtRprt.getCommodityLmtList().getCommodityLmt()) {
                    tradingLimits.add(mappers.translate(TradingLimit.class, commodityLmt));
                }
            }
        }

        return tradingLimits;
    }

    @Override
    public Set<OrderLimit> getOrderLimits(Set<String> productIds) {
        Set<OrderLimit> orderLimits = new HashSet<>();

        OrdrLmtReq ordrLmtReq = new OrdrLmtReq();
        ordrLmtReq.setStandardHeader(createStandardHeader());
        ordrLmtReq.setMbrId(getOwnUser().getMemberId());
        ordrLmtReq.getProdName().addAll(productIds);
        OrdrLmtRprt ordrLmtRprt = (OrdrLmtRprt) sendRequest(ordrLmtReq).getResponse();
        if (ordrLmtRprt != null) {
            List<MbrVolumeType> mbr = ordrLmtRprt.getMbrList().getMbr();
            for (MbrVolumeType mbrVolumeType : mbr) {
                orderLimits.addAll(mappers.translateList(OrderLimit.class, mbrVolumeType.getOrdrLmtList().getOrdrLmt(), mbrVolumeType));
            }

            return orderLimits;
        } else {
            return new HashSet<>();
        }
    }

    @Override
    public Set<Order> getOwnAndPreArrangedOrders() {
        OrdrReq ordrReq = new OrdrReq();
        ordrReq.setStandardHeader(createStandardHeader());
        // Asks for pre-arranged orders as well as the user's own orders; a null report or order
        // list gives a new empty set.
        ordrReq.setInclPreArranged(true);
        OrdrExeRprt ordrExeRpt = (OrdrExeRprt) sendRequest(ordrReq).getResponse();
        if (ordrExeRpt != null && ordrExeRpt.getOrdrList() != null) {
            return mappers.translateSet(Order.class, ordrExeRpt.getOrdrList().getOrdr());
        }
        return new HashSet<>();
    }

    @Override
    public Set<FullTrade> getTrades(Set<BalancingGroup> balancingGroups, DateTime periodFrom, DateTime periodTo, DateMeaningType dateMeaning) {
        Set<FullTrade> fullTrades = new HashSet<>();

        if (isConnected()) {
            TradeCaptureReq tradeCaptureReq = new TradeCaptureReq();
            tradeCaptureReq.setStandardHeader(createStandardHeader());
            for (BalancingGroup balancingGroup : balancingGroups) {
                tradeCaptureReq.getAcctId().add(balancingGroup.getId());
            }
            tradeCaptureReq.setStartDate(DateTimeUtils.mapDateTimeToDate(periodFrom));
            tradeCaptureReq.setEndDate(DateTimeUtils.mapDateTimeToDate(periodTo));
            tradeCaptureReq.setDateMeaning(dateMeaning);
            TradeCaptureRprt tradeCaptureRprt = (TradeCaptureRprt) sendRequest(tradeCaptureReq).getResponse();
            if (tradeCaptureRprt != null && tradeCaptureRprt.getTradeList() != null) {
                fullTrades.addAll(getMapper().translateList(FullTrade.class, tradeCaptureRprt.getTradeList().getTrade()));
            }
        }

        return fullTrades;
    }

    @Override
    public List<TradeSettlement> getTradeSettlementInfo(DateTime periodFrom, DateTime periodTo) {
        List<TradeSettlement> result = new ArrayList<>();

        if (isConnected()) {
            StlmntProcessInfoReq stlmntProcessInfoReq = new StlmntProcessInfoReq();
            stlmntProcessInfoReq.setStandardHeader(createStandardHeader());
            stlmntProcessInfoReq.setStartDate(DateTimeUtils.mapDateTimeToDate(periodFrom));
            stlmntProcessInfoReq.setEndDate(DateTimeUtils.mapDateTimeToDate(periodTo));
            stlmntProcessInfoReq.setUnAcknOnly(false);
            stlmntProcessInfoReq.setLastOnly(true);
            StlmntProcessInfoRprt stlmntProcessInfoRprt = (StlmntProcessInfoRprt) sendRequest(stlmntProcessInfoReq).getResponse();
            if (stlmntProcessInfoRprt != null && stlmntProcessInfoRprt.getTrade() != null) {
                List<StlmntProcessInfoRprt.Trade> receivedTrades = stlmntProcessInfoRprt.getTrade();
                result.addAll(getMapper().translateList(TradeSettlement.class, receivedTrades));
            }
        }

        return result;
    }

    @Override
    public Set<PublicTradeConfirmation> getPublicTradeConfirmation(DateTime startDate, DateTime endDate) {
        Set<PublicTradeConfirmation> result = new HashSet<>();

        PblcTradeConfReq pblcTradeConfReq = new PblcTradeConfReq();
        pblcTradeConfReq.setStandardHeader(createStandardHeader());
        pblcTradeConfReq.setStartDate(DateTimeUtils.mapDateTimeToDate(startDate));
        pblcTradeConfReq.setEndDate(DateTimeUtils.mapDateTimeToDate(endDate));
        PblcTradeConfRprt pblcTradeConfRprt = (PblcTradeConfRprt) sendRequest(pblcTradeConfReq).getResponse();
        if (pblcTradeConfRprt != null && pblcTradeConfRprt.getTradeList() != null) {
            result.addAll(mappers.translateSet(PublicTradeConfirmation.class, pblcTradeConfRprt.getTradeList().getPblcTradeConf()));
        }

        return result;
    }

    @Override
    public Set<HubToHub> getHubToHub(LocalDate date) {
        final Set<HubToHub> result = new HashSet<>();

        appContext.getSmallDataModel(H2HArea.class)
                .getAllEntitiesAsStream()
                .forEach(ma -> result.addAll(getHubToHub(date, ma.getId())));

        return result;
    }

    protected Set<HubToHub> getHubToHub(LocalDate date, String areaId) {
        HubToHubReq hubToHubReq = new HubToHubReq();
        hubToHubReq.setStandardHeader(createStandardHeader());
        // Copies the year, month-of-year and day fields one by one from the Joda date to a
        // java.time date, so the same calendar day is sent with no time-zone conversion.
        hubToHubReq.setDlvryDay(java.time.LocalDate.of(date.getYear(), date.getMonthOfYear(), date.getDayOfMonth()));
        hubToHubReq.setArea(areaId);

        HubToHubResp hubToHubResp = (HubToHubResp) sendRequest(hubToHubReq).getResponse();
        if (hubToHubResp != null) {
            // A null response gives an immutable empty set; otherwise the ATC list is expanded by
            // the overload below.
            return getHubToHub(hubToHubResp.getHubToHubAtcList());
        }

        return Collections.emptySet();
    }

    /**
     * Turns each ATC record into hub-to-hub entities. One hint carries the delivery start, end and
     * timestamp, and for every source hub it is filled with that hub and translated twice, first
     * as IN and then as OUT. The same hint object is mutated between calls, so the mappers must
     * read it during each translateSet call. A source hub with n ATC entries adds up to 2n
     * entities, fewer when equal entities collapse in the set.
     */
    protected Set<HubToHub> getHubToHub(List<HubToHubAtcData> list) {
        final Set<HubToHub> result = new HashSet<>();

        for (HubToHubAtcData hubToHubAtcData : list) {
            HubToHubHint hubToHubHint = new HubToHubHint(hubToHubAtcData.getDlvryStart(),
                    hubToHubAtcData.getDlvryEnd(), hubToHubAtcData.getTimestmp());

            for (HubFromType hubFrom : hubToHubAtcData.getHubFrom()) {
                hubToHubHint.setFromMA(hubFrom.getFrm());
                hubToHubHint.setAtcDirection(HubToHubHint.AtcDirection.IN);
                result.addAll(mappers.translateSet(HubToHub.class, hubFrom.getAtc(), hubToHubHint));

                hubToHubHint.setAtcDirection(HubToHubHint.AtcDirection.OUT);
                result.addAll(mappers.translateSet(HubToHub.class, hubFrom.getAtc(), hubToHubHint));
            }
        }

        return result;
    }

    @Override
    public Set<Orderbook> getOrderbooks(DeliveryArea deliveryArea, Set<String> productIds) {
        // An empty product set returns the immutable empty set without sending a request.
        if (productIds.isEmpty()) return Collections.emptySet();
        Set<Orderbook> result = new HashSet<>();

        PblcOrdrBooksReq pblcOrdrBookReq = new PblcOrdrBooksReq();
        pblcOrdrBookReq.setStandardHeader(createStandardHeader());
        // Requests a single delivery area for all the given products, and asks for every contract
        // type.
        pblcOrdrBookReq.getDlvryAreaId().add(deliveryArea.getId());
        pblcOrdrBookReq.getProdName().addAll(productIds);
        pblcOrdrBookReq.setContractType(ContractType.ALL);

        PblcOrdrBooksResp pblcOrdrBooksResp = (PblcOrdrBooksResp) sendRequest(pblcOrdrBookReq).getResponse();
        if (pblcOrdrBooksResp != null && pblcOrdrBooksResp.getOrdrbookList() != null) {
            result.addAll(mappers.translateSet(Orderbook.class, pblcOrdrBooksResp.getOrdrbookList().getOrdrBook()));
        }

        return result;
    }

    @Override
    public Set<RiskSet> getRiskSets() {
        Set<RiskSet> result = new HashSet<>();

        RiskSetInfoReq riskSetInfoReq = new RiskSetInfoReq();
        riskSetInfoReq.setStandardHeader(createStandardHeader());
        RiskSetInfoRprt riskSetInfoRprt = (RiskSetInfoRprt) sendRequest(riskSetInfoReq).getResponse();

        final ReportRiskSetListType riskSetList = riskSetInfoRprt.getRiskSetList();
        if (riskSetList != null) {
            for (ReportRiskSetListEntryType riskSet : riskSetList.getRiskSet()) {
                result.add(mappers.translate(RiskSet.class, riskSet));
            }
        }

        return result;

    }

    /**
     * Builds a handler with a null broadcast handler, used only to unpack this direct response
     * into orderbooks carrying the reference prices. A null report or price list gives an empty
     * set.
     */
    public Collection<Orderbook> getReferencePrices() {
        Set<Orderbook> result = Sets.newHashSet();

        RefPxReq refPxReq = new RefPxReq();
        refPxReq.setStandardHeader(createStandardHeader());
        RefPxRprt refPxRprt = (RefPxRprt) sendRequest(refPxReq).getResponse();

        if (refPxRprt != null && refPxRprt.getRefPxList() != null) {
            result.addAll(new RefPxRprtNotifyListenersObjectHandler(null, appContext, mappers).unpack(refPxRprt, getExchange(), null));
        }

        return result;
    }

    /**
     * Returns -1 until login has stored a report. Since only login assigns the field, the last
     * logged-in user's id is still returned after a logout.
     */
    @Override
    public int getLoggedInUserId() {
        return Optional.ofNullable(loginUserRprt)
                .map(u -> u.getUsr().getUsrId())
                .orElse(-1);
    }

    /**
     * Gives callers the router that was built in the constructor. Handlers they register receive
     * messages only while objectHandler is registered with the connection, which stops at
     * disconnect.
     */
    public ObjectRouter getObjectRouter() {
        return objectRouter;
    }
}
