/*
 * Unchecked exception that the remote profile proxy returns when the profile store answers with
 * HTTP 401.
 */
package com.dortenex.comxerv.comtrader.service.profile;

public class ProfileServiceAuthenticationException extends RuntimeException {
	public ProfileServiceAuthenticationException(java.lang.String message, Throwable cause){
		super(message, cause);
	}
}
