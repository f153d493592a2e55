/*
 * Converts enumerations between the v6 trading API types and the application's own entity types.
 * There is one static method per pair and direction, and each is a switch that maps one constant
 * to another. The methods share no state and can be called in any order. Inbound methods turn API
 * values into entities and outbound methods do the reverse; direction, trade state and open/close
 * have both. Unmatched input ends in an IllegalArgumentException or IllegalStateException, except
 * that mapOrderStateType returns null for unlisted constants, and two methods check for a null
 * argument before switching.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.entities.MemberType;
import com.dortenex.comxerv.comtrader.entities.session.DisconnectAction;
import com.dortenex.comxerv.comtrader.entities.type.AcceptOrRejectType;
import com.dortenex.comxerv.comtrader.entities.type.AggressorIndicatorType;
import com.dortenex.comxerv.comtrader.entities.type.ContractPhase;
import com.dortenex.comxerv.comtrader.entities.type.ContractStatus;
import com.dortenex.comxerv.comtrader.entities.type.Direction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.ModificationType;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.entities.type.OrderStatus;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.PutOrCall;
import com.dortenex.comxerv.comtrader.entities.type.SuspensionType;
import com.dortenex.comxerv.comtrader.entities.type.TradeState;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.service.orderentry.RequestType;
import com.dortenex.m7.trading.api.v6.CallPutContractType;
import com.dortenex.m7.trading.api.v6.ContractPhaseType;
import com.dortenex.m7.trading.api.v6.ContractStateType;
import com.dortenex.m7.trading.api.v6.DirectionType;
import com.dortenex.m7.trading.api.v6.DisconnectActType;
import com.dortenex.m7.trading.api.v6.OpenCloseIndType;
import com.dortenex.m7.trading.api.v6.OrderStateType;
import com.dortenex.m7.trading.api.v6.OrdrExeRestrictionType;
import com.dortenex.m7.trading.api.v6.OrdrModAllType;
import com.dortenex.m7.trading.api.v6.OrdrModType;
import com.dortenex.m7.trading.api.v6.OrdrType;
import com.dortenex.m7.trading.api.v6.OriginatorAggressorType;
import com.dortenex.m7.trading.api.v6.PreArrAccRejType;
import com.dortenex.m7.trading.api.v6.RefDataDeliveryAreaStateType;
import com.dortenex.m7.trading.api.v6.RefDataStateType;
import com.dortenex.m7.trading.api.v6.TradeStateType;
import com.dortenex.m7.trading.api.v6.ValidityRestrictionType;

/**
 * Holds only static methods. A switch on a null argument throws NullPointerException before any
 * case is tried, unless the method checks for null first.
 */
public class EnumMapper {
    /**
     * Inbound direction mapping. Any DirectionType constant other than BUY or SELL falls to the
     * default and raises IllegalArgumentException. The outbound overload below raises
     * IllegalStateException instead, so a caller catching one kind will not catch the other.
     */
    public static Direction mapDirection(final DirectionType direction) {
        switch (direction) {
            case BUY:
                return Direction.BUY;
            case SELL:
                return Direction.SELL;
            default:
                throw new IllegalArgumentException("Invalid DirectionType \"" + direction + "\"");
        }
    }

    /**
     * Outbound counterpart of the method above, overloaded on the parameter type; BUY and SELL map
     * by name.
     */
    public static DirectionType mapDirection(final Direction direction) {
        switch (direction) {
            case BUY:
                return DirectionType.BUY;
            case SELL:
                return DirectionType.SELL;
            default:
                throw new IllegalStateException("Invalid Direction: " + direction);
        }
    }

    /**
     * Maps the API trade state to the entity one. RREQ and RSFA both collapse to RECALL_REQUESTED,
     * so RSFA cannot be recovered by mapping back.
     */
    public static TradeState mapTradeState(final TradeStateType tradeState) {
        switch (tradeState) {
            case ACTI:
                return TradeState.ACTIVE;
            case CNCL:
                return TradeState.CANCELLED;
            case RGRA:
                return TradeState.RECALL_GRANTED;
            case RREJ:
                return TradeState.RECALL_REJECTED;
            // Two API states share one result: a trade arriving as RSFA becomes RECALL_REQUESTED,
            // and sent back through mapTradeState(TradeState) it comes out as RREQ.
            case RREQ:
            case RSFA:
                return TradeState.RECALL_REQUESTED;
            case CREJ:
                return TradeState.CANCEL_REJECTED;
            case CREQ:
                return TradeState.CANCEL_REQUESTED;
            default:
                throw new IllegalArgumentException("Invalid TradeStateType: " + tradeState);
        }
    }

