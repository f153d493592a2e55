/*
 * Source a filtered table streams its full entity set from when it reloads, and to which it
 * registers for change notifications.
 */
package com.dortenex.comxerv.comtrader.jfx.components.filter;

import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;

import java.util.stream.Stream;

public interface RelevantEntitiesProvider<T extends BroadcastEntity> {
    void registerDataModelListener(DataModelListener<T> modelListener);
    Stream<T> getRelevantEntities();
}
