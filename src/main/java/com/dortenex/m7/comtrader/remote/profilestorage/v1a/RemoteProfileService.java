/*
 * Web service counterpart of the v1a ProfileService, bound to SOAP 1.2 over HTTP, where each
 * profile operation can fail with the v1 ProfileServiceException.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v1a;

import com.dortenex.m7.comtrader.remote.common.RemoteService;
import com.dortenex.m7.comtrader.remote.profilestorage.v1.ProfileServiceException;
import com.dortenex.m7.comtrader.remote.profilestorage.v1.data.Profile;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.ws.BindingType;

/**
 * Web service interface for the v1 profile data.
 */
@SuppressWarnings("unused")
@WebService
@BindingType(value = "http://www.w3.org/2003/05/soap/bindings/HTTP/")
public interface RemoteProfileService extends RemoteService {

    @WebMethod
    boolean profileExists(String exchangeId, String userName, String environmentId)
            throws ProfileServiceException;

    @WebMethod
    void createProfile(Profile profile) throws ProfileServiceException;

    /**
     * The returned Profile is sent as XML, with its DateTime field converted by the adapter
     * registered for the data package.
     */
    @WebMethod
    Profile loadProfile(String exchangeId, String userName, String environmentId)
            throws ProfileServiceException;

    @WebMethod
    void storeProfile(Profile profile) throws ProfileServiceException;

    /**
     * Redeclared from RemoteService so that ping is exposed as a web method on this endpoint as
     * well.
     */
    @WebMethod
    @Override
    String ping();
}
