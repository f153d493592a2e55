/*
 * Gathers start-up, system, resource and connectivity diagnostics from the info helpers and writes
 * them to the application log. CPU and memory figures are also passed to the Monitor. The
 * connectivity flag links two calls: logConnectivityTest records whether the check URL was
 * reachable, and probeInternetConnectivity later probes again only if that first test succeeded.
 * The web proxy for the HTTP fallback probe is resolved once in the constructor from
 * EnvironmentInfo.
 */
package com.dortenex.comxerv.comtrader.service.info;

import com.dortenex.comxerv.comtrader.core.ApplicationContext;
import com.dortenex.comxerv.comtrader.monitoring.Monitor;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.UserAlertService;
import com.dortenex.comxerv.comtrader.util.Util;
import com.google.inject.Inject;
import com.google.inject.Singleton;

import java.io.IOException;
import java.lang.management.ManagementFactory;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.URL;
import java.text.DecimalFormat;
import java.util.List;
import java.util.stream.Collectors;

import org.apache.commons.lang3.StringUtils;
import org.apache.commons.text.TextStringBuilder;
import org.joda.time.Duration;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;
import org.slf4j.Marker;
import org.slf4j.MarkerFactory;

import oshi.SystemInfo;

@Singleton
public class InfoLogger {

    private final static Logger LOG = LoggerFactory.getLogger(InfoLogger.class);

    /**
     * Timeout (in ms) for finding that the network isn't reachable
     */
    private final static int INTERNET_REACHABLE_TIMEOUT = 100;

    /**
     * A separate "performance" logger lets CPU samples be enabled at debug level without changing
     * the main log.
     */
    private final static Logger PERFORMANCE_LOG = LoggerFactory.getLogger("performance");
    private final static Marker CPU_MARKER = MarkerFactory.getMarker("CPU");
    /**
     * Formats a load fraction with two decimals, so 0.1234 is written as "0.12".
     */
    private final static DecimalFormat CPU_LOAD_FORMAT = new DecimalFormat("#0.00");

    private final ApplicationContext appContext;
    private final CpuInfo cpuInfo;
    private final MemoryInfo memoryInfo;
    private final ScreenInfo screenInfo;
    private final EnvironmentInfo environmentInfo;
    private final HardwareInfo hardwareInfo;
    private final SessionInfo sessionInfo;
    private final Monitor monitor;

    /**
     * Holds the result of the last logConnectivityTest and starts as false. A later probe
     * therefore does nothing until a test has succeeded.
     */
    protected boolean internetReachable = false;
    /**
     * Null when no HTTP proxy is configured, in which case connections use the JVM's default proxy
     * selection.
     */
    private final Proxy webProxy;

    @Inject
    public InfoLogger(ApplicationContext appContext, CpuInfo cpuInfo, MemoryInfo memoryInfo, ScreenInfo screenInfo, EnvironmentInfo environmentInfo, HardwareInfo hardwareInfo, SessionInfo sessionInfo, Monitor monitor) {
        this.appContext = appContext;
        this.cpuInfo = cpuInfo;
        this.memoryInfo = memoryInfo;
        this.screenInfo = screenInfo;
        this.environmentInfo = environmentInfo;
        this.hardwareInfo = hardwareInfo;
        this.sessionInfo = sessionInfo;
        this.monitor = monitor;
        URL proxyUrl = environmentInfo.getHttpProxyUrl();
        // A proxy URL without an explicit port gives getPort() -1, so the scheme's default port is
        // used then.
        webProxy = proxyUrl == null ? null : new Proxy(Proxy.Type.HTTP, new InetSocketAddress(proxyUrl.getHost(), proxyUrl.getPort() != -1 ? proxyUrl.getPort() : proxyUrl.getDefaultPort()));
    }

    public void logStartUpInfo() {
        LOG.info("PROXY: {}", environmentInfo.getProxyInfo());

        // warn about unsupported configurations (MFG140)
        configurationCheck();
    }

