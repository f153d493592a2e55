/*
 * Stand-in for the HTTP Basic authentication in front of the exchange's remote SOAP services (test code, not part of
 * the client). Credentials are the exchange stand-in's users; anything else is answered with HTTP 401, which the
 * client's CXF conduit turns into the HTTPException(401) that RemoteProfileServiceProxy reports as an authentication
 * error.
 */
package com.dortenex.comxerv.standin.remote;

import java.io.IOException;

import javax.servlet.http.HttpServletResponse;

import org.apache.cxf.configuration.security.AuthorizationPolicy;
import org.apache.cxf.interceptor.Fault;
import org.apache.cxf.message.Message;
import org.apache.cxf.phase.AbstractPhaseInterceptor;
import org.apache.cxf.phase.Phase;
import org.apache.cxf.transport.http.AbstractHTTPDestination;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

final class BasicAuthInterceptor extends AbstractPhaseInterceptor<Message> {

    private static final Logger LOG = LoggerFactory.getLogger(BasicAuthInterceptor.class);

    private static final String REALM = "Basic realm=\"remote services stand-in\"";

    private final StandInUsers users;

    BasicAuthInterceptor(StandInUsers users) {
        super(Phase.RECEIVE);
        this.users = users;
    }

    @Override
    public void handleMessage(Message message) {
        AuthorizationPolicy policy = message.get(AuthorizationPolicy.class);
        if (policy != null && "Basic".equals(policy.getAuthorizationType())
                && users.checkPassword(policy.getUserName(), policy.getPassword())) {
            return;
        }
        LOG.warn("Rejected {} for {}: {}", message.get(Message.REQUEST_URI),
                policy == null ? "a request without credentials" : "user " + policy.getUserName(),
                policy == null ? "no Basic credentials" : "unknown user or wrong password");

        HttpServletResponse response = (HttpServletResponse) message.get(AbstractHTTPDestination.HTTP_RESPONSE);
        response.setStatus(HttpServletResponse.SC_UNAUTHORIZED);
        response.setHeader("WWW-Authenticate", REALM);
        response.setContentLength(0);
        try {
            response.flushBuffer();
        } catch (IOException e) {
            throw new Fault(e);
        }
        message.getInterceptorChain().abort();
    }
}
