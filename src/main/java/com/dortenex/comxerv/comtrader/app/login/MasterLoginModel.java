/*
 * Keeps the master username and password in fields visible across threads, and the connection
 * parameters fixed at construction. The no-argument constructor leaves the parameters absent, so
 * exchange and environment lookups then throw IllegalStateException.
 */
package com.dortenex.comxerv.comtrader.app.login;

import com.dortenex.comxerv.comtrader.entities.session.ConnectionParametersWithFallback;
import com.dortenex.comxerv.comtrader.util.SensitiveData;

import java.util.concurrent.atomic.AtomicReference;

/**
 * Holds the master login credentials and the connection parameters used to perform the login.
 * Replaced or cleared passwords are wiped.
 */
public class MasterLoginModel {

	private volatile String masterUsername;
    private final AtomicReference<char[]> masterPassword = new AtomicReference<>();
	private final ConnectionParametersWithFallback connectionParameters;

    protected MasterLoginModel() {
    	connectionParameters = null;
    }

	public MasterLoginModel(ConnectionParametersWithFallback connectionParameters) {
		this.connectionParameters = connectionParameters;
	}

	public String getExchangeId() {
		return getConnectionParameters().getExchange().getId();
	}

	public String getEnvironmentId() {
		return getConnectionParameters().getEnvironmentId();
	}

	public String getMasterUsername() {
		return masterUsername;
	}

	public void setMasterUsername(String masterUsername) {
		this.masterUsername = masterUsername;
	}

	/**
	 * Returns the stored array itself, so any reference a caller holds is affected when a later
	 * set or clear wipes it.
	 */
	public char[] getMasterPassword() {
		return masterPassword.get();
	}

	public void setMasterPassword(char[] masterPassword) {
		// getAndSet swaps atomically, so concurrent setters each wipe exactly the array they
		// displaced and no array is wiped twice.
		final char[] previous = this.masterPassword.getAndSet(masterPassword);
		SensitiveData.wipe(previous);
	}

	public void clearMasterPassword() {
		// Leaves null behind, so getMasterPassword returns null afterwards.
		SensitiveData.wipe(this.masterPassword.getAndSet(null));
	}

	public ConnectionParametersWithFallback getConnectionParameters() {
		if (connectionParameters == null) {
			throw new IllegalStateException("Connection parameters not available in headless mode.");
		}
		return connectionParameters;
	}
}
