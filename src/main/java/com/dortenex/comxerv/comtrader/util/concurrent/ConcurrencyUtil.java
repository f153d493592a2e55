/*
 * Turns the JVM's thread management bean into readable text: dumpAllThreads asks for every live
 * thread together with the monitors and ownable synchronizers it holds, filters that list, and
 * hands each entry to appendThread. appendThread writes a header line, then the stack with wait
 * and lock lines placed under their frames, then any held synchronizers and a closing blank line.
 * No state is kept between calls, so calls from different threads do not interfere.
 */
package com.dortenex.comxerv.comtrader.util.concurrent;

import java.lang.management.LockInfo;
import java.lang.management.ManagementFactory;
import java.lang.management.MonitorInfo;
import java.lang.management.ThreadInfo;

public final class ConcurrencyUtil {

    private ConcurrencyUtil() {
    }

    /**
     * Returns a full dump of the live threads with their stacks, held monitors and synchronizers.
     *
     * @param nonDaemonOnly whether to dump only the non-daemon threads, i.e. the ones that keep the
     *                      JVM alive
     * @return the dump, one block per thread
     */
    public static String dumpAllThreads(boolean nonDaemonOnly) {
        StringBuilder dump = new StringBuilder();
        // The two true arguments make the bean fill in locked monitors and synchronizers; with
        // false the lock lines written below would stay empty.
        for (ThreadInfo threadInfo : ManagementFactory.getThreadMXBean().dumpAllThreads(true, true)) {
            if (threadInfo == null || (nonDaemonOnly && threadInfo.isDaemon())) {
                continue;
            }
            appendThread(dump, threadInfo);
        }
        return dump.toString();
    }

    private static void appendThread(StringBuilder dump, ThreadInfo threadInfo) {
        dump.append('"').append(threadInfo.getThreadName()).append('"')
                .append(threadInfo.isDaemon() ? " daemon" : "")
                .append(" prio=").append(threadInfo.getPriority())
                .append(" Id=").append(threadInfo.getThreadId())
                .append(' ').append(threadInfo.getThreadState());
        // The lock name is present while the thread blocks or waits on an object; the owner fields
        // are present only when another thread holds that lock.
        if (threadInfo.getLockName() != null) {
            dump.append(" on ").append(threadInfo.getLockName());
        }
        if (threadInfo.getLockOwnerName() != null) {
            dump.append(" owned by \"").append(threadInfo.getLockOwnerName())
                    .append("\" Id=").append(threadInfo.getLockOwnerId());
        }
        if (threadInfo.isSuspended()) {
            dump.append(" (suspended)");
        }
        if (threadInfo.isInNative()) {
            dump.append(" (in native)");
        }
        dump.append('\n');

        StackTraceElement[] stackTrace = threadInfo.getStackTrace();
        MonitorInfo[] lockedMonitors = threadInfo.getLockedMonitors();
        // Frame 0 is the executing frame, so the waiting-on line sits right under it. Each held
        // monitor is printed below the frame whose index equals its locked depth, and a monitor
        // whose depth matches no index is not printed.
        for (int depth = 0; depth < stackTrace.length; depth++) {
            dump.append("\tat ").append(stackTrace[depth]).append('\n');
            if (depth == 0 && threadInfo.getLockInfo() != null) {
                dump.append("\t-  waiting on ").append(threadInfo.getLockInfo()).append('\n');
            }
            for (MonitorInfo monitor : lockedMonitors) {
                if (monitor.getLockedStackDepth() == depth) {
                    dump.append("\t-  locked ").append(monitor).append('\n');
                }
            }
        }

        LockInfo[] lockedSynchronizers = threadInfo.getLockedSynchronizers();
        if (lockedSynchronizers.length > 0) {
            dump.append("\n\tNumber of locked synchronizers = ").append(lockedSynchronizers.length).append('\n');
            for (LockInfo lockInfo : lockedSynchronizers) {
                dump.append("\t- ").append(lockInfo).append('\n');
            }
        }
        dump.append('\n');
    }
}
