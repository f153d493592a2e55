package com.dortenex.comxerv.comtrader.util;

import com.dortenex.comxerv.comtrader.service.info.MemoryInfo;

/**
 * Heap checks for memory-sensitive caches.
 */
public class MemoryUtil {

    /**
     * Share of the maximum heap above which heap space counts as low.
     */
    private static final double HEAP_SPACE_LOW_THRESHOLD = 0.7;

    private final MemoryInfo memoryInfo = new MemoryInfo();

    /**
     * True when the used heap is over 70% of the maximum heap the JVM may use.
     */
    public boolean isHeapSpaceLow() {
        return memoryInfo.usedMemory() > memoryInfo.maxMemory() * HEAP_SPACE_LOW_THRESHOLD;
    }
}
