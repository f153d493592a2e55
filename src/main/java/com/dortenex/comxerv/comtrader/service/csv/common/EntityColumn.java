/*
 * Base for columns whose values are both BroadcastEntity and SmallDataModelEntity; it keeps the
 * ApplicationContext so subclasses can fetch query services to turn cell text into entities.
 */
package com.dortenex.comxerv.comtrader.service.csv.common;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;

public abstract class EntityColumn<C extends BroadcastEntity & SmallDataModelEntity> extends AbstractColumn<C> {

    protected final ApplicationContext applicationContext;

    public EntityColumn(final String header, Class<C> columnValueClass, final ApplicationContext applicationContext) {
        super(header, columnValueClass);
        this.applicationContext = applicationContext;
    }
}
