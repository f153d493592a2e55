package com.dortenex.comxerv.comtrader.service.info;

import java.util.List;

/**
 * Each entry is one already formatted resolution string.
 */
public interface ScreenInfo {

	/**
	 * 
	 * @return formatted list of screen resolutions
	 */
	List<String> getScreenResolutions();

}
