/*
 * Holds switch-based conversions between the application's order enums and the exchange v6 API
 * enums, for subclasses to call from their translate methods. BasketRestrictionMapper uses
 * mapBasketRestriction this way. Each helper returns one constant for each handled case and throws
 * for any other value, so an enum constant that is not listed fails as soon as it is mapped
 * instead of being sent through silently. Passing null to any helper throws NullPointerException
 * from the switch itself.
 */
package com.dortenex.comxerv.comtrader.api.m7.v6.mapper;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.Exchange;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.type.BasketRestriction;
import com.dortenex.comxerv.comtrader.entities.type.ExecutionRestriction;
import com.dortenex.comxerv.comtrader.entities.type.OpenOrClose;
import com.dortenex.comxerv.comtrader.entities.type.OrderType;
import com.dortenex.comxerv.comtrader.entities.type.ValidityRestriction;
import com.dortenex.comxerv.comtrader.service.mapper.AbstractMapper;
import com.dortenex.m7.trading.api.v6.ListExecInstType;
import com.dortenex.m7.trading.api.v6.OpenCloseIndType;
import com.dortenex.m7.trading.api.v6.OrdrExeRestrictionType;
import com.dortenex.m7.trading.api.v6.OrdrType;
import com.dortenex.m7.trading.api.v6.ValidityRestrictionType;

public abstract class AbstractOrderMapper<F, T> extends AbstractMapper<F, T> {

    protected AbstractOrderMapper(ApplicationContext applicationContext, Exchange exchange, Class<F> from, Class<T> to) {
        super(applicationContext, exchange, from, to);
    }

    /**
     * CLOSE maps to C and OPEN maps to O; any other constant throws IllegalStateException.
     */
    protected OpenCloseIndType mapOpenCloseIndicator(OpenOrClose openOrClose) {
        switch (openOrClose) {
            case CLOSE:
                return OpenCloseIndType.C;
            case OPEN:
                return OpenCloseIndType.O;
            default:
                throw new IllegalStateException("Invalid open/close indicator. " + openOrClose);
        }
    }

    /**
     * Inbound direction, which is not a full inverse of mapBasketRestriction: IMP is never
     * produced here. For example, IMP goes out as LNKD and comes back as LNK.
     */
    protected BasketRestriction mapListExecInst(ListExecInstType listExecInst) {
        switch (listExecInst) {
            case NONE:
                return BasketRestriction.NONE;
            case VALID:
                return BasketRestriction.VLD;
            case LNKD:
                return BasketRestriction.LNK;
            default:
                throw new IllegalStateException("Invalid basket restriction.");
        }
    }

    protected ListExecInstType mapBasketRestriction(BasketRestriction basketRestriction) {
        switch (basketRestriction) {
            case NONE:
                return ListExecInstType.NONE;
            // The legs of a lifted implied order must all match or none, like a linked basket.
            case IMP:
            case LNK:
                return ListExecInstType.LNKD;
            case VLD:
                return ListExecInstType.VALID;
            default:
                throw new IllegalStateException("Invalid basket restriction. " + basketRestriction);
        }
    }

    /**
     * The contract matters only for REGULAR, LIFT and OTC_PREARRANGED. With a non-null contract,
     * its type must be non-null. A REGULAR order on a non-block contract gives O, and with a block
     * contract or a null contract it gives B.
     */
    protected OrdrType mapOrderType(OrderType source, Contract contract) {
        switch (source) {
            case BALANCE:
                return OrdrType.L;
            case ICEBERG:
                return OrdrType.I;
            case STOP:
                return OrdrType.S;
            case REGULAR:
            case LIFT:
            case OTC_PREARRANGED:
                // block order unless the contract is known to be a non-block contract
                return (contract != null && !contract.getType().isBlock() ? OrdrType.O : OrdrType.B);

            case BESPOKE_PREARRANGED:
                return OrdrType.E;
            default:
                throw new IllegalStateException("Invalid order type: " + source);
        }
    }

    /**
     * Unlike the helpers above, an unhandled value here throws IllegalArgumentException, not
     * IllegalStateException. Callers that catch one type will miss the other.
     */
    protected ValidityRestrictionType mapValidityRestriction(ValidityRestriction validityRestriction) {
        switch (validityRestriction) {
            case GOOD_FOR_SESSION:
                return ValidityRestrictionType.GFS;
            case GOOD_TILL_DATE:
                return ValidityRestrictionType.GTD;
            case NONE:
                return ValidityRestrictionType.NON;
            default:
                throw new IllegalArgumentException("Invalid ValidityRestriction \"" + validityRestriction + "\"");
        }
    }

    /**
     * AON, FOK, IOC and NON map one-to-one; an unhandled value throws IllegalArgumentException.
     */
    protected OrdrExeRestrictionType mapExecutionRestriction(ExecutionRestriction executionRestriction) {
        switch (executionRestriction) {
            case ALL_OR_NOTHING:
                return OrdrExeRestrictionType.AON;
            case FILL_OR_KILL:
                return OrdrExeRestrictionType.FOK;
            case IMMEDIATE_OR_CANCEL:
                return OrdrExeRestrictionType.IOC;
            case NONE:
                return OrdrExeRestrictionType.NON;
            default:
                throw new IllegalArgumentException("Invalid ExecutionRestriction \"" + executionRestriction + "\"");
        }
    }
}
