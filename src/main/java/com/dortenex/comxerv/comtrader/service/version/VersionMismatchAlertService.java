/*
 * Callback for telling the user that local and backend versions differ.
 */
package com.dortenex.comxerv.comtrader.service.version;

public interface VersionMismatchAlertService {
    void showVersionMismatchWarning(String localVersion, String backendVersion);

    void showVersionMismatchError(String backendVersion);
}
