/*
 * Declares the local contract for storing one log record, failing with LogServiceException.
 */
package com.dortenex.m7.comtrader.remote.log.v1;

import com.dortenex.m7.comtrader.remote.log.v1.data.LogRecord;

public interface LogService {

    void store(LogRecord logRecord) throws LogServiceException;
}
