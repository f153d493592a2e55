/*
 * Holds an area identified by id, name and long name. It is shown by its name, falling back to the
 * id, and its flag image is chosen from the name. Merge copies only name and long name, and
 * ordering follows DisplayName.comparator().
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.core.util.DisplayImage;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;

public class H2HArea extends BroadcastEntity<String> implements Mergeable<H2HArea>, DisplayName, DisplayImage, SmallDataModelEntity, Comparable<H2HArea> {

    private String name;

    private String longName;

    public H2HArea() {
    }

    @Override
    public void merge(H2HArea marketArea) {
        setName(marketArea.getName());
        setLongName(marketArea.getLongName());
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName) {
        this.longName = longName;
    }

    @Override
    public Class<H2HArea> getEntityClass() {
        return H2HArea.class;
    }

    @Override
    public String getDisplayName() {
        if (getName() != null) {
            return getName();
        }
        return getId();
    }

    @Override
    public String getImagePath() {
        // Builds the flag path from the name: a name of DE gives the 64x64 folder plus DE.png.
        // With no name, the default flag is used.
        return (getName() == null) ? "/com/dortenex/comxerv/comtrader/flags/64x64/00_default.png" :
                "/com/dortenex/comxerv/comtrader/flags/64x64/" + getName() + ".png";
    }

    @Override
    public int compareTo(H2HArea o) {
        return DisplayName.comparator().compare(this, o);
    }
}