    /**
     * Outbound: turns an accept/reject decision into the API's ACC or REJ code; other constants
     * throw IllegalStateException.
     */
    public static PreArrAccRejType mapAcceptOrRejectType(final AcceptOrRejectType acceptOrRejectType) {
        switch (acceptOrRejectType) {
            case ACCEPT:
                return PreArrAccRejType.ACC;
            case REJECT:
                return PreArrAccRejType.REJ;
            default:
                throw new IllegalStateException("Invalid AcceptOrRejectType: " + acceptOrRejectType);
        }
    }

    /**
     * Maps a single-order request to the API modification type. All four listed request kinds are
     * accepted here, unlike the batch variant below.
     */
    public static OrdrModType mapRequestType(final RequestType requestType) {
        switch (requestType) {
            case ACTIVATE:
                return OrdrModType.ACTI;
            case DEACTIVATE:
                return OrdrModType.DEAC;
            case MODIFY:
                return OrdrModType.MODI;
            case DELETE:
                return OrdrModType.DELE;
            default:
                throw new IllegalStateException("Invalid " + RequestType.class.getSimpleName() + ": " +
                        requestType);
        }
    }

    /**
     * Batch counterpart of mapRequestType. Only activate, deactivate and delete have an
     * OrdrModAllType here, so MODIFY and any other constant land in the default and throw with a
     * message naming the batch operation.
     */
    public static OrdrModAllType mapBatchRequestType(final RequestType requestType) {
        switch (requestType) {
            case ACTIVATE:
                return OrdrModAllType.ACTI;
            case DEACTIVATE:
                return OrdrModAllType.DEAC;
            case DELETE:
                return OrdrModAllType.DELE;
            default:
                throw new IllegalStateException("Invalid " + RequestType.class.getSimpleName() + " for batch operation: " +
                        requestType);
        }
    }

    /**
     * Maps the modification source code, received as a string, to a ModificationType. Matching is
     * exact and case-sensitive, so "uadd" or a padded "UADD " throws IllegalStateException, and a
     * null code throws NullPointerException from the string switch.
     */
    public static ModificationType mapAction(final String ordrModSrc) {
        switch (ordrModSrc) {
            case "UADD":
                return ModificationType.USER_ADD;
            case "QADD":
                return ModificationType.QUOTE_ADD;
            case "SADD":
                return ModificationType.SYSTEM_ADD;
            case "AADD":
                return ModificationType.ADMIN_ADD;
            case "UMOD":
                return ModificationType.USER_MODIFICATION;
            case "SMOD":
                return ModificationType.SYSTEM_MODIFICATION;
            case "AMOD":
                return ModificationType.ADMIN_MODIFICATION;
            case "UACT":
                return ModificationType.USER_ACTIVATE;
            case "SACT":
                return ModificationType.SYSTEM_ACTIVATE;
            case "AACT":
                return ModificationType.ADMIN_ACTIVATE;
            case "UDEL":
                return ModificationType.USER_DELETE;
            case "SDEL":
                return ModificationType.SYSTEM_DELETE;
            case "ADEL":
                return ModificationType.ADMIN_DELETE;
            // HIBE has no user/system/admin prefix and maps to the plain HIBERNATE value, kept
            // separate from the three prefixed hibernate codes that follow.
            case "HIBE":
                return ModificationType.HIBERNATE;
            case "UHIB":
                return ModificationType.USER_HIBERNATE;
            case "SHIB":
                return ModificationType.SYSTEM_HIBERNATE;
            case "AHIB":
                return ModificationType.ADMIN_HIBERNATE;
            case "FEXE":
                return ModificationType.ORDER_FULLY_EXECUTED;
            case "QFEX":
                return ModificationType.QUOTE_FULLY_EXECUTED;
            case "PEXE":
                return ModificationType.ORDER_PARTIALLY_EXECUTED;
            case "QPEX":
                return ModificationType.QUOTE_PARTIALLY_EXECUTED;
            case "IADD":
                return ModificationType.ICEBERG_ADD;
            case "UREJ":
                return ModificationType.USER_REJECT;
            case "AREJ":
                return ModificationType.ADMIN_REJECT;
            case "SREJ":
                return ModificationType.SYSTEM_REJECT;
            case "SNAV":
                return ModificationType.SOB_NOT_AVAILABLE;
            case "SERR":
                return ModificationType.SOB_ERROR;
            default:
                throw new IllegalStateException("Invalid " + ModificationType.class.getSimpleName() + " " + ordrModSrc);
        }
    }

