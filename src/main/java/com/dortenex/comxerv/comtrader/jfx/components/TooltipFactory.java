/*
 * Caches one Tooltip per distinct text in a concurrent map so that repeated requests return the
 * same object. After MAX_SIZE entries, new texts still get a fresh tooltip, but it is not cached
 * and an error is logged. clear empties the cache.
 */
package com.dortenex.comxerv.comtrader.jfx.components;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javafx.scene.control.Tooltip;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public final class TooltipFactory {
	public static final int MAX_SIZE = 1000;
	private static final Logger LOG = LoggerFactory.getLogger(TooltipFactory.class);

	// This map serves as a factory for tooltips which forces JavaFX to reuse the objects.
	private static Map<String, Tooltip> tooltipMap = new ConcurrentHashMap<>();

	private TooltipFactory() {
	}

	/**
	 * The lookup and the put are separate steps, so two threads can each build a tooltip for the
	 * same text; the later put replaces the earlier one in the map.
	 */
	public static Tooltip getToolTip(String tooltipText) {
		Tooltip tooltip = tooltipMap.get(tooltipText);
		if (tooltip == null) {
			tooltip = new Tooltip(tooltipText);
			if (tooltipMap.size() >= MAX_SIZE) {
				LOG.error("TooltipFactory maximum size reached. Probably wrong usage. The tooltip: {}", tooltipText);
			} else {
				tooltipMap.put(tooltipText, tooltip);
			}
		}
		return tooltip;
	}

	public static void clear() {
		tooltipMap.clear();
	}

}
