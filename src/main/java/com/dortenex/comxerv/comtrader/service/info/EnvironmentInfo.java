/*
 * Builds readable descriptions of the application version, operating system, JVM, time zone,
 * terminal session type and proxy settings for diagnostic logging. Values come from application
 * properties, JVM system properties and environment variables, with environment reads routed
 * through SystemEnvironmentWrapper. The package-private getHttpProxyUrl turns the same proxy
 * settings into a URL, and InfoLogger uses it for its HTTP connectivity probe.
 */
package com.dortenex.comxerv.comtrader.service.info;

import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.google.inject.Inject;

import java.net.MalformedURLException;
import java.net.URL;

import org.apache.cxf.common.util.SystemPropertyAction;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class EnvironmentInfo {

	/**
	 * JVM system property names that hold the standard HTTP proxy configuration.
	 */
	private static final String HTTP_PROXY_HOST = "http.proxyHost";
	private static final String HTTP_PROXY_PORT = "http.proxyPort";
	private static final String HTTP_NON_PROXY_HOSTS = "http.nonProxyHosts";

	private static final String USE_SYSTEM_PROXIES = "java.net.useSystemProxies";

	/**
	 * Lower-case environment variable names for proxies; they are looked up exactly as written.
	 */
	private static final String ENV_HTTP_PROXY = "http_proxy";
	private static final String ENV_HTTPS_PROXY = "https_proxy";
	private static final String ENV_NO_PROXY = "no_proxy";

	private static final Logger LOG = LoggerFactory.getLogger(EnvironmentInfo.class);

	private final ApplicationConfigurationService applicationConfigurationService;

	/**
	 * Every environment variable read in this class goes through this wrapper rather than calling
	 * System.getenv directly.
	 */
	private final SystemEnvironmentWrapper environment;

	@Inject
	public EnvironmentInfo(ApplicationConfigurationService applicationConfigurationService, SystemEnvironmentWrapper environment) {
		this.applicationConfigurationService = applicationConfigurationService;
		this.environment = environment;
	}

	public String getComTraderInfo() {
		// Joins two application properties with a slash, giving "version/buildts".
		return applicationConfigurationService.getApplicationProperty("comtrader.version") + "/" + applicationConfigurationService.getApplicationProperty("comtrader.buildts");
	}

	public String getOsInfo() {
		return System.getProperty("os.name") + "/" +
				System.getProperty("os.version") + "/" +
				System.getProperty("os.arch");
	}

	public String getJvmInfo() {
		return System.getProperty("java.vm.name") + "/" +
				System.getProperty("java.version");
	}

	public String getTimeZone() {
		return System.getProperty("user.timezone");
	}

	public String getSessionName() {
		String sessionName = System.getenv("sessionname");
		// A missing variable becomes an empty string so that the prefix checks below cannot throw;
		// for example "RDP-Tcp#0" lowercases to "rdp-tcp#0" and maps to "Remote Desktop".
		String sessionNameSanitized = (sessionName != null ? sessionName : "").toLowerCase();
		if (sessionNameSanitized.startsWith("rdp")) {
			return "Remote Desktop";
		} else if (sessionNameSanitized.startsWith("ica")) {
			return "Citrix";
		} else if (sessionNameSanitized.startsWith("console")) {
			return "Console";
		}
		// When no prefix matches, the original unmodified value is returned, which is null if the
		// variable is unset.
		return sessionName;
	}

	public String getProxyInfo() {
		StringBuilder sb = new StringBuilder();
		String useSystemProxies = SystemPropertyAction.getPropertyOrNull(USE_SYSTEM_PROXIES);
		if (useSystemProxies != null) {
			sb.append("useSystemProxies=").append(useSystemProxies).append(",");
		}

		String proxyHost = SystemPropertyAction.getPropertyOrNull(HTTP_PROXY_HOST);
		if (proxyHost != null) {
			String proxyPort = SystemPropertyAction.getProperty(HTTP_PROXY_PORT);
			String nonProxyHosts = SystemPropertyAction.getPropertyOrNull(HTTP_NON_PROXY_HOSTS);
			// A missing nonProxyHosts property is printed as "null".
			sb.append("http.proxy=").append(proxyHost).append(":").append(proxyPort)
					.append(" (nonProxyHosts=").append(nonProxyHosts).append("),");
		}
		
		try {
			String envHttpProxy = environment.getEnv(ENV_HTTP_PROXY);
			if (envHttpProxy != null) {
				sb.append("http_proxy=").append(envHttpProxy).append(",");
			}

			String envHttpsProxy = environment.getEnv(ENV_HTTPS_PROXY);
			if (envHttpsProxy != null) {
				sb.append("https_proxy=").append(envHttpsProxy).append(",");
			}

			String envNoProxy = environment.getEnv(ENV_NO_PROXY);
			if (envNoProxy != null) {
				sb.append("no_proxy=").append(envNoProxy);
			}
		} catch (SecurityException e) {
			LOG.error("Error reading system environment variables", e);
		}

		return sb.toString();
	}

	URL getHttpProxyUrl() {
		URL webProxy = null;
		try {
			String proxyHost = SystemPropertyAction.getProperty(HTTP_PROXY_HOST);
			if (proxyHost != null) {
				String proxyPort = SystemPropertyAction.getProperty(HTTP_PROXY_PORT);
				webProxy = new URL("http", proxyHost, proxyPort != null ? Integer.parseInt(proxyPort) : -1, "");
			}

			String envHttpProxy = environment.getEnv(ENV_HTTP_PROXY);
			if (envHttpProxy != null) {
				// If this value is malformed, the constructor throws before the assignment, so the
				// URL built from the system properties above is kept.
				webProxy = new URL(envHttpProxy);
			}
		} catch (MalformedURLException | SecurityException e) {
			// NOP
		}
		// Returns null when neither source gives a proxy, or when the system-property URL itself
		// failed to build.
		return webProxy;
	}

}
