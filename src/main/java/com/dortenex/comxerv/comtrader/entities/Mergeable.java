/*
 * Lets an existing entity update itself in place from another instance of the same type; each
 * implementation chooses which fields it copies.
 */
package com.dortenex.comxerv.comtrader.entities;

public interface Mergeable<T> {

    void merge(T mergeableObject);

}
