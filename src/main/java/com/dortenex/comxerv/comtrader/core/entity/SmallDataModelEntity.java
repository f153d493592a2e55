package com.dortenex.comxerv.comtrader.core.entity;

/**
 * Marker interface for entities of the small data model.
 */
public interface SmallDataModelEntity {
}
