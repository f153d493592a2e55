/*
 * Market area entity keyed by a string id, holding a short name, a long name and a revision
 * number. merge copies all three fields from the incoming record. Display text, sorting and the
 * flag image all come from the short name, not from the id.
 */
package com.dortenex.comxerv.comtrader.entities;

import com.dortenex.comxerv.comtrader.core.entity.BroadcastEntity;
import com.dortenex.comxerv.comtrader.core.entity.SmallDataModelEntity;
import com.dortenex.comxerv.comtrader.core.util.DisplayImage;
import com.dortenex.comxerv.comtrader.core.util.DisplayName;

import java.util.Map;

import org.eclipse.collections.impl.map.mutable.UnifiedMap;

public class MarketArea extends BroadcastEntity<String> implements RevisionNumbered, Mergeable<MarketArea>, DisplayName, DisplayImage, SmallDataModelEntity, Comparable<MarketArea>
{
    /**
     * Maps several area names onto one shared flag image name; a name missing from the map is used
     * directly as the image name. The static block fills the map once, and the shown code only
     * reads it after that.
     */
    private static final Map<String, String> FLAG_CODE_MAP = new UnifiedMap<>();
    static {
        FLAG_CODE_MAP.put("MA_NO1", "NO");
        FLAG_CODE_MAP.put("MA_NO2", "NO");
        FLAG_CODE_MAP.put("MA_NO3", "NO");
        FLAG_CODE_MAP.put("MA_NO4", "NO");
        FLAG_CODE_MAP.put("MA_NO5", "NO");

        FLAG_CODE_MAP.put("MA_SE1", "SE");
        FLAG_CODE_MAP.put("MA_SE2", "SE");
        FLAG_CODE_MAP.put("MA_SE3", "SE");
        FLAG_CODE_MAP.put("MA_SE4", "SE");

        FLAG_CODE_MAP.put("MA_FI", "FI");

        FLAG_CODE_MAP.put("MA_DK1", "DK");
        FLAG_CODE_MAP.put("MA_DK2", "DK");

        FLAG_CODE_MAP.put("MA_EE", "EE");

        FLAG_CODE_MAP.put("MA_LT", "LT");

        FLAG_CODE_MAP.put("MA_LV", "LV");

    }

    private String name;
    private String longName;
    private long revisionNumber;

    @Override
    public void merge(MarketArea marketArea) 
    {
        this.setName(marketArea.getName());
        this.setLongName(marketArea.getLongName());
        this.setRevisionNumber(marketArea.getRevisionNumber());
    }

    public String getName() {
        return name;
    }

    public void setName(String name)     
    {
        this.name = name;
    }

    public String getLongName() {
        return longName;
    }

    public void setLongName(String longName)    
    {
        this.longName = longName;
    }

    public void setRevisionNumber(long revisionNumber) 
    {
        this.revisionNumber = revisionNumber;
    }

    @Override
    public long getRevisionNumber() 
    {
        return revisionNumber;
    }

    @Override
    public Class<MarketArea> getEntityClass() 
    {
        return MarketArea.class;
    }

    public String getMarketAreaId() 
    {
        return getId();
    }

    @Override
    public String getDisplayName()
    {
        return getName();
    }

    @Override
    public String getImagePath()
    {
        // Looks up by name, not by id: the name MA_SE3 gives .../64x64/SE.png, and a name not in
        // the map, such as X, gives X.png.
        return "/com/dortenex/comxerv/comtrader/flags/64x64/" + FLAG_CODE_MAP.getOrDefault(this.name, this.name) + ".png";
    }

    @Override
    public int compareTo(MarketArea o)
    {
        // Orders through the shared DisplayName comparator, which is handed the short name that
        // getDisplayName returns.
        return DisplayName.comparator().compare(this, o);
    }

    @Override
    public String toString() 
    {
        return "MarketArea{" +
                "name='" + name + '\'' +
                ", longName='" + longName + '\'' +
                ", revisionNumber=" + revisionNumber +
                "} " + super.toString();
    }
}
