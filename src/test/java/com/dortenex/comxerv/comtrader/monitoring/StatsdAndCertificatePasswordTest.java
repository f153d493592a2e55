/*
 * Covers two separate jobs. The first sets the statsd system properties to a loopback UDP port
 * chosen by the OS, gets a Monitor from a Guice injector, records one gauge and one timer, and
 * reads back the two datagrams. The second round-trips a certificate password through AesEncrypt,
 * using copies of the login password as the key. It shows that only that exact password, applied
 * to the whole stored string, opens the value again.
 */
package com.dortenex.comxerv.comtrader.monitoring;

import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationService;
import com.dortenex.comxerv.comtrader.service.ApplicationConfigurationServiceImpl;
import com.dortenex.comxerv.comtrader.service.info.EnvironmentInfo;
import com.dortenex.comxerv.comtrader.util.AesEncrypt;
import com.dortenex.comxerv.comtrader.util.SensitiveData;
import com.google.inject.Guice;
import com.google.inject.Injector;

import java.net.DatagramPacket;
import java.net.DatagramSocket;
import java.net.InetAddress;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.jupiter.api.Test;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

/**
 * With statsd switched on, the program's Monitor sends gauges and timers as StatsD lines over UDP; the
 * certificate password the login window stores opens with the login password only.
 */
class StatsdAndCertificatePasswordTest {

    @Test
    void monitorSendsStatsdLinesToTheConfiguredHost() throws Exception {
        // Port 0 lets the OS pick a free port. Binding to the loopback address keeps the listener
        // local.
        try (DatagramSocket listener = new DatagramSocket(0, InetAddress.getLoopbackAddress())) {
            // With a 5-second timeout, receive() throws SocketTimeoutException instead of blocking
            // forever if Monitor sends fewer than two packets.
            listener.setSoTimeout(5000);
            // The properties are set before the injector is built and cleared in finally, so they
            // don't reach other tests in the same JVM.
            System.setProperty("statsd.enabled", "true");
            System.setProperty("statsd.host", "127.0.0.1");
            System.setProperty("statsd.port", String.valueOf(listener.getLocalPort()));
            Injector injector;
            try {
                // built by Guice as ServiceModule wires it
                injector = Guice.createInjector(b -> b.bind(ApplicationConfigurationService.class).to(ApplicationConfigurationServiceImpl.class));
                Monitor monitor = injector.getInstance(Monitor.class);
                monitor.usedMemory(123456);
                monitor.fxDelay(45);
            } finally {
                System.clearProperty("statsd.enabled");
                System.clearProperty("statsd.host");
                System.clearProperty("statsd.port");
            }
            // The expected lines end with "|#v:" plus the version text from the same injector, so
            // the test doesn't hard-code a version.
            String version = "|#v:" + injector.getInstance(EnvironmentInfo.class).getComTraderInfo();
            Set<String> lines = new HashSet<>();
            // Exactly two datagrams are read and compared as a set, so the order in which they
            // arrive doesn't matter.
            for (int i = 0; i < 2; i++) {
                DatagramPacket packet = new DatagramPacket(new byte[1500], 1500);
                listener.receive(packet);
                // getLength() trims the 1500-byte buffer down to the bytes actually received.
                lines.add(new String(packet.getData(), 0, packet.getLength(), StandardCharsets.UTF_8));
            }
            // Memory is sent as a gauge ("|g") and the delay as a timer ("|ms"), both under the
            // same metric prefix.
            assertEquals(Set.of("m7_comtrader.mem_used:123456|g" + version, "m7_comtrader.fx_delay:45|ms" + version), lines);
        }
    }

    @Test
    void storedCertificatePasswordOpensWithTheLoginPasswordOnly() {
        char[] loginPassword = "s3cret-Login".toCharArray();
        // SecurityPane stores it encrypted with the typed password; ComTraderConnectionFactory decrypts with a copy
        String stored = AesEncrypt.encrypt(SensitiveData.copy(loginPassword), "cert-pass");
        assertNotEquals("cert-pass", stored);
        // Encrypting the same text with the same password twice gives different strings, so a
        // stored value can only be checked by decrypting it.
        assertNotEquals(stored, AesEncrypt.encrypt(SensitiveData.copy(loginPassword), "cert-pass"));
        assertEquals("cert-pass", AesEncrypt.decrypt(SensitiveData.copy(loginPassword), stored));
        // A password that differs in the case of one letter fails with IllegalArgumentException
        // rather than returning the wrong text.
        assertThrows(IllegalArgumentException.class, () -> AesEncrypt.decrypt("s3cret-login".toCharArray(), stored));
        // Dropping the first four characters of the stored string also fails with
        // IllegalArgumentException.
        assertThrows(IllegalArgumentException.class, () -> AesEncrypt.decrypt(SensitiveData.copy(loginPassword), stored.substring(4)));
    }
}
