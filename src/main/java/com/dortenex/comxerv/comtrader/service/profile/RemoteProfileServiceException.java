/*
 * Unchecked exception carrying a user-facing message for the other remote profile service
 * failures.
 */
package com.dortenex.comxerv.comtrader.service.profile;

public class RemoteProfileServiceException extends RuntimeException {
	public RemoteProfileServiceException(java.lang.String message, Throwable cause){
		super(message, cause);
	}
}
