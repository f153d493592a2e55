/*
 * Declares emergency actions over all orders: delete, deactivate and activate after a confirmation
 * question, and delete or deactivate without asking while reporting to a handler.
 */
package com.dortenex.comxerv.comtrader.service.orderentry.emergency;

import com.dortenex.comxerv.comtrader.service.async.ResponseHandler;

public interface EmergencyService {

    void deleteAll();

    void hibernateAllActive();

    void activateAllHibernated();

    void deleteAllWithoutQuestion(boolean considerOnbehalf, ResponseHandler responseHandler);

    void hibernateAllActiveWithoutQuestion(boolean considerOnbehalf, ResponseHandler responseHandler);

}
