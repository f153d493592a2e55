/*
 * Reads public trade confirmations from their data model by scanning all entities. One method
 * finds the latest trade for a contract, the other the earliest execution time across all trades.
 * Both return null rather than an empty Optional when nothing matches.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.domain.query.PublicTradeConfirmationQueries;
import com.dortenex.comxerv.comtrader.entities.Contract;
import com.dortenex.comxerv.comtrader.entities.PublicTradeConfirmation;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import org.joda.time.DateTime;
import org.joda.time.DateTimeComparator;

@Singleton
public class PublicTradeConfirmationQueriesImpl implements PublicTradeConfirmationQueries {
    private final SmallFastDataModel<Long, PublicTradeConfirmation> dataModel;

    @Inject
    public PublicTradeConfirmationQueriesImpl(ApplicationContext applicationContext) {
        this.dataModel = applicationContext.getSmallDataModel(PublicTradeConfirmation.class);
    }

    @Override
    public PublicTradeConfirmation findNewestTradeConfirmationForContract(Contract contract) {
        // Sorts the matches newest first by comparing the second time to the first, then takes the
        // head. All matches are fully sorted even though only one is kept.
        return dataModel.getAllEntitiesAsStream()
                .filter(p -> p.getContract().equals(contract))
                .sorted((o1, o2) -> o2.getTradeExecutionTime().compareTo(o1.getTradeExecutionTime()))
                .findFirst()
                .orElse(null);
    }

    @Override
    public DateTime getTimeOfOldestPublicTradeConfirmation() {
        // Returns null when the data model holds no confirmations.
        return new SmallFastDataModelQuery<>(dataModel).getAll()
                .map(PublicTradeConfirmation::getTradeExecutionTime)
                .min(DateTimeComparator.getInstance())
                .orElse(null);
    }
}
