/*
 * Writes a logback XML file into a temporary folder and loads it through
 * FileUtil.loadCustomLogConfig. It then logs one debug line and checks two things: findLogFolder
 * returns the folder of the configured FileAppender, and the line landed there in the custom
 * pattern. A file that doesn't exist makes the load return false. After each test the shared
 * LoggerContext is reset and logback's automatic configuration runs again, so later tests log with
 * the default set-up.
 */
package com.dortenex.comxerv.comtrader.util;

import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.util.ContextInitializer;

import java.nio.file.Files;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;
import org.slf4j.LoggerFactory;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

/**
 * The log jobs of the login window and main menu: "load custom logging configuration" replaces the logging set-up
 * with the chosen logback file, and "retrieve logs" opens the folder of its file appender.
 */
class CustomLoggingTest {

    @AfterEach
    void restoreDefaultLogging() throws Exception {
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        // reset() drops every appender, including the custom FileAppender, before autoConfig()
        // loads the default configuration again.
        context.reset();
        new ContextInitializer(context).autoConfig();
    }

    @Test
    void customConfigurationWritesToItsFileWhoseFolderIsTheLogFolder(@TempDir Path dir) throws Exception {
        Path folder = dir.resolve("custom-log");
        Path config = dir.resolve("custom-logback.xml");
        // formatted() treats % as a format marker, so the logback pattern doubles each %; after
        // formatting it reads "CUSTOM %level %logger - %msg%n".
        Files.writeString(config, """
                <configuration>
                  <appender name="CUSTOM" class="ch.qos.logback.core.FileAppender">
                    <file>%s</file>
                    <encoder><pattern>CUSTOM %%level %%logger - %%msg%%n</pattern></encoder>
                  </appender>
                  <root level="DEBUG"><appender-ref ref="CUSTOM"/></root>
                </configuration>
                """.formatted(folder.resolve("custom.log")));

        assertTrue(FileUtil.loadCustomLogConfig(config.toFile()));
        // The message is at DEBUG, which the custom root level DEBUG lets through to the file.
        LoggerFactory.getLogger("com.dortenex.test").debug("after the custom configuration");

        assertEquals(folder.toFile(), FileUtil.findLogFolder());
        // trim() removes the line break that %n adds after the message.
        assertEquals("CUSTOM DEBUG com.dortenex.test - after the custom configuration",
                Files.readString(folder.resolve("custom.log")).trim());
    }

    @Test
    void unreadableConfigurationIsRefused(@TempDir Path dir) {
        assertFalse(FileUtil.loadCustomLogConfig(dir.resolve("missing.xml").toFile()));
    }
}
