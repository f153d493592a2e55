/*
 * Converts an exchange order list entry into the application's Order entity. Contracts, delivery
 * areas, balancing groups and users are resolved through data models and a user query service
 * taken from the application context. translate looks up the contract first. If the contract is
 * unknown, it logs the problem, re-queues the entry once through the connection's object router
 * inside an execution report, and returns null. Otherwise it copies fields, converts quantities
 * and prices through the order's product, and converts exchange times into the exchange's system
 * time zone. An optional OrderHint adds a correlation id and an on-behalf user.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.api.m7.v6.ComXervExchangeConnection;
import com.dortenex.comxerv.comtrader.api.m7.v6.hint.OrderHint;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.DataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.domain.query.UserQueries;
import com.dortenex.comxerv.comtrader.entities.BalancingGroup;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.DeliveryArea;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.Product;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.util.DateTimeUtils;
import com.dortenex.m7.trading.api.v6.OrdrExeRprt;
import com.dortenex.m7.trading.api.v6.OrdrListEntryType;
import com.dortenex.m7.trading.api.v6.OrdrType;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class OrdrListEntryTypeMapper extends AbstractMapper<OrdrListEntryType, Order> {

    private static final Logger LOG = LoggerFactory.getLogger(OrdrListEntryTypeMapper.class);

    private final DataModel<String, BalancingGroup> balancingGroupDataModel;
    private final DataModel<String, DeliveryArea> deliveryAreaDataModel;
    private final DataModel<Long, Contract> contractDataModel;
    private final UserQueries userQueries;
    private final SmallFastDataModel<Integer, User> userDataModel;
    private final ComXervExchangeConnection connection;

    /**
     * All lookups are fetched from the application context once, here. The connection is only used
     * to build and route retry reports.
     */
    public OrdrListEntryTypeMapper(ApplicationContext appContext, Exchange exchange, ComXervExchangeConnection connection) {
        super(appContext, exchange, OrdrListEntryType.class, Order.class);
        this.connection = connection;
        this.balancingGroupDataModel = appContext.getDataModel(BalancingGroup.class);
        this.deliveryAreaDataModel = appContext.getDataModel(DeliveryArea.class);
        this.contractDataModel = appContext.getDataModel(Contract.class);
        this.userQueries = appContext.getService(UserQueries.class);
        this.userDataModel = appContext.getSmallDataModel(User.class);
    }

    @Override
    public Order translate(OrdrListEntryType from,
                              MapperHandler handler, Object orderHint) {
        Contract contract = this.contractDataModel.findById(from.getContractId());
        if (contract == null) {
            LOG.error("The order {} has unknown contract {}", from.getOrdrId(), from.getContractId());
            // The retry marker is stored on the entry before it is re-queued. A second failure on
            // the same object therefore returns null without queuing it again.
            if (!from.getOtherAttributes().containsKey(OBJECT_RETRY_KEY)) {
                this.retryOrdrListEntry(from, orderHint);
            }
            return null;
        }

        Order order = new Order();

        // START: Attributes mapped directly
        order.setId(from.getOrdrId());
        order.setRemoteOrderId(from.getRemoteOrdrId());
        order.setDirection(EnumMapper.mapDirection(from.getSide()));

        // The account is only set when the entry carries a clearing account type; otherwise the
        // Order keeps its default.
        if (from.getClearingAcctType() != null) {
            order.setAccount(from.getClearingAcctType());
        }

        order.setContract(contract);
        // END: Attributes mapped directly

        // START: Attributes mapped from product
        this.translateFromProduct(order, from);
        // END: Attributes mapped from product

        // START: Remaining attributes
        order.setStatus(EnumMapper.mapOrderStateType(from.getState()));

        order.setExecutionRestriction(EnumMapper.mapOrdrExeRestrictionType(from.getOrdrExeRestriction()));

        order.setText(from.getTxt());
        order.setLocation(from.getLocation());
        order.setMarketBased(from.isMarketBased());
        order.setContractReference(from.getContractReference());
        order.setFacilityType(from.getFacilityType());
        order.setUsageFraction(from.getUsageFraction());

        // The delivery area is assigned even when the lookup finds nothing.
        DeliveryArea deliveryArea = this.deliveryAreaDataModel.findById(from.getDlvryAreaId());
        order.setDeliveryArea(deliveryArea);

        order.setPreArrangedBalancingGroup(this.balancingGroupDataModel.findById(from.getPreArrangedAcct()));

        BalancingGroup balancingGroup = this.balancingGroupDataModel.findById(from.getAcctId());
        // If the account id matches no balancing group, the user, member code and balancing group
        // all stay unset.
        if (balancingGroup != null) {
            String memberId = balancingGroup.getMemberId();
            // The first user matching the group's member id and the trader code is taken, or null
            // when the query returns none.
            User user = this.userQueries.findByMemberIdAndCode(memberId, from.getUsrCode()).getFirst().orElse(null);
            order.setUser(user);
            order.setMemberCode(memberId);
            order.setBalancingGroup(balancingGroup);
        }
        order.setBrokerUserId(from.getBrokerUsrId());

        // The hint is typed Object. Anything that is not an OrderHint, including null, skips the
        // correlation id and on-behalf user. An unknown on-behalf user id is logged and left
        // unset.
        if (orderHint instanceof OrderHint) {
            order.setCorrelationId(((OrderHint) orderHint).getCorrelationId());
            Integer onBehalfUserId = ((OrderHint) orderHint).getOnBehalfUserId();
            if (onBehalfUserId != null) {
                User onBehalfUser = this.userDataModel.findById(onBehalfUserId);
                if (onBehalfUser != null) {
                    order.setOnBehalfUser(onBehalfUser);
                } else {
                    LOG.error("The order {} has unknown onBehalfUser {}", from.getOrdrId(), onBehalfUserId);
                }
            }
        }


        // The validity date is converted without a null check. The creation and last-update
        // timestamps below are converted only when present.
        order.setValidityDate(DateTimeUtils.mapDateToDateTime(from.getValidityDate(),
                this.getExchange().getSystemInfo().getTimeZone())
        );
        order.setValidityRestriction(EnumMapper.mapValidityRestrictionType(from.getValidityRes()));
        if (from.getTimestmp() != null) {
            order.setTimeStamp(DateTimeUtils.mapDateToDateTime(from.getTimestmp(),
                    this.getExchange().getSystemInfo().getTimeZone())
            );
        }

        if (from.getLastUpdateTm() != null) {
            order.setLastUpdateTimeStamp(DateTimeUtils.mapDateToDateTime(from.getLastUpdateTm(),
                    this.getExchange().getSystemInfo().getTimeZone())
            );
        }

        // The order type is derived from both the exchange type and the pre-arranged flag.
        order.setOrderType(EnumMapper.mapOrdrType(from.getType(), from.isPreArranged()));
        // The initial order id is stored as text through String.valueOf.
        order.setInitialOrderId(String.valueOf(from.getInitialOrdrId()));
        order.setRevisionNumber(from.getRevisionNo());
        order.setTraderUserCode(from.getUsrCode());
        order.setClientOrderId(from.getClOrdrId());
        order.setOpenOrClose(EnumMapper.mapOpenCloseIndType(from.getOpenCloseInd()));
        order.setModificationType(EnumMapper.mapAction(from.getAction()));
        order.setLastUpdateUser(from.getLastUpdateUsrInfo());
        order.setAot(from.isAot());
        order.setPreAotId(from.getPreAotId());
        // END: Remaining attributes

        return order;
    }

    private void translateFromProduct(Order order, OrdrListEntryType from) {
        Product product = order.getProduct();
        // For OrdrType.I entries, the remaining quantity adds the hidden quantity to qty. For
        // example, qty 10 and hidden 40 give 50 backend units before conversion. Peak quantity and
        // peak price delta are set only in this branch.
        if (from.getType() == OrdrType.I) {
            order.setPeakQuantity(product.mapQuantityFromBackend(from.getDisplayQty()));
            order.setRemainingQuantity(product.mapQuantityFromBackend(from.getQty() + from.getHiddenQty()));
            order.setPeakPriceDelta(product.mapPriceFromBackend(from.getPpd()));

        } else {
            order.setRemainingQuantity(product.mapQuantityFromBackend(from.getQty()));
        }

        order.setInitialQuantity(product.mapQuantityFromBackend(from.getInitialQty()));
        // The shown quantity is always qty. In the example above, the order shows 10 while 50
        // remain.
        order.setShownQuantity(product.mapQuantityFromBackend(from.getQty()));
        order.setLimitPrice(product.mapPriceFromBackend(from.getPx()));
        order.setStopPrice(product.mapPriceFromBackend(from.getStopPx()));
    }

    /**
     * Wraps this single entry in a new execution report so the object router can process it again
     * later, for example once the contract is known.
     */
    private void retryOrdrListEntry(OrdrListEntryType from, Object orderHint) {
        // The marker is put before queuing so the retried object already carries it when translate
        // sees it again.
        from.getOtherAttributes().put(OBJECT_RETRY_KEY, null);
        OrdrExeRprt ordrExeRprt = new OrdrExeRprt();
        ordrExeRprt.setOrdrList(new OrdrExeRprt.OrdrList());
        ordrExeRprt.getOrdrList().getOrdr().add(from);
        String correlationId = null;
        // With an OrderHint, the report also gets a freshly created standard header carrying the
        // on-behalf user, and the correlation id is passed to the router. Without a hint, no
        // header is set and the correlation id is null.
        if (orderHint instanceof OrderHint) {
            correlationId = ((OrderHint) orderHint).getCorrelationId();
            ordrExeRprt.setStandardHeader(this.connection.createStandardHeader());
            ordrExeRprt.getStandardHeader().setOnBehalfUserId(((OrderHint)orderHint).getOnBehalfUserId());
        }
        this.connection.getObjectRouter().addRetryObject(ordrExeRprt, correlationId);
    }
}
