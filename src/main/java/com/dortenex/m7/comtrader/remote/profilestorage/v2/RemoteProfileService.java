package com.dortenex.m7.comtrader.remote.profilestorage.v2;

import com.dortenex.m7.comtrader.remote.common.RemoteService;
import com.dortenex.m7.comtrader.remote.profilestorage.v2.data.Profile;

import javax.jws.WebMethod;
import javax.jws.WebService;
import javax.xml.ws.BindingType;

/**
 * This is a web service interface for the {@link ProfileService} interface. The methods are
 * analogous except the addition of {@link ProfileServiceException}. For more info regarding the behavior
 * and semantics, refer to {@link ProfileService}.
 */
@WebService
@BindingType(value = "http://www.w3.org/2003/05/soap/bindings/HTTP/")
public interface RemoteProfileService extends RemoteService {

    @WebMethod
    boolean profileExists(String exchangeId, String userName)
            throws ProfileServiceException;

    @WebMethod
    void createProfile(Profile profile) throws ProfileServiceException;

    @WebMethod
    Profile loadProfile(String exchangeId, String userName)
            throws ProfileServiceException;

    @WebMethod
    void storeProfile(Profile profile) throws ProfileServiceException;

    @WebMethod
    @Override
    String ping();
}
