/*
 * Works with the Logback setup and the desktop: it can replace the logging configuration from a
 * file, find the directory holding a file appender's log, and open files or directories with the
 * platform's viewer. openLogFileFolder combines the last two. Opening uses xdg-open style commands
 * on Linux and Unix and java.awt.Desktop elsewhere.
 */
package com.dortenex.comxerv.comtrader.util;

import ch.qos.logback.classic.AsyncAppender;
import ch.qos.logback.classic.LoggerContext;
import ch.qos.logback.classic.joran.JoranConfigurator;
import ch.qos.logback.classic.spi.ILoggingEvent;
import ch.qos.logback.core.Appender;
import ch.qos.logback.core.FileAppender;
import ch.qos.logback.core.joran.spi.JoranException;

import java.awt.Desktop;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.util.Iterator;

import org.apache.commons.io.FileUtils;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class FileUtil {
    private static final Logger LOG = LoggerFactory.getLogger(FileUtil.class);

    private FileUtil() {
    }

    public static boolean loadCustomLogConfig(File file) {
        // The file is opened before the reset, so a missing or unreadable file returns false with
        // the current configuration still in place.
        try (InputStream openInputStream = FileUtils.openInputStream(file)) {
            LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
            // Call context.reset() to clear any previous configuration
            // such as those provided by default logback.xml
            context.reset();
            JoranConfigurator configurator = new JoranConfigurator();
            configurator.setContext(context);
            configurator.doConfigure(openInputStream);
            return true;
        } catch (JoranException | IOException e) {
            LOG.error("Error loading custom log config file", e);
            return false;
        }
    }

    public static void openLogFileFolder() {
        File file = findLogFolder();

        if (file != null) {
            openDirectory(file);
        } else {
            LOG.error("Can't find any file appenders.");
        }
    }

    /**
     * Scans every appender of every logger and keeps the last folder found, so with several file
     * appenders the result depends on iteration order; null means none was found.
     */
    public static File findLogFolder() {
        File file = null;
        LoggerContext context = (LoggerContext) LoggerFactory.getILoggerFactory();
        for (ch.qos.logback.classic.Logger logger : context.getLoggerList()) {
            Iterator<Appender<ILoggingEvent>> index = logger.iteratorForAppenders();
            while (index.hasNext()) {
                Appender<ILoggingEvent> appender = index.next();
                File folder = findLogFolder(appender);
                if (folder != null) {
                    file = folder;
                }
            }
        }
        return file;
    }

    private static File findLogFolder(Appender<ILoggingEvent> appender) {
        if (appender instanceof FileAppender) {
            // A file name without a directory part has no parent, so it yields null and counts as
            // not found.
            return new File(((FileAppender) appender).getFile()).getParentFile();
        } else if (appender instanceof AsyncAppender) {
            // Asynchronous appenders wrap other appenders; the first wrapped one that gives a
            // folder wins.
            Iterator<Appender<ILoggingEvent>> index = ((AsyncAppender) appender).iteratorForAppenders();
            while (index.hasNext()) {
                File file = findLogFolder(index.next());
                if (file != null) {
                    return file;
                }
            }
        }
        return null;
    }

    private static void openDirectory(File absolutePath) {
        try {
            openFile(absolutePath);
        } catch (IOException e) {
            LOG.error("Can't open logfile folder", e);
        }
    }

    /**
     * Catches every exception, including unchecked ones from Desktop, and only logs it; a null
     * file is ignored.
     */
    public static void openFutureFileSilent(File future) {
        if (future != null) {
            try {
                openFile(future);
            } catch (Exception ex) {
                LOG.error("Cannot open file.", ex);
            }
        }
    }

    public static void openFile(File file) throws IOException {
        // Case-insensitive substring match, e.g. "Linux" selects the command path and any other
        // system uses Desktop.
        if (System.getProperty("os.name").toLowerCase().contains("linux")
                || System.getProperty("os.name").toLowerCase().contains("unix")) {
            String path = file.getPath();
            // Tries the commands in order and stops at the first one reported as started; if none
            // is, the method returns without opening anything or throwing.
            if (runSystemCommand("xdg-open", path)
                    || runSystemCommand("kde-open", path)
                    || runSystemCommand("gnome-open", path)) {
                return;
            }
        } else {
            Desktop.getDesktop().open(file);
        }
    }

    private static boolean runSystemCommand(String... args) {
        try {
            Process p = Runtime.getRuntime().exec(args);
            try {
                // exitValue returns only for a finished process, which counts as failure;
                // IllegalThreadStateException means it is still running, which counts as success,
                // and an IOException from a command that cannot start gives false.
                p.exitValue();
                return false;
            } catch (IllegalThreadStateException e) {
                /* Process is running */
            }
            return true;
        } catch (IOException e) {
            return false;
        }
    }
}
