/*
 * Base for string-keyed broadcast entities that carry a flag for whether the entity is the user's
 * default. The copy constructor carries the flag over along with the base state.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;

public abstract class UserDefaultAwareEntity
    extends BroadcastEntity<String>
    implements SmallDataModelEntity
{
    /**
     * Package-private, so other classes in this package can read and write the flag directly
     * without calling setDefault.
     */
    boolean isDefault;

    protected UserDefaultAwareEntity() {
        super();
    }

    protected UserDefaultAwareEntity(String id) {
        super(id);
    }

    protected UserDefaultAwareEntity(UserDefaultAwareEntity original) {
        super(original);
        isDefault = original.isDefault();
    }

    public boolean isDefault() {
        return isDefault;
    }

    public void setDefault(boolean aDefault) {
        isDefault = aDefault;
    }
}
