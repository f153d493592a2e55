package com.dortenex.comxerv.comtrader.core.entity;

/**
 * Marker interface for entities of the large data model.
 */
public interface LargeDataModelEntity {
}
