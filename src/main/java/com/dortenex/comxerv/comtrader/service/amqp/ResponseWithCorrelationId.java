/*
 * Read-only view of a response paired with its correlation metadata.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

public interface ResponseWithCorrelationId {
	public String getCorrelationId();
	public Object getResponse();
	public Long getEventIndex();
	public Long getPmiProcessingTime();
}
