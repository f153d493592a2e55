package com.dortenex.comxerv.comtrader.jfx.components.filter;

import com.dortenex.comxerv.comtrader.core.datamodel.DataModelListener;
import com.dortenex.comxerv.comtrader.core.datamodel.SmallFastDataModel;
import com.dortenex.comxerv.comtrader.core.datamodel.WeakDataModelListener;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;

import java.util.stream.Stream;

/**
 * An implementation of {@link RelevantEntitiesProvider} that returns a stream of all
 * entities stored in the backing data model.
 *
 * @param <I> The entity ID type.
 * @param <T> The entity type.
 */
public class AllEntitiesProvider<I extends Comparable<I>, T extends BroadcastEntity<I> & SmallDataModelEntity>
    implements RelevantEntitiesProvider<T> {

  private final SmallFastDataModel<I, T> dataModel;

  public AllEntitiesProvider(SmallFastDataModel<I, T> dataModel) {
    this.dataModel = dataModel;
  }

  @Override
  public void registerDataModelListener(DataModelListener<T> listener) {
    // The listener is wrapped weakly, so the data model does not keep it alive, and callers must
    // hold a strong reference themselves or updates will stop.
    this.dataModel.registerListener(new WeakDataModelListener<>(listener));
  }

  @Override
  public Stream<T> getRelevantEntities() {
    // Every entity is relevant here; there is no narrowing by any criteria.
    return this.dataModel.getAllEntitiesAsStream();
  }

}
