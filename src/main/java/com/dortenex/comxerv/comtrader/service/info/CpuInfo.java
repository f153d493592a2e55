/*
 * Reports the CPU load of this JVM process and of the whole machine from the platform
 * operating-system MXBean, with both getters bound once at construction and queried again on every
 * call.
 */
package com.dortenex.comxerv.comtrader.service.info;

import com.sun.management.OperatingSystemMXBean;

import java.lang.management.ManagementFactory;
import java.util.function.Supplier;

public class CpuInfo {

	private final Supplier<Double> processCpuLoadSupplier;
	private final Supplier<Double> systemCpuLoadSupplier;

	public CpuInfo() {
		OperatingSystemMXBean osBean = ManagementFactory.getPlatformMXBean(OperatingSystemMXBean.class);
		processCpuLoadSupplier = osBean::getProcessCpuLoad;
		systemCpuLoadSupplier = osBean::getCpuLoad;
	}

	/**
	 * Both getters return a fraction from 0.0 to 1.0, or a negative value when the MXBean cannot
	 * supply the load.
	 */
	public double getProcessCpuLoad() {
		return processCpuLoadSupplier.get().doubleValue();
	}

	public double getSystemCpuLoad() {
		return this.systemCpuLoadSupplier.get().doubleValue();
	}

}
