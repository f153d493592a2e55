/*
 * Web service form of the log store, published as a SOAP 1.2 over HTTP endpoint through JAX-WS
 * annotations. It offers the same store operation as LogService, plus the ping operation inherited
 * from RemoteService.
 */
package com.dortenex.m7.comtrader.remote.log.v2;

import com.dortenex.m7.comtrader.remote.common.RemoteService;
import com.dortenex.m7.comtrader.remote.log.v2.data.Client;
import com.dortenex.m7.comtrader.remote.log.v2.data.RequestDuration;

import java.util.List;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.ws.BindingType;
import javax.xml.ws.soap.SOAPBinding;

@WebService
@BindingType(value = SOAPBinding.SOAP12HTTP_BINDING)
public interface RemoteLogService extends RemoteService {
    @WebMethod
    public void store(Client backOfficeClient, List<RequestDuration> requestDuration) throws LogServiceException;

    @WebMethod
    public String ping();
}
