/*
 * Runnable that ends additional trade loading: it posts an EntityAdditionalLoadingFinishedEvent
 * for FullTrade on the context's event bus, then has the context publish the low-severity success
 * message on the FX thread.
 */
package com.dortenex.comxerv.comtrader.api.comxerv.common.load;

import com.dortenex.comxerv.comtrader.entities.FullTrade;
import com.dortenex.comxerv.comtrader.service.event.EntityAdditionalLoadingFinishedEvent;

public class AdditionalTradesLoadingFinishedTask implements Runnable {

    private final ComXervLoadContext context;

    public AdditionalTradesLoadingFinishedTask(ComXervLoadContext context) {
        this.context = context;
    }

    @Override
    public void run() {
        context.getEventBus().post(new EntityAdditionalLoadingFinishedEvent<>(FullTrade.class));
        context.additionalLoadingSuccess(FullTrade.class);
    }

}
