/*
 * Holds a fixed TradingAction for each of six mouse gestures: left or right click, alone or with
 * Ctrl or Shift. Each gesture has one value for AGGREGATED entries (the Overview field) and one
 * for NOT_AGGREGATED entries (the Details field). The constructor fills all twelve fields once,
 * and each getter picks one of a gesture's two fields by the OrderbookEntryType passed in. The
 * class implements Serializable, and TradingSettingsServiceImpl stores an instance as a single
 * settings value.
 */
package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.entities.orderbook.OrderbookEntryType;

import java.io.Serializable;

/**
 * Configured trading mouse actions for the six supported mouse clicks (left and right; plain, with Ctrl, with Shift) per two supported OrderbookEntryType
 */
public class TradingMouseActions implements Serializable {
        /**
         * Changing this value makes instances serialized with Java serialization under the old
         * value fail to deserialize.
         */
        private static final long serialVersionUID = 1L;
        //Left mouse click:
        private final TradingAction leftMouseOverview;
        /**
         * Each Details field is returned for NOT_AGGREGATED entries, and its Overview partner for
         * AGGREGATED ones.
         */
        private final TradingAction leftMouseDetails;
        //Right mouse click:
        private final TradingAction rightMouseOverview;
        private final TradingAction rightMouseDetails;
        //Ctrl + left mouse click:
        private final TradingAction ctrlLeftMouseOverview;
        private final TradingAction ctrlLeftMouseDetails;
        //Ctrl + right mouse click:
        private final TradingAction ctrlRightMouseOverview;
        private final TradingAction ctrlRightMouseDetails;
        //Shift + left mouse click:
        private final TradingAction shiftLeftMouseOverview;
        private final TradingAction shiftLeftMouseDetails;
        //Shift + right mouse click:
        private final TradingAction shiftRightMouseOverview;
        private final TradingAction shiftRightMouseDetails;
        
        /**
         * Parameters come in Overview/Details pairs in the order left, right, ctrl-left,
         * ctrl-right, shift-left, shift-right. All twelve have the same type, so swapped arguments
         * still compile and silently bind actions to the wrong gesture. Nothing is checked, so a
         * null action is stored and later returned as is.
         */
        public TradingMouseActions(final TradingAction leftMouseOverview, final TradingAction leftMouseDetails, final TradingAction rightMouseOverview, final TradingAction rightMouseDetails,
							   final TradingAction ctrlLeftMouseOverview, final TradingAction ctrlLeftMouseDetails, final TradingAction ctrlRightMouseOverview, final TradingAction ctrlRightMouseDetails,
							   final TradingAction shiftLeftMouseOverview, final TradingAction shiftLeftMouseDetails, final TradingAction shiftRightMouseOverview, final TradingAction shiftRightMouseDetails) {
            this.leftMouseOverview = leftMouseOverview;
        	this.leftMouseDetails = leftMouseDetails;
            this.rightMouseOverview = rightMouseOverview;
            this.rightMouseDetails = rightMouseDetails;
            this.ctrlLeftMouseOverview = ctrlLeftMouseOverview;
            this.ctrlLeftMouseDetails = ctrlLeftMouseDetails;
            this.ctrlRightMouseOverview = ctrlRightMouseOverview;
            this.ctrlRightMouseDetails = ctrlRightMouseDetails;
            this.shiftLeftMouseOverview = shiftLeftMouseOverview;
            this.shiftLeftMouseDetails = shiftLeftMouseDetails;
            this.shiftRightMouseOverview = shiftRightMouseOverview;
            this.shiftRightMouseDetails = shiftRightMouseDetails;
        }
        
        /**
         * All six getters dispatch the same way: AGGREGATED returns the Overview field and
         * NOT_AGGREGATED the Details field. Any other constant throws IllegalArgumentException
         * without a message, and a null type throws NullPointerException.
         */
        public TradingAction getLeftMouseAction(final OrderbookEntryType type) {
        	switch (type) {
				case AGGREGATED: return this.leftMouseOverview;
				case NOT_AGGREGATED: return this.leftMouseDetails;
				default: throw new IllegalArgumentException();
			}
        }

    public TradingAction getRightMouseAction(final OrderbookEntryType type) {
    	switch (type) {
    		case AGGREGATED: return this.rightMouseOverview;
			case NOT_AGGREGATED: return this.rightMouseDetails;
			default: throw new IllegalArgumentException();		
    	}
    }
    
    public TradingAction getCtrlLeftMouseAction(final OrderbookEntryType type) {
    	switch (type) {
    		case AGGREGATED: return this.ctrlLeftMouseOverview;
			case NOT_AGGREGATED: return this.ctrlLeftMouseDetails;
			default: throw new IllegalArgumentException();		
    	}
    }
    
    /**
     * With DEFAULT_MOUSE_ACTIONS, this returns NO_ACTION for AGGREGATED and MODIFY for
     * NOT_AGGREGATED.
     */
    public TradingAction getCtrlRightMouseAction(final OrderbookEntryType type) {
    	switch (type) {
    		case AGGREGATED: return this.ctrlRightMouseOverview;
			case NOT_AGGREGATED: return this.ctrlRightMouseDetails;
			default: throw new IllegalArgumentException();		
    	}
    }

    public TradingAction getShiftLeftMouseAction(final OrderbookEntryType type) {
    	switch (type) {
    		case AGGREGATED: return this.shiftLeftMouseOverview;
			case NOT_AGGREGATED: return this.shiftLeftMouseDetails;
			default: throw new IllegalArgumentException();		
    	}
    }

    public TradingAction getShiftRightMouseAction(final OrderbookEntryType type) {
    	switch (type) {
    		case AGGREGATED: return this.shiftRightMouseOverview;
			case NOT_AGGREGATED: return this.shiftRightMouseDetails;
			default: throw new IllegalArgumentException();		
    	}
    }
}