    /**
     * Outbound inverse of the inbound trade state mapping. Each TradeState maps to exactly one API
     * code, and RECALL_REQUESTED is always sent as RREQ.
     */
    public static TradeStateType mapTradeState(final TradeState tradeState) {
        switch (tradeState) {
            case ACTIVE:
                return TradeStateType.ACTI;
            case RECALL_GRANTED:
                return TradeStateType.RGRA;
            case RECALL_REJECTED:
                return TradeStateType.RREJ;
            case RECALL_REQUESTED:
                return TradeStateType.RREQ;
            case CANCELLED:
                return TradeStateType.CNCL;
            case CANCEL_REJECTED:
                return TradeStateType.CREJ;
            case CANCEL_REQUESTED:
                return TradeStateType.CREQ;
            default:
                throw new IllegalStateException("Invalid " + TradeState.class.getSimpleName() + ": " + tradeState);
        }
    }

    /**
     * Maps delivery-area reference data state to SuspensionType. Only SUSP, ACTI and DELE are
     * matched, so INACTIVE is never produced here, unlike in mapSuspensionType.
     */
    public static SuspensionType mapSuspensionDeliveryAreaType(final RefDataDeliveryAreaStateType stateType) {
        switch (stateType) {
            case SUSP:
                return SuspensionType.SUSPEND;
            case ACTI:
                return SuspensionType.ACTIVE;
            case DELE:
                return SuspensionType.DELETE;
            default:
                throw new IllegalArgumentException("Invalid RefDataDeliveryAreaStateType: " + stateType);
        }
    }

    /**
     * Same target as the delivery-area variant but for general reference data state, which
     * additionally maps IACT to INACTIVE.
     */
    public static SuspensionType mapSuspensionType(final RefDataStateType stateType) {
        switch (stateType) {
            case SUSP:
                return SuspensionType.SUSPEND;
            case IACT:
                return SuspensionType.INACTIVE;
            case ACTI:
                return SuspensionType.ACTIVE;
            case DELE:
                return SuspensionType.DELETE;
            default:
                throw new IllegalArgumentException("Invalid RefDataStateType: " + stateType);
        }
    }

    /**
     * Contract phase constants have the same names on both sides and map one to one. An API
     * constant without a case here throws IllegalArgumentException.
     */
    public static ContractPhase mapContractPhase(final ContractPhaseType contractPhase) {
        switch (contractPhase) {
            case CONT:
                return ContractPhase.CONT;
            case BALA:
                return ContractPhase.BALA;
            case AUCT:
                return ContractPhase.AUCT;
            case CLSD:
                return ContractPhase.CLSD;
            case SDAT:
                return ContractPhase.SDAT;
            default:
                throw new IllegalArgumentException("Invalid ContractPhaseType: " + contractPhase);
        }
    }

    /**
     * Maps contract state by identical name; unlisted constants throw IllegalArgumentException.
     */
    public static ContractStatus mapContractStatus(final ContractStateType contractState) {
        switch (contractState) {
            case ACTI:
                return ContractStatus.ACTI;
            case HIBE:
                return ContractStatus.HIBE;
            case STBY:
                return ContractStatus.STBY;
            case IACT:
                return ContractStatus.IACT;
            default:
                throw new IllegalArgumentException("Invalid ContractStateType: " + contractState);
        }
    }

    /**
     * Outbound: PUT becomes the API's P and CALL becomes C.
     */
    public static CallPutContractType mapPutOrCall(final PutOrCall putOrCall) {
        switch (putOrCall) {
            case PUT:
                return CallPutContractType.P;
            case CALL:
                return CallPutContractType.C;
            default:
                throw new IllegalArgumentException("Invalid PutOrCall: " + putOrCall);
        }
    }

    /**
     * The parameter uses its fully qualified name because the imported MemberType is the entity
     * type being returned; REG and BRK map by name.
     */
    public static MemberType mapMemberTypefrom (final com.dortenex.m7.trading.api.v6.MemberType memberType) {
        switch (memberType) {
            case REG:
                return MemberType.REG;
            case BRK:
                return MemberType.BRK;
            default:
                throw new IllegalArgumentException("Invalid MemberType: " + memberType);
        }
    }

    /**
     * Outbound open/close indicator. Unlike the inbound mapOpenCloseIndType further down, a null
     * argument is not checked here and throws NullPointerException from the switch.
     */
    public static OpenCloseIndType mapOpenOrClose(final OpenOrClose openOrClose) {
        switch (openOrClose){
            case CLOSE:
                return OpenCloseIndType.C;
            case OPEN:
                return OpenCloseIndType.O;
            default:
                throw new IllegalArgumentException("Invalid OpenOrClose: " + openOrClose);
        }
    }

