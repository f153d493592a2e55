/*
 * Publishes log storage and a liveness ping as a SOAP web service bound to SOAP 1.2 over HTTP,
 * with storage failures surfacing as LogServiceException.
 */
package com.dortenex.m7.comtrader.remote.log.v1;

import com.dortenex.m7.comtrader.remote.common.RemoteService;
import com.dortenex.m7.comtrader.remote.log.v1.data.LogRecord;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.ws.BindingType;

@WebService
@BindingType(value = "http://www.w3.org/2003/05/soap/bindings/HTTP/")
public interface RemoteLogService extends RemoteService {

    @WebMethod
    void store(LogRecord logRecord) throws LogServiceException;

    /**
     * Redeclared from RemoteService so that ping is annotated as an operation of this endpoint
     * too.
     */
    @Override
    @WebMethod
    String ping();

}
