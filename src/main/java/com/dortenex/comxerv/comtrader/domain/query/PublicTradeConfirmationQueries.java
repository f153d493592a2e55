/*
 * Declares reads of public trade confirmations: the newest one for a contract, and the Joda time
 * of the oldest held.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;

import org.joda.time.DateTime;

public interface PublicTradeConfirmationQueries {

    PublicTradeConfirmation findNewestTradeConfirmationForContract(Contract contract);

    DateTime getTimeOfOldestPublicTradeConfirmation();
}
