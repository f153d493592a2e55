/*
 * Turns domain orders into exchange order-entry and order-modify requests, and tracks the
 * asynchronous replies to them. Orders are split into batches no larger than the exchange's
 * maximum orders per request, and each batch is mapped through the shared mapper. The replies are
 * matched against the client order IDs held in the caller's SentOrders, and each ID that gets a
 * success or error reply is removed. The response methods return true while IDs are still
 * outstanding, so the caller knows to keep waiting. A second builder creates a single request that
 * acts on all of the current user's orders at once.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6;

import com.dortenex.comxerv.comtrader.api.m7.v6.mapper.EnumMapper;
import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.ExchangeSpecific;
import com.dortenex.comxerv.comtrader.entities.Order;
import com.dortenex.comxerv.comtrader.entities.User;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.service.StatusMessageService;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ErrorType;
import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;
import com.dortenex.comxerv.comtrader.service.mapper.MapperHandler;
import com.dortenex.comxerv.comtrader.service.orderentry.OrderSubmitter;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.comxerv.comtrader.service.orderentry.SentOrders;
import com.dortenex.comxerv.comtrader.service.user.UserService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.dortenex.m7.trading.api.Request;
import com.dortenex.m7.trading.api.v6.ErrResp;
import com.dortenex.m7.trading.api.v6.ListExecInstType;
import com.dortenex.m7.trading.api.v6.ModifyAllOrdrs;
import com.dortenex.m7.trading.api.v6.OrdrEntry;
import com.dortenex.m7.trading.api.v6.OrdrEntryType;
import com.dortenex.m7.trading.api.v6.OrdrExeRprt;
import com.dortenex.m7.trading.api.v6.OrdrListEntryType;
import com.dortenex.m7.trading.api.v6.OrdrModificationType;
import com.dortenex.m7.trading.api.v6.OrdrModify;
import com.dortenex.m7.trading.api.v6.OrdrType;
import com.dortenex.m7.trading.api.v6.PblcOrdrBooksDeltaRprt;
import com.dortenex.m7.trading.api.v6.StandardHeaderType;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.ListMultimap;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.List;
import java.util.Objects;
import java.util.Set;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

@Singleton
@ExchangeSpecific(apiVersion = "v6")
public class ComXervOrderSubmitter extends AbstractComXervService implements OrderSubmitter {
    private static final Logger LOG = LoggerFactory.getLogger(ComXervOrderSubmitter.class);

    private final UserService userService;
    private final StatusMessageService statusMessageService;

    @Inject
    public ComXervOrderSubmitter(ApplicationContext applicationContext){
        super(applicationContext);
        userService = applicationContext.getService(UserService.class);
        statusMessageService = applicationContext.getService(StatusMessageService.class);
    }

    /**
     * One standard header is built and shared by every request in the batch. The result maps each
     * request to the orders it carries, in their original order, so that replies can later be
     * traced back to domain orders. An empty order list gives zero requests and an empty multimap.
     */
    public ListMultimap<Request, Order> createOrderRequests(List<Order> orders, RequestType requestType,
                                                            BasketRestriction basketRestriction, User onBehalfUser) {
        MapperHandler mapper = getMapper();
        ListMultimap<Request, Order> requests = ArrayListMultimap.create();
        StandardHeaderType standardHeader = getStandardHeader(onBehalfUser);
        int maxOrders = getSession().getExchange().getSystemInfo().getMaxOrders();
        // Rounds the division up, and maxOrders must be positive. For example, 25 orders with
        // maxOrders 10 gives 2 + 1 = 3 requests, covering indexes 0–10, 10–20 and 20–25. With
        // exactly 20 orders the remainder is 0, so only 2 requests are made.
        int requestsNeeded = (orders.size() / maxOrders) + (orders.size() % maxOrders == 0 ? 0 : 1);

        switch (requestType) {
            case ACTIVATE:
            case DELETE:
            case DEACTIVATE:
            case MODIFY:
                for (int requestNumber = 0; requestNumber < requestsNeeded; requestNumber++) {
                    OrdrModify request = createNewOrdrModify(standardHeader, requestType);
                    int fromIndex = requestNumber * maxOrders;
                    int toIndex = (requestNumber + 1) * maxOrders;
                    // The end index is clamped to the list size, so the last batch can be shorter
                    // than maxOrders; subList returns a view of the caller's list.
                    List<Order> requestOrders = orders.subList(fromIndex, (toIndex < orders.size() ? toIndex : orders.size()));
                    for (Order requestOrder : requestOrders) {
                        request.getOrdrList().getOrdr().add(mapper.translate(OrdrModificationType.class, requestOrder));
                    }
                    requests.putAll(request, requestOrders);
                }
                break;
            case ADD:
                // The basket restriction is translated once and attached to every entry request;
                // null means the requests carry no list execution instruction.
                ListExecInstType listExecInst = (basketRestriction != null) ? mapper.translate(ListExecInstType.class, basketRestriction) : null;
                for (int requestNumber = 0; requestNumber < requestsNeeded; requestNumber++) {
                    OrdrEntry request = createNewOrderEntry(standardHeader, listExecInst);
                    int fromIndex = requestNumber * maxOrders;
                    int toIndex = (requestNumber + 1) * maxOrders;
                    List<Order> requestOrders = orders.subList(fromIndex, (toIndex < orders.size() ? toIndex : orders.size()));
                    for (Order requestOrder : requestOrders) {
                        request.getOrdrList().getOrdr().add(mapper.translate(OrdrEntryType.class, requestOrder));
                    }
                    requests.putAll(request, requestOrders);
                }
                break;
            default:
                // Any request type besides the five handled above is rejected, so callers must not
                // pass other values.
                throw new IllegalArgumentException("Illegal request type " + requestType.getDisplayName());
        }

        return requests;
    }

    /**
     * Returns a request with an empty order list, which the caller fills. The modification type is
     * derived from the request type, so the ACTIVATE, DELETE, DEACTIVATE and MODIFY cases above
     * share this one builder.
     */
    private OrdrModify createNewOrdrModify(StandardHeaderType standardHeader, RequestType requestType) {
        OrdrModify ordrModify = new OrdrModify();
        ordrModify.setStandardHeader(standardHeader);
        ordrModify.setOrdrList(new OrdrModify.OrdrList());
        ordrModify.setOrdrModType(EnumMapper.mapRequestType(requestType));
        return ordrModify;
    }

    /**
     * Like the modify builder, but carries the optional list execution instruction instead of a
     * modification type.
     */
    private OrdrEntry createNewOrderEntry(StandardHeaderType standardHeader, ListExecInstType listExecInst) {
        OrdrEntry ordrEntry = new OrdrEntry();
        ordrEntry.setListExecInst(listExecInst);
        ordrEntry.setStandardHeader(standardHeader);
        ordrEntry.setOrdrList(new OrdrEntry.OrdrList());
        return ordrEntry;
    }

    /**
     * Builds a single request that names the current user's ID instead of listing orders, so that
     * it acts on all of that user's orders. Only ACTIVATE, DELETE and DEACTIVATE are accepted;
     * MODIFY is rejected here, unlike in createOrderRequests. Pre-arranged orders are excluded.
     */
    public Request createEmergencyOrderRequest(RequestType requestType, boolean considerOnBehalf) {

        ModifyAllOrdrs request = new ModifyAllOrdrs();
        switch (requestType) {
            case ACTIVATE:
            case DELETE:
            case DEACTIVATE:
                final StandardHeaderType standardHeader = getStandardHeader(considerOnBehalf);
                request.setStandardHeader(standardHeader);
                request.setUsrId(userService.getCurrentUser().getId());
                request.setOrdrModType(EnumMapper.mapBatchRequestType(requestType));
                request.setInclPreArranged(false);
                return request;
            default:
                throw new IllegalArgumentException("Illegal request type " + requestType.getDisplayName());
        }
    }

    /**
     * The order of the checks matters: linked (LNK) and implied (IMP) baskets must be tested
     * before the plain execution-report branch, because both receive OrdrExeRprt. A reply of any
     * other type leaves the outstanding IDs untouched and returns true, so the caller keeps
     * waiting.
     */
    public boolean processAsyncServerResponse(Object object, SentOrders sentOrders) {
        final BasketRestriction basketRestriction = sentOrders.getBasketRestriction();
        if (object instanceof ErrResp) {
            return processAsyncErrorResp((ErrResp)object, sentOrders);
        } else if ((basketRestriction == BasketRestriction.LNK || basketRestriction == BasketRestriction.IMP)
                && object instanceof OrdrExeRprt) {
            return handleAsyncLinkedOrdrExeRprt((OrdrExeRprt) object, sentOrders);
        } else if (object instanceof OrdrExeRprt) {
            return handleOrdrExeRprt((OrdrExeRprt) object, sentOrders);
        }
        return true;
    }

    /**
     * A success response is raised for every entry in the report, including entries whose client
     * order ID is null, but only entries that have an ID are cleared from the outstanding set. If
     * an order was sent as STOP and the report lists it with type O, a stop-order conversion
     * message is raised.
     */
    private boolean handleOrdrExeRprt(OrdrExeRprt object, SentOrders sentOrders) {
        for (OrdrListEntryType ordr : object.getOrdrList().getOrdr()) {
            sentOrders.getResponseHandler().handleResponse(new AsyncResponse(ResponseStatus.SUCCESS, ordr.getClOrdrId()));
            if (ordr.getClOrdrId() != null) {
                OrderType orderType = sentOrders.getSentOrderType(ordr.getClOrdrId());
                if (orderType == OrderType.STOP && ordr.getType() == OrdrType.O) {
                    statusMessageService.stopOrderConverted(ordr.getClOrdrId());
                }
                sentOrders.getClientOrderIds().remove(ordr.getClOrdrId());
            }
        }
        return !sentOrders.getClientOrderIds().isEmpty();
    }

    /**
     * This handler treats the basket as one unit. An empty or missing order list is reported as a
     * general error, and waiting stops.
     */
    private boolean handleAsyncLinkedOrdrExeRprt(OrdrExeRprt ordrExeRprt, SentOrders sentOrders) {
        ResponseHandler responseHandler = sentOrders.getResponseHandler();
        Set<String> clientOrderIds = sentOrders.getClientOrderIds();

        if (ordrExeRprt.getOrdrList() == null ||
                ordrExeRprt.getOrdrList().getOrdr().isEmpty()) {
            LOG.error("Received empty/invalid order execution report from server.");
            responseHandler.handleGeneralError();
            return false;
        }

        // A single entry with action SDEL fails the whole basket: all outstanding IDs are dropped,
        // and one not-matched error is reported instead of per-order results.
        if (ordrExeRprt.getOrdrList().getOrdr().stream().map(OrdrListEntryType::getAction).anyMatch("SDEL"::equals)) {
            sentOrders.getClientOrderIds().clear();
            responseHandler.handleResponse(new AsyncResponse(ResponseStatus.ERROR, null,
                    Util.getLabel("basketPanel_linkedOrdersNotMatched"), ErrorType.LINKED_BASKET_NOT_MATCHED));
            return false;
        }

        for (OrdrListEntryType ordr : ordrExeRprt.getOrdrList().getOrdr()) {
            String clientOrderId = ordr.getClOrdrId();
            if (clientOrderId != null) {
                responseHandler.handleResponse(new AsyncResponse(ResponseStatus.SUCCESS, clientOrderId));
                clientOrderIds.remove(clientOrderId);
            }
        }
        return !clientOrderIds.isEmpty();
    }


    /**
     * Each error is first passed to the shared error handling. After that, a VLD basket fails as a
     * whole, no matter how many errors arrived.
     */
    private boolean processAsyncErrorResp(ErrResp errorResp, SentOrders sentOrders) {
        handleErrors(errorResp.getError().stream(), sentOrders.getResponseHandler());

        if (sentOrders.getBasketRestriction() == BasketRestriction.VLD) {
            sentOrders.getClientOrderIds().clear();
            sentOrders.getResponseHandler().handleResponse(new AsyncResponse(ResponseStatus.ERROR, null,
                    Util.getLabel("basketPanel_invalidOrders"), ErrorType.BASKET_NOT_VALID));
            return false;
        }

        // For other baskets, only the orders named in the errors stop being outstanding. An error
        // without a client order ID removes nothing, so the caller keeps waiting for the remaining
        // IDs.
        Set<String> clientOrderIds = sentOrders.getClientOrderIds();
        errorResp.getError().stream()
            .map(com.dortenex.m7.trading.api.v6.ErrorType::getClOrdrId)
            .filter(Objects::nonNull)
            .forEach(clientOrderIds::remove);

        return !clientOrderIds.isEmpty();
    }

    @Override
    public boolean isOrderbookUpdateBroadcastOrError(Object broadcast) {
        return broadcast instanceof PblcOrdrBooksDeltaRprt || broadcast instanceof ErrResp;
    }
}
