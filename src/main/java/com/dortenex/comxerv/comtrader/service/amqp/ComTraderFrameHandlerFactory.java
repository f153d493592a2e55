/*
 * Builds the socket under each RabbitMQ frame handler, reaching the broker directly, through an
 * HTTP CONNECT tunnel or through a SOCKS proxy, as the proxy settings choose. create works out the
 * broker host and port, opens and connects the socket on the chosen route, wraps it in TLS when a
 * proxy and SSL are both in use, and passes it to the inherited create(Socket). Any failure closes
 * the partly built socket before the error propagates.
 */
package com.dortenex.comxerv.comtrader.service.amqp;

import com.dortenex.comxerv.comtrader.entities.session.ProxyType;
import com.dortenex.comxerv.comtrader.service.ProxySettings;
import com.dortenex.comxerv.comtrader.util.Util;
import com.rabbitmq.client.Address;
import com.rabbitmq.client.ConnectionFactory;
import com.rabbitmq.client.SocketConfigurator;
import com.rabbitmq.client.impl.FrameHandler;
import com.rabbitmq.client.impl.SocketFrameHandlerFactory;

import java.io.IOException;
import java.net.Authenticator;
import java.net.InetSocketAddress;
import java.net.PasswordAuthentication;
import java.net.Proxy;
import java.net.Socket;

import javax.net.SocketFactory;
import javax.net.ssl.SSLSocketFactory;

import org.apache.http.HttpException;
import org.apache.http.HttpHost;
import org.apache.http.auth.Credentials;
import org.apache.http.auth.UsernamePasswordCredentials;
import org.apache.http.client.config.RequestConfig;
import org.apache.http.impl.client.ProxyClient;
import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class ComTraderFrameHandlerFactory extends SocketFrameHandlerFactory {

    private static final Logger LOG = LoggerFactory.getLogger(ComTraderFrameHandlerFactory.class);

    /**
     * Kept so create can open plain sockets from it and, on the proxy plus SSL path, cast it to
     * SSLSocketFactory to layer TLS.
     */
    private final SocketFactory factory;
    private final ProxySettings proxySettings;

    public ComTraderFrameHandlerFactory(int connectionTimeout,
                                        SocketFactory factory,
                                        SocketConfigurator configurator,
                                        boolean ssl,
                                        ProxySettings proxySettings) {
        super(connectionTimeout, factory, configurator, ssl);
        this.factory = factory;
        this.proxySettings = proxySettings;
    }

    @Override
    public FrameHandler create(Address addr, String connectionName) throws IOException {
        String rabbitHostName = addr.getHost();

        // A port given as -1 falls back to the AMQP default for the transport, e.g. 5671 when ssl
        // is true and 5672 otherwise.
        int rabbitPortNumber = ConnectionFactory.portOrDefault(addr.getPort(), ssl);
        // Set only on the HTTP path, where the tunnel socket comes back already connected to the
        // broker, so the configure and connect step below is skipped.
        boolean connected = false;
        Socket socket = null;
        try {
            if (proxySettings.isProxyDefined()) {
                LOG.info("Set up {} PROXY:{}:{}",
                    proxySettings.getProxyType(),
                    proxySettings.getProxyHostname(),
                    proxySettings.getProxyPortNumber());

                if (ProxyType.HTTP.equals(proxySettings.getProxyType())) {
                    ProxyClient proxyClient = new ProxyClient(
                        RequestConfig.custom().setConnectTimeout(connectionTimeout).build());
                    HttpHost target = new HttpHost(rabbitHostName, rabbitPortNumber);
                    HttpHost proxy = new HttpHost(proxySettings.getProxyHostname(), proxySettings.getProxyPortNumber());
                    
                    Credentials credentials = 
                        new UsernamePasswordCredentials(proxySettings.getProxyUsername(), proxySettings.getProxyPassword());
                    // ProxyClient sends a CONNECT for target through proxy with the credentials
                    // and returns a socket already connected through the tunnel; its protocol
                    // failures surface as HttpException.
                    socket = proxyClient.tunnel(proxy, target, credentials);
                    connected = true;
                } else {
                    InetSocketAddress socketAddress = new InetSocketAddress(proxySettings.getProxyHostname(), proxySettings.getProxyPortNumber());
                    Proxy proxy = new Proxy(Proxy.Type.SOCKS, socketAddress);
                    // The SOCKS socket is created unconnected; connecting it below routes through
                    // the proxy to the broker address.
                    socket = new Socket(proxy);
    
                    if (proxySettings.isProxySecured()) {
                        LOG.info("PROXY is secured");
                        // Sets the JVM-wide default Authenticator, which the SOCKS handshake asks
                        // for the proxy username and password when the socket connects below.
                        Authenticator.setDefault(new Authenticator() {
    
                            @Override
                            protected PasswordAuthentication getPasswordAuthentication() {
                                return new PasswordAuthentication(proxySettings.getProxyUsername(),
                                        proxySettings.getProxyPassword().toCharArray());
                            }
                            
                            @Override
                            protected RequestorType getRequestorType() {
                                return Authenticator.RequestorType.PROXY;
                            }
                        });
                    }
                }
            } else {
                socket = factory.createSocket();
            }

            if (!connected) {
                configurator.configure(socket);
                // The direct socket and the SOCKS socket are both connected here with the
                // configured timeout, after the configurator has applied its options.
                socket.connect(new InetSocketAddress(rabbitHostName, rabbitPortNumber), connectionTimeout);
            }

            if (proxySettings.isProxyDefined() && ssl) {
                LOG.info("Set up layered SSL socket.");
                // Wraps the already connected proxy socket in TLS to the broker host; autoClose
                // true makes closing the TLS socket close the one beneath it. This needs factory
                // to be an SSLSocketFactory whenever ssl is set together with a proxy.
                socket = ((SSLSocketFactory) factory).createSocket(
                    socket,
                    rabbitHostName,
                    rabbitPortNumber,
                    true);
            }
            return create(socket);
        } catch (IOException ioe) {
            Util.closeQuietly(socket);
            throw ioe;
        } catch (HttpException he) {
            Util.closeQuietly(socket);
            throw new IOException(he);
        }
    }
}
