/*
 * Stand-in for the exchange operator's web pages that the client opens in the system browser (test code, not part of
 * the client): the documentation (application property deploymentUrl + "/documentation/", opened by F1), the customer
 * portal (customerPortalUrl, linked from the version dialogs) and the change / forgotten password page
 * (connectionParameters changePasswordHost, opened from the login window). Plain HTML, served beside the SOAP services.
 */
package com.dortenex.comxerv.standin.remote;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Path;

import javax.servlet.http.HttpServletRequest;
import javax.servlet.http.HttpServletResponse;

import org.eclipse.jetty.server.Handler;
import org.eclipse.jetty.server.Request;
import org.eclipse.jetty.server.handler.AbstractHandler;
import org.eclipse.jetty.server.handler.ContextHandler;
import org.eclipse.jetty.server.handler.ContextHandlerCollection;

final class StaticPages {

    private StaticPages() {
    }

    static Handler createHandler(Path configFile) {
        String config = escape(configFile.toString());
        return new ContextHandlerCollection(
                page("/documentation", "Trading client documentation (stand-in)", """
                        <p>This local stand-in replaces the exchange's online documentation. The client opens it with F1
                        (application property <code>deploymentUrl</code> followed by <code>/documentation/</code>).</p>
                        <h2>Local test exchange</h2>
                        <ul>
                          <li>Trading messages: RabbitMQ on 127.0.0.1:5672, virtual host <code>comtrader</code>,
                              served by the exchange stand-in.</li>
                          <li>Remote profile storage: <code>/services/RemoteProfileServiceV3</code> (SOAP 1.2).</li>
                          <li>Performance statistics upload: <code>/services/RemoteLogServiceV2</code> (SOAP 1.2).</li>
                          <li>Users and passwords: <code>%s</code> (keys <code>user.&lt;LOGIN&gt;.password</code>).</li>
                        </ul>
                        <p>See also the <a href="/portal/">customer portal</a> and the
                        <a href="/password/">password page</a>.</p>
                        """.formatted(config)),
                page("/portal", "Customer portal (stand-in)", """
                        <p>This local stand-in replaces the exchange's customer portal, which the client links from
                        its version warning and version error dialogs (application property
                        <code>customerPortalUrl</code>).</p>
                        <p>No client downloads are offered here: build and start the client from the project tree.
                        The client version the exchange expects is answered by the exchange stand-in.</p>
                        <p><a href="/documentation/">Documentation</a></p>
                        """),
                page("/password", "Change or forgotten password (stand-in)", """
                        <p>This local stand-in replaces the exchange's password page, which the login window opens
                        (connection parameter <code>changePasswordHost</code>).</p>
                        <p>Passwords of the test exchange are set in <code>%s</code>
                        as <code>user.&lt;LOGIN&gt;.password</code>. After changing one, provision the broker again
                        (<code>bash stubs/broker.sh start</code>) and restart the exchange and remote services
                        stand-ins.</p>
                        <p><a href="/documentation/">Documentation</a></p>
                        """.formatted(config)));
    }

    private static ContextHandler page(String contextPath, String title, String body) {
        byte[] html = ("<!DOCTYPE html>\n<html lang=\"en\">\n<head><meta charset=\"UTF-8\"><title>" + title
                + "</title></head>\n<body>\n<h1>" + title + "</h1>\n" + body + "</body>\n</html>\n")
                .getBytes(StandardCharsets.UTF_8);
        ContextHandler context = new ContextHandler(contextPath);
        context.setHandler(new AbstractHandler() {
            @Override
            public void handle(String target, Request baseRequest, HttpServletRequest request,
                    HttpServletResponse response) throws IOException {
                // Only the page itself; anything below it is left to Jetty's 404.
                if (!"/".equals(target)) {
                    return;
                }
                baseRequest.setHandled(true);
                if (!"GET".equals(request.getMethod()) && !"HEAD".equals(request.getMethod())) {
                    response.setHeader("Allow", "GET, HEAD");
                    response.sendError(HttpServletResponse.SC_METHOD_NOT_ALLOWED);
                    return;
                }
                response.setStatus(HttpServletResponse.SC_OK);
                response.setContentType("text/html;charset=UTF-8");
                response.setContentLength(html.length);
                if ("GET".equals(request.getMethod())) {
                    response.getOutputStream().write(html);
                }
            }
        });
        return context;
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;").replace("\"", "&quot;");
    }
}