    /**
     * Checks if the VM is started with 32bit or below 1 GB RAM or started on Windows 7
     */
    private void configurationCheck() {
        TextStringBuilder unsupportedItems = new TextStringBuilder();

        // The unsupported items are gathered as separate lines and shown together in one warning
        // dialog, and only if at least one check fails.
        if (!is64BitVM()) {
            unsupportedItems.appendln("- 32 bit Java");
        }
        // The limit is 1 GiB (1073741824 bytes) of maximum heap, not physical RAM.
        if (Runtime.getRuntime().maxMemory() < 1024 * 1024 * 1024) {
            unsupportedItems.appendln("- less then 1GB memory");
        }
        if ("Windows 7".equals(System.getProperty("os.name"))) {
            unsupportedItems.appendln("- MS Windows 7");
        }
        if (unsupportedItems.isNotEmpty()) {
            String message = "Unsupported configuration detected (see MFG140):"
                    + System.lineSeparator()
                    + unsupportedItems.build();

            appContext.getService(UserAlertService.class).showConfirmationDialog(Util.getLabel("config_check_title"), message, UserAlertService.Flag.WARNING);
        }
    }

    /**
     * @return false, if the VM is in 32bit mode
     */
    private boolean is64BitVM() {
        // Without sun.arch.data.model, the check falls back to looking for "64" in the VM name.
        String bits = System.getProperty("sun.arch.data.model", "?");
        if (bits.equals("64")) {
            return true;
        }
        if (bits.equals("?")) {
            return System.getProperty("java.vm.name").toLowerCase().indexOf("64") >= 0;
        }
        return false;
    }

    public void logConnectivityTest() {
        internetReachable = internetConnectivityTest();
    }

    /**
     * The probe result is only logged and does not update internetReachable.
     */
    public void probeInternetConnectivity() {
        if (internetReachable) {
            internetConnectivityTest();
        } else {
            LOG.warn("Internet connectivity not probed, as it failed at last login");
        }
    }

    /**
     * Tries a plain reachability check against the configured host first and then, if that fails,
     * an HTTP GET. An empty or missing property skips both and returns false with a warning. An
     * IOException from the first check skips the HTTP attempt.
     */
    private boolean internetConnectivityTest() {
        String connectivityCheckUrl = appContext.getService(ApplicationConfigurationService.class).getApplicationProperty("connectivity.check.url");
        if (StringUtils.isNotEmpty(connectivityCheckUrl)) {
            try {
                // The property is resolved as a host name, so it must not contain a scheme or
                // path.
                if (InetAddress.getByName(connectivityCheckUrl).isReachable(INTERNET_REACHABLE_TIMEOUT)) {
                    LOG.info("Internet ({}) reachable!", connectivityCheckUrl);
                    return true;
                } else if (internetConnectivityHttpTest(connectivityCheckUrl)) {
                    return true;
                }
            } catch (IOException e) {
                LOG.error("Unable to test internet connectivity", e);
            }
        }
        LOG.warn("Internet ({}) not reachable!", connectivityCheckUrl);
        return false;
    }

    private boolean internetConnectivityHttpTest(String connectivityCheckUrl) {
        String httpUrl = "http://" + connectivityCheckUrl;
        try {
            URL url = new URL(httpUrl);
            HttpURLConnection connection;
            if (webProxy != null) {
                connection = (HttpURLConnection)url.openConnection(webProxy);
            } else {
                connection = (HttpURLConnection)url.openConnection();
            }
            connection.setRequestMethod("GET");
            // Connect and read are each limited to 100 ms. The status line is read so that a
            // request through a proxy must reach the target host.
            connection.setConnectTimeout(INTERNET_REACHABLE_TIMEOUT);
            connection.setReadTimeout(INTERNET_REACHABLE_TIMEOUT);
            int responseCode = connection.getResponseCode();
            connection.disconnect();
            // 502 and 504 are gateway errors, so the proxy answered but could not reach the
            // target. Any other status, including 404, counts as reachable.
            if (responseCode == HttpURLConnection.HTTP_BAD_GATEWAY || responseCode == HttpURLConnection.HTTP_GATEWAY_TIMEOUT) {
                LOG.warn("Internet ({}) not reachable, response code {}", httpUrl, responseCode);
                return false;
            }
            LOG.info("Internet ({}) reachable!", httpUrl);
            return true;
        } catch (IOException e) {
            LOG.error("Unable to test internet connectivity", e);
            return false;
        }
    }

