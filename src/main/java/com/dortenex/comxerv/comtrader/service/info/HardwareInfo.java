/*
 * Describes the CPU and total physical RAM with the OSHI library and caches each string in a field
 * after the first successful read.
 */
package com.dortenex.comxerv.comtrader.service.info;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

import oshi.SystemInfo;
import oshi.hardware.CentralProcessor;
import oshi.util.FormatUtil;

public class HardwareInfo {

    private static final Logger LOG = LoggerFactory.getLogger(HardwareInfo.class);

    /**
     * Null means not computed yet; each getter fills its field on first use.
     */
    private String cpuInfo;
    private String ramInfo;

    public String getCpuInfo() {
        try {
            if (cpuInfo == null) {
                CentralProcessor cp = new SystemInfo().getHardware().getProcessor();
                // The format is "<processor name> - <physical processor count> x <formatted vendor
                // frequency>".
                cpuInfo = String.format("%s - %d x %s",
                        cp.getProcessorIdentifier().getName(),
                        cp.getPhysicalProcessorCount(),
                        FormatUtil.formatHertz(cp.getProcessorIdentifier().getVendorFreq()));
            }
        } catch (RuntimeException e) {
            LOG.error("Could not get CPU info", e);
            // The "N/A" fallback is also cached, so a failed lookup is not retried on later calls.
            cpuInfo = "N/A";
        }
        return cpuInfo;
    }

    public String getRamInfo() {
        try {
            if (ramInfo == null) {
                ramInfo = FormatUtil.formatBytes(new SystemInfo().getHardware().getMemory().getTotal());
            }
        } catch (RuntimeException e) {
            LOG.error("Could not get RAM info", e);
            ramInfo = "N/A";
        }
        return ramInfo;
    }
}
