/*
 * Exposes the client's version string, parsed version, build timestamp and JVM version.
 */
package com.dortenex.comxerv.comtrader.service.version;

public interface VersionService {
    String getComtraderVersion();
    NormalizedVersion getNormalizedComtraderVersion();
    String getComtraderTS();
    Runtime.Version getJavaVersion();
}
