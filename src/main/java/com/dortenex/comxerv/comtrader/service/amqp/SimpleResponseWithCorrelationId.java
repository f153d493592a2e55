/*
 * Immutable holder of a response and its correlation id. Event index and processing time are
 * optional and set only through the four-argument constructor.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

public class SimpleResponseWithCorrelationId implements ResponseWithCorrelationId {
	private final String correlationId;
	private final Object response;
	private final Long eventIndex;
	private final Long pmiProcessingTime;

	/**
	 * Leaves event index and processing time null, which is what callers of the getters then
	 * receive.
	 */
	public SimpleResponseWithCorrelationId(Object response, String correlationId) {
		this.correlationId = correlationId;
		this.response = response;
		this.eventIndex = null;
		this.pmiProcessingTime = null;
	}

	public SimpleResponseWithCorrelationId(Object response, String correlationId, Long eventIndex, Long pmiProcessingTime) {
		this.correlationId = correlationId;
		this.response = response;
		this.eventIndex = eventIndex;
		this.pmiProcessingTime = pmiProcessingTime;
	}

	@Override
	public String getCorrelationId() {
		return correlationId;
	}

	@Override
	public Object getResponse() {
		return response;
	}

	@Override
	public Long getEventIndex() {
		return eventIndex;
	}

	@Override
	public Long getPmiProcessingTime() {
		return pmiProcessingTime;
	}
}
