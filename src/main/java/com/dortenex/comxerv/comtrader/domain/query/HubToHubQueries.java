/*
 * Declares reads of hub-to-hub entities: the from-market-area ids, the entries for a Joda
 * interval, and a multimap grouping entries by interval.
 */
package com.dortenex.comxerv.comtrader.domain.query;

import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.google.common.collect.Multimap;

import java.util.Set;

import org.joda.time.Interval;

public interface HubToHubQueries {

    Set<String> getAllFromMarketAreaIds();

    Set<HubToHub> getForInterval(Interval interval);

    Multimap<Interval, HubToHub> createDeliveryPeriodEntityMultimap();
}
