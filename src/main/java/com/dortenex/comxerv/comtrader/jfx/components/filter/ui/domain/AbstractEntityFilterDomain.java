/*
 * Supplies the string values offered by a filter control. It looks up the small data model that
 * holds entities of the given class and keeps only the entities accepted by a predicate. It then
 * maps each remaining entity to a string through the supplied property function. Both constructors
 * set the same three fields; the shorter one uses a predicate that accepts every entity.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter.ui.domain;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.jfx.components.control.filter.FilterDomain;

import java.util.function.Function;
import java.util.function.Predicate;
import java.util.stream.Stream;

/**
 * Base class. Returns the values of some property of the entites stored in a small datamodel.
 *
 */
public class AbstractEntityFilterDomain<I extends Comparable<I>, T extends BroadcastEntity<I> & SmallDataModelEntity> implements FilterDomain<String> {

    private final SmallFastDataModel<I, T> smallDataModel;
    private final Function<T, String> filterProperty;
    private final Predicate<T> customFilter;

    public AbstractEntityFilterDomain(ApplicationContext applicationContext,
                                      Class<T> domainClass,
                                      Function<T, String> filterProperty) {
        this.filterProperty = filterProperty;
        // Accept-all predicate, so getAllValues maps every stored entity.
        this.customFilter = (x) -> true;
        this.smallDataModel = applicationContext.getSmallDataModel(domainClass);
    }

    public AbstractEntityFilterDomain(ApplicationContext applicationContext,
                                      Class<T> domainClass,
                                      Function<T, String> filterProperty,
                                      Predicate<T> customFilter) {
        this.filterProperty = filterProperty;
        this.customFilter = customFilter;
        this.smallDataModel = applicationContext.getSmallDataModel(domainClass);
    }

    @Override
    public Stream<String> getAllValues() {
        // Queries the model on every call rather than caching. The filter runs before the map, so
        // the predicate sees whole entities, not strings. Duplicates or nulls from the property
        // function are passed on unchanged.
        return smallDataModel.getAllEntitiesAsStream().filter(this.customFilter).map(filterProperty);
    }
}
