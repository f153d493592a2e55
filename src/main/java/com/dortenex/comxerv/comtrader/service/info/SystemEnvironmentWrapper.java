/*
 * Forwards environment-variable lookups to System.getenv through a replaceable instance method.
 */
package com.dortenex.comxerv.comtrader.service.info;

public class SystemEnvironmentWrapper {

	public String getEnv(String key) {
		return System.getenv(key);
	}

}