    /**
     * Runs each section in a fixed order so the log shows environment, hardware, screens, uptime
     * and then session.
     */
    public void logSystemInfo() {
        logEnvironmentInfo();
        logHardware();
        logScreenInfo();
        logUptime();
        logSessions();
    }

    private void logUptime() {
        // The JVM uptime in milliseconds is wrapped in a Joda Duration, whose toString prints
        // ISO-8601 such as "PT12.345S".
        LOG.info("Uptime: {}", new Duration(ManagementFactory.getRuntimeMXBean().getUptime()));
    }

    private void logSessions() {
        LOG.info("Session: {}", sessionInfo.getFormattedSessionCreationTime());
    }

    private void logHardware() {
        LOG.info("CPU: {}", hardwareInfo.getCpuInfo());
        // The monitor receives the raw total in bytes from a fresh OSHI query, while the log line
        // uses HardwareInfo's cached, formatted string.
        monitor.totalMemory(new SystemInfo().getHardware().getMemory().getTotal());
        LOG.info("RAM: {}", hardwareInfo.getRamInfo());
    }

    public void logResourceInfo() {
        logCpuInfo();
        logMemory();
    }

    public void logPerformanceInfo() {
        monitor.processCpuLoad(cpuInfo.getProcessCpuLoad());

        if (PERFORMANCE_LOG.isDebugEnabled()) {
            // The load is queried again here, so the logged value can differ from the one just
            // sent to the monitor.
            PERFORMANCE_LOG.debug(CPU_MARKER, CPU_LOAD_FORMAT.format(cpuInfo.getProcessCpuLoad()));
        }
    }

    private void logEnvironmentInfo() {
    		LOG.info("CT: {}", environmentInfo.getComTraderInfo());
        LOG.info("OS: {}", environmentInfo.getOsInfo());
    		LOG.info("JVM: {}", environmentInfo.getJvmInfo());
    	    LOG.info("Clientsystem Timezone: {}", environmentInfo.getTimeZone());
    	    LOG.info("Session environment: {}", environmentInfo.getSessionName());
    	}

    private void logScreenInfo() {
        // The guard avoids querying the screens when info logging is off.
        if (LOG.isInfoEnabled()) {
            List<String> screenResolutions = screenInfo.getScreenResolutions();
            LOG.info("Screen info ({}): {}", screenResolutions.size(), screenResolutions.stream().collect(Collectors.joining(", ")));
        }
    }

    private void logMemory() {
        LOG.info("Memory usage: {}", memoryInfo.getMemoryStatus());

        // Both figures are in whole megabytes, as computed by MemoryInfo.
        monitor.usedMemory(memoryInfo.usedMemory());
        monitor.maxMemory(memoryInfo.maxMemory());
    }

    private void logCpuInfo() {
        monitor.processCpuLoad(cpuInfo.getProcessCpuLoad());
        monitor.systemCpuLoad(cpuInfo.getSystemCpuLoad());

        if (LOG.isInfoEnabled()) {
            // Loads are re-read for the log line, so they may differ slightly from the values sent
            // to the monitor.
            LOG.info("CPU load process/system: {}/{}", CPU_LOAD_FORMAT.format(cpuInfo.getProcessCpuLoad()), CPU_LOAD_FORMAT.format(cpuInfo.getSystemCpuLoad()));
        }
    }
}