    /**
     * Maps order state to OrderStatus. Unlike the other inbound mappers, an unlisted constant
     * yields null rather than an exception, so callers must handle a null status.
     */
    public static OrderStatus mapOrderStateType(final OrderStateType ordrStat) {
        switch (ordrStat) {
            case ACTI:
                return OrderStatus.ACTIVE;
            case IACT:
                return OrderStatus.INACTIVE;
            case HIBE:
                return OrderStatus.HIBERNATE;
            case UKNW:
                return OrderStatus.UNKNOWN;
            default:
                return null;
        }
    }

    /**
     * Maps the order execution restriction code to ExecutionRestriction, with NON becoming NONE.
     */
    public static ExecutionRestriction mapOrdrExeRestrictionType(
                            final OrdrExeRestrictionType ordrRestrictionType) {
        switch (ordrRestrictionType) {
            case AON:
                return ExecutionRestriction.ALL_OR_NOTHING;
            case FOK:
                return ExecutionRestriction.FILL_OR_KILL;
            case IOC:
                return ExecutionRestriction.IMMEDIATE_OR_CANCEL;
            case NON :
                return ExecutionRestriction.NONE;
            default:
                throw new IllegalArgumentException("Invalid ExecutionRestriction "
                                       + "\"" + ordrRestrictionType + "\"");
        }
    }

    /**
     * Chooses the entity order type from the API type letter plus a pre-arranged flag that only
     * matters for O and B. For example, O with isPreArranged true gives OTC_PREARRANGED and with
     * false gives REGULAR, while E gives BESPOKE_PREARRANGED whatever the flag is.
     */
    public static OrderType mapOrdrType(final OrdrType source, final boolean isPreArranged) {
        switch(source) {
            case L:
                return OrderType.BALANCE;
            case I:
                return OrderType.ICEBERG;
            case O:
            // O falls through to B, so both share the flag-dependent result.
            case B:
                return isPreArranged ? OrderType.OTC_PREARRANGED : OrderType.REGULAR;
            case S:
                return OrderType.STOP;
            case N:
                return OrderType.CONFIDENTIAL;
            case E:
                return OrderType.BESPOKE_PREARRANGED;
            default:
                throw new IllegalStateException("Invalid order type: " + source);
        }
    }

    /**
     * Validity restriction mapping: NON becomes NONE, and constants outside GFS, GTD and NON throw
     * IllegalArgumentException.
     */
    public static ValidityRestriction mapValidityRestrictionType(final ValidityRestrictionType validityRestrictionType) {
        switch (validityRestrictionType) {
            case GFS:
                return ValidityRestriction.GOOD_FOR_SESSION;
            case GTD:
                return ValidityRestriction.GOOD_TILL_DATE;
            case NON:
                return ValidityRestriction.NONE;
            default:
                throw new IllegalArgumentException("Invalid ValidityRestriction \""
                        + validityRestrictionType + "\"");
        }
    }

    /**
     * A null indicator returns null before the switch, which would otherwise throw
     * NullPointerException.
     */
    public static OpenOrClose mapOpenCloseIndType(final OpenCloseIndType openOrClose) {
        if (openOrClose == null) {
            return null;
        }
        switch (openOrClose) {
            case C:
                return OpenOrClose.CLOSE;
            case O:
                return OpenOrClose.OPEN;
            default:
                throw new IllegalStateException("Invalid open/close indicator. " + openOrClose);
        }
    }

    /**
     * Null-tolerant with a default: a null indicator maps to U, the same value an explicit U
     * gives. This method therefore never returns null; it returns a constant or throws.
     */
    public static AggressorIndicatorType mapAggressorIndicatorType(final OriginatorAggressorType aggressorIndicatorType) {
        if (aggressorIndicatorType == null) {
            return AggressorIndicatorType.U;
        }
        switch (aggressorIndicatorType) {
            case Y:
                return AggressorIndicatorType.Y;
            case N:
                return AggressorIndicatorType.N;
            case U:
                return AggressorIndicatorType.U;
            default:
                throw new IllegalStateException("Invalid aggressor indicator. " + aggressorIndicatorType);
        }
    }

    /**
     * Outbound disconnect action mapping; the three constants keep their names on the API side.
     */
    public static DisconnectActType mapDisconnectAction(final DisconnectAction disconnectAction) {
        switch (disconnectAction) {
            case NO:
                return DisconnectActType.NO;
            case DEACT_ACCT_ORDRS:
                return DisconnectActType.DEACT_ACCT_ORDRS;
            case DEACT_USER_ORDRS:
                return DisconnectActType.DEACT_USER_ORDRS;
            default:
                throw new IllegalStateException("Invalid disconnect action " + disconnectAction);
        }
    }
}
