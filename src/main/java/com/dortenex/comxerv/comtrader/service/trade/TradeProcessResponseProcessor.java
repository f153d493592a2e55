package com.dortenex.comxerv.comtrader.service.trade;

import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.service.async.AsyncResponse;
import com.dortenex.comxerv.comtrader.service.async.ResponseStatus;

import java.util.List;
import java.util.concurrent.atomic.AtomicInteger;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

/**
 * Base internal interface for processing server response for trade process requests handled by 
 * instance of {@link TradeService }
 * 
 * 
 */
public interface TradeProcessResponseProcessor {

	/**
	 * Processes trade process response
	 * 
	 * @param response server response
	 */
	public void process(AsyncResponse response);

	/**
	 * 
	 * Processes recall trades response
	 *
	 */
	public static class TradeRecallResponseProcessor implements TradeProcessResponseProcessor {

		@Override
		public void process(AsyncResponse response) {
			/**
			 * Currently there is no UI and functionality for same
			 **/

		}
	}

	/**
	 * 
	 * Processes cancel trades response
	 *
	 */
	public static class TradeCancelResponseProcessor implements TradeProcessResponseProcessor {

	    private static final Logger LOG = LoggerFactory.getLogger(TradeCancelResponseProcessor.class);

        /**
         * UI for showing trades panel in monitor only mode
         */
        private final TradeProcessingUserInterface tradePopupService;

        /**
         * Trades being cancelled
         */
        private final List<FullTrade> tradesToCancel;

        /**
         * 
         * number of cancel responses received from Backend
         */
        private final AtomicInteger received = new AtomicInteger(0);

        /**
         * 
         * number of errors responses received from Backend
         */
        private final AtomicInteger errors = new AtomicInteger(0);

        /**
         * 
         * ctor
         * 
         * @param tradePopupService
         * @param tradesToCancel
         */
        public TradeCancelResponseProcessor(TradeProcessingUserInterface tradePopupService, List<FullTrade> tradesToCancel) {
            this.tradePopupService = tradePopupService;
            this.tradesToCancel = tradesToCancel;
        }

        @Override
        public void process(AsyncResponse response) {

            // Count every response except "acknowledged" ones.
            increaseCounters(response);

            // Only when a final response has arrived for each trade sent for cancellation
            // is the summary shown.
            if (received.get() == tradesToCancel.size()) {
                int failures = errors.get();
                // Every final response that is not an error counts as cancelled.
                int cancelled = received.get() - failures;
                LOG.info("All trade-cancel resp. Cancelled: {}, failures: {}.", cancelled, failures);

                tradePopupService.showTradesCancelledPopup(tradesToCancel, cancelled, failures);
            }
        }

        private void increaseCounters(AsyncResponse response) {
            if (response.getStatus() == ResponseStatus.ACKNOWLEDGED) {
                return;
            }
            received.incrementAndGet();
            if (response.getStatus() == ResponseStatus.ERROR) {
                errors.incrementAndGet();
            }
        }

	}

}
