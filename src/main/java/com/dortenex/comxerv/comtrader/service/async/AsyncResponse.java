/*
 * Immutable value carrying a server reply's status, client order id, message and error type, with
 * value-based equality over all four fields.
 */
package com.dortenex.comxerv.comtrader.service.async;

import java.util.Objects;

/**
 * Object containing data from server response
 */
public class AsyncResponse {

	private final ResponseStatus status;
	private final String clientOrderId;
	private final String message;
	private final ErrorType errorType;

	public AsyncResponse(ResponseStatus status, String clientOrderId, String message, ErrorType errorType) {
		this.status = status;
		this.clientOrderId = clientOrderId;
		this.message = message;
		this.errorType = errorType;
	}

	/**
	 * Short form: the message becomes empty, and an ERROR status gets GENERAL_TECHNICAL_ERROR
	 * while any other status leaves the error type null.
	 */
	public AsyncResponse(ResponseStatus status, String clientOrderId) {
		this.status = status;
		this.clientOrderId = clientOrderId;
		this.message = "";
		this.errorType = status == ResponseStatus.ERROR ? ErrorType.GENERAL_TECHNICAL_ERROR : null;
	}

	/**
	 * Returns a new instance that differs only in the client order id; the receiver is unchanged.
	 */
	public AsyncResponse copyWithClientOrderId(String clientOrderId) {
		return new AsyncResponse(this.status, clientOrderId, this.message, this.errorType);
	}

	public ResponseStatus getStatus() {
		return status;
	}

	public String getClientOrderId() {
		return clientOrderId;
	}

	public String getMessage() {
		return message;
	}

	public ErrorType getErrorType() {
        return errorType;
    }

	@Override
	public boolean equals(Object o) {
		if (this == o) return true;
		if (o == null || getClass() != o.getClass()) return false;
		AsyncResponse that = (AsyncResponse) o;
		// Enum fields compare by identity; the two strings use Objects.equals, so null matches
		// null.
		return status == that.status &&
				Objects.equals(clientOrderId, that.clientOrderId) &&
				Objects.equals(message, that.message) &&
				errorType == that.errorType;
	}

	@Override
	public int hashCode() {
		return Objects.hash(status, clientOrderId, message, errorType);
	}

	@Override
	public String toString() {
		return "AsyncResponse{" +
				", status=" + status +
				", clientOrderId='" + clientOrderId + '\'' +
				", message='" + message + '\'' +
				", errorType=" + errorType +
				'}';
	}

}
