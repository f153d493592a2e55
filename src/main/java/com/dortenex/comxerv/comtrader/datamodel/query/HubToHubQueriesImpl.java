/*
 * Answers hub-to-hub queries by scanning every entity in a small in-memory data model keyed by
 * AtcId. Each call streams the whole model again, so results reflect its contents at that moment,
 * and nothing is cached between calls.
 */
package com.dortenex.comxerv.comtrader.datamodel.query;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.domain.query.HubToHubQueries;
import com.dortenex.comxerv.comtrader.entities.AtcId;
import com.dortenex.comxerv.comtrader.entities.HubToHub;
import com.google.common.collect.ArrayListMultimap;
import com.google.common.collect.Multimap;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.util.Comparator;
import java.util.Set;
import java.util.TreeSet;
import java.util.stream.Collectors;

import org.joda.time.Interval;

@Singleton
class HubToHubQueriesImpl implements HubToHubQueries {

    private final SmallFastDataModel<AtcId, HubToHub> dataModel;

    @Inject
    public HubToHubQueriesImpl(ApplicationContext applicationContext) {
        dataModel = applicationContext.getSmallDataModel(HubToHub.class);
    }

    @Override
    public Set<String> getAllFromMarketAreaIds() {
        // Collecting into a TreeSet sorts the market area ids alphabetically and collapses
        // duplicates, so each id appears once.
        return dataModel.getAllEntitiesAsStream()
                .map(a -> a.getId().getFromMarketAreaId())
                .collect(Collectors.toCollection(() -> new TreeSet<String>(Comparator.naturalOrder())));
    }

    @Override
    public Set<HubToHub> getForInterval(Interval interval) {
        // Only an exact match of the delivery period counts; Joda Interval equality compares
        // start, end and chronology, so overlapping or partly matching periods are skipped.
        return dataModel.getAllEntitiesAsStream()
                .filter(a -> a.getDeliveryPeriod().equals(interval))
                .collect(Collectors.toSet());
    }

    @Override
    public Multimap<Interval, HubToHub> createDeliveryPeriodEntityMultimap() {
        // ArrayListMultimap keeps several entities under one delivery period, in the order the
        // model streams them. Each call builds a fresh map that later model changes do not touch.
        Multimap<Interval, HubToHub> map = ArrayListMultimap.create();
        dataModel.getAllEntitiesAsStream().forEach(entity -> map.put(entity.getDeliveryPeriod(), entity));
        return map;
    }

}
