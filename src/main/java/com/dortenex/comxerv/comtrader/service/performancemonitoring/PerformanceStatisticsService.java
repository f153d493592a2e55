package com.dortenex.comxerv.comtrader.service.performancemonitoring;

public interface PerformanceStatisticsService {

    /**
     * Record sent request
     *
     * @param correlationId correlation id ({@code null} denotes incorrectly formatted request)
     * @param request sent request protocol buffer
     */
    void recordRequest(String correlationId, Object request);

    /**
     * Record received response
     *
     * @param correlationId correlation id ({@code null} denotes server initiated operation)
     * @param response received response protocol buffer
     * @param pmiProcessingTime pmi processing time
     */
    void recordResponse(String correlationId, Object response, Long pmiProcessingTime);

    /**
     * Record received notification
     *
     * @param correlationId correlation id ({@code null} denotes server initiated operation)
     * @param eventIndex event index ({@code null} denotes server initiated operation)
     * @param broadcast received response protocol buffer
     */
    void recordBroadcast(String correlationId, Long eventIndex, Object broadcast);
}
