/*
 * Publishes the profile operations and a liveness ping as a SOAP web service bound to SOAP 1.2
 * over HTTP. Each of the four profile operations declares ProfileServiceException as its fault.
 */
package com.dortenex.m7.comtrader.remote.profilestorage.v1;

import com.dortenex.m7.comtrader.remote.common.RemoteService;
import com.dortenex.m7.comtrader.remote.profilestorage.v1.data.Profile;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.ws.BindingType;

@WebService
@BindingType(value = "http://www.w3.org/2003/05/soap/bindings/HTTP/")
public interface RemoteProfileService extends RemoteService {

    /**
     * Lookups address a profile by the pair of client id and profile name.
     */
    @WebMethod
    boolean profileExists(String clientId, String profileName) throws ProfileServiceException;

    @WebMethod
    void createProfile(Profile profile) throws ProfileServiceException;

    @WebMethod
    Profile loadProfile(String clientId, String profileName) throws ProfileServiceException;

    @WebMethod
    void storeProfile(Profile profile) throws ProfileServiceException;

    /**
     * Redeclared from RemoteService so that ping is annotated as an operation of this endpoint.
     */
    @Override
    @WebMethod
    String ping();
}
