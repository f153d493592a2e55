/*
 * Web service form of ProfileService, published over SOAP 1.2 on HTTP. It offers the same four
 * profile operations, each declaring ProfileServiceException, plus ping from RemoteService.
 * Lookups take exchange id, user name and environment id, while create and store take a whole
 * Profile.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v3;

import com.dortenex.m7.comtrader.remote.common.RemoteService;
import com.dortenex.m7.comtrader.remote.profilestorage.v3.data.Profile;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.ws.BindingType;
import javax.xml.ws.soap.SOAPBinding;

@WebService
@BindingType(value = SOAPBinding.SOAP12HTTP_BINDING)
public interface RemoteProfileService extends RemoteService {
    @WebMethod
    public boolean profileExists(
            String exchangeId,
            String userName,
            String environmentId) throws ProfileServiceException;

    @WebMethod
    public void createProfile(Profile profile) throws ProfileServiceException;

    @WebMethod
    public Profile loadProfile(
            String exchangeId,
            String userName,
            String environmentId) throws ProfileServiceException;

    @WebMethod
    public void storeProfile(Profile profile) throws ProfileServiceException;

    @WebMethod
    public String ping();
}
