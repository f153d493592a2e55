/*
 * Reports the JVM heap in whole megabytes from Runtime: used memory (total minus free) and the
 * maximum heap, as a text status or as separate numbers.
 */
package com.dortenex.comxerv.comtrader.service.info;

public class MemoryInfo {

    private static final int MEGA_BYTES_FACTOR = 1024*1024;
    private static final String MEGA_BYTES_UNIT = "MB";
    private static final String SEPARATOR = " / ";

    public String getMemoryStatus() {
        long freeMemory = Runtime.getRuntime().freeMemory() / MEGA_BYTES_FACTOR;
        long totalMemory = Runtime.getRuntime().totalMemory() / MEGA_BYTES_FACTOR;
        long maxMemory = Runtime.getRuntime().maxMemory() / MEGA_BYTES_FACTOR;
        // Each figure is truncated to megabytes before subtracting; with total 512 MB and free 200
        // MB this gives 312, and the status reads "312MB / 4096MB" for a 4096 MB max heap.
        long usedMemory = totalMemory - freeMemory;

        return String.valueOf(usedMemory) + MEGA_BYTES_UNIT + SEPARATOR + String.valueOf(maxMemory) + MEGA_BYTES_UNIT;
    }

    public long maxMemory() {
        return Runtime.getRuntime().maxMemory() / MEGA_BYTES_FACTOR;
    }

    public long usedMemory() {
        // This uses the same truncate-then-subtract order as getMemoryStatus, so both report the
        // same used figure.
        return (Runtime.getRuntime().totalMemory() / MEGA_BYTES_FACTOR) - (Runtime.getRuntime().freeMemory() / MEGA_BYTES_FACTOR);
    }

}
