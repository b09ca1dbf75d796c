// Stand-in for Cling (org.fourthline.cling, not served): the UPnP stack's settings for the Android service, handed on
// to jUPnP's defaults but kept to this machine's loopback network: the loopback interface and address only, SSDP
// multicast sent out of it alone (TTL 0), and the HTTP transport of the JDK (its HttpServer for descriptors and
// control, its HttpClient for requests) in place of jUPnP's Jetty one.
package org.fourthline.cling.android;

import com.sun.net.httpserver.HttpServer;

import org.jupnp.DefaultUpnpServiceConfiguration;
import org.jupnp.model.message.Connection;
import org.jupnp.model.message.StreamRequestMessage;
import org.jupnp.model.message.StreamResponseMessage;
import org.jupnp.model.message.UpnpHeaders;
import org.jupnp.model.message.UpnpMessage;
import org.jupnp.model.message.UpnpResponse;
import org.jupnp.transport.Router;
import org.jupnp.transport.impl.DatagramIOConfigurationImpl;
import org.jupnp.transport.impl.DatagramIOImpl;
import org.jupnp.transport.impl.HttpExchangeUpnpStream;
import org.jupnp.transport.impl.NetworkAddressFactoryImpl;
import org.jupnp.transport.spi.AbstractStreamClientConfiguration;
import org.jupnp.transport.spi.DatagramIO;
import org.jupnp.transport.spi.DatagramProcessor;
import org.jupnp.transport.spi.InitializationException;
import org.jupnp.transport.spi.NetworkAddressFactory;
import org.jupnp.transport.spi.StreamClient;
import org.jupnp.transport.spi.StreamClientConfiguration;
import org.jupnp.transport.spi.StreamServer;
import org.jupnp.transport.spi.StreamServerConfiguration;

import java.io.IOException;
import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.net.http.HttpClient;
import java.net.http.HttpRequest;
import java.net.http.HttpResponse;
import java.time.Duration;
import java.util.List;
import java.util.Map;

public class AndroidUpnpServiceConfiguration extends DefaultUpnpServiceConfiguration {

    public AndroidUpnpServiceConfiguration() {
        super(0, 0, false);
    }

    @Override
    protected NetworkAddressFactory createNetworkAddressFactory(int streamListenPort, int multicastResponsePort) {
        return new NetworkAddressFactoryImpl(streamListenPort, multicastResponsePort) {
            @Override
            protected boolean isUsableNetworkInterface(NetworkInterface iface) throws Exception {
                // Only loopback interfaces pass in this stub, whereas Cling's Android address
                // factory skips loopback and picks the device's network interfaces.
                return iface.isUp() && iface.isLoopback();
            }

            @Override
            protected boolean isUsableAddress(NetworkInterface iface, InetAddress address) {
                return address instanceof Inet4Address && address.isLoopbackAddress();
            }
        };
    }

    @Override
    public DatagramIO createDatagramIO(NetworkAddressFactory networkAddressFactory) {
        // A TTL of 0 keeps multicast on this host, whereas Cling's default datagram configuration
        // sends with a TTL of 4.
        return new DatagramIOImpl(new DatagramIOConfigurationImpl(0, 640)) {
            @Override
            public synchronized void init(InetAddress bindAddress, int bindPort, Router router, DatagramProcessor processor) {
                super.init(bindAddress, bindPort, router, processor);
                try {
                    socket.setNetworkInterface(NetworkInterface.getByInetAddress(bindAddress));
                } catch (SocketException e) {
                    throw new InitializationException("multicast not kept to " + bindAddress, e);
                }
            }
        };
    }

    @Override
    public StreamServer createStreamServer(NetworkAddressFactory networkAddressFactory) {
        // The JDK's HttpServer serves here, whereas Cling's Android configuration serves through
        // Jetty servlets.
        return new LoopbackStreamServer(networkAddressFactory.getStreamListenPort());
    }

    @Override
    public StreamClient createStreamClient() {
        // The JDK's HttpClient sends requests here, whereas Cling's Android configuration uses a
        // Jetty-based stream client.
        return new LoopbackStreamClient(new AbstractStreamClientConfiguration(getSyncProtocolExecutorService()) {
        });
    }

    /** Descriptors, control and eventing served by the JDK's HttpServer, each exchange handed to the router. */
    static class LoopbackStreamServer implements StreamServer<StreamServerConfiguration> {
        private final StreamServerConfiguration configuration;
        private HttpServer server;

        LoopbackStreamServer(int port) {
            configuration = () -> port;
        }

        @Override
        public synchronized void init(InetAddress bindAddress, Router router) {
            try {
                server = HttpServer.create(new InetSocketAddress(bindAddress, configuration.getListenPort()), 0);
            } catch (IOException e) {
                throw new InitializationException("no HTTP server on " + bindAddress, e);
            }
            server.createContext("/", exchange -> router.received(new HttpExchangeUpnpStream(router.getProtocolFactory(), exchange) {
                @Override
                protected Connection createConnection() {
                    return new Connection() {
                        public boolean isOpen() {
                            return true;
                        }

                        public InetAddress getRemoteAddress() {
                            return exchange.getRemoteAddress().getAddress();
                        }

                        public InetAddress getLocalAddress() {
                            return exchange.getLocalAddress().getAddress();
                        }
                    };
                }
            }));
        }

        @Override
        public synchronized int getPort() {
            return server.getAddress().getPort();
        }

        @Override
        public StreamServerConfiguration getConfiguration() {
            return configuration;
        }

        @Override
        public void run() {
            server.start();
        }

        @Override
        public synchronized void stop() {
            server.stop(0);
        }
    }

    /** Requests of any UPnP method (GET, POST, SUBSCRIBE, NOTIFY, ...) sent with the JDK's HttpClient. */
    static class LoopbackStreamClient implements StreamClient<StreamClientConfiguration> {
        private final StreamClientConfiguration configuration;
        private final HttpClient client;

        LoopbackStreamClient(StreamClientConfiguration configuration) {
            this.configuration = configuration;
            client = HttpClient.newBuilder().version(HttpClient.Version.HTTP_1_1)
                    .connectTimeout(Duration.ofSeconds(configuration.getTimeoutSeconds())).build();
        }

        @Override
        public StreamResponseMessage sendRequest(StreamRequestMessage request) throws InterruptedException {
            HttpRequest.Builder builder = HttpRequest.newBuilder(request.getUri())
                    .timeout(Duration.ofSeconds(configuration.getTimeoutSeconds()))
                    .method(request.getOperation().getHttpMethodName(), request.hasBody()
                            ? HttpRequest.BodyPublishers.ofByteArray(request.getBodyBytes())
                            : HttpRequest.BodyPublishers.noBody());
            for (Map.Entry<String, List<String>> header : request.getHeaders().entrySet()) {
                for (String value : header.getValue()) {
                    try {
                        builder.header(header.getKey(), value);
                    } catch (IllegalArgumentException restricted) {
                        // Host, Connection, Content-Length: the client sets them itself
                    }
                }
            }
            try {
                HttpResponse<byte[]> answer = client.send(builder.build(), HttpResponse.BodyHandlers.ofByteArray());
                UpnpResponse.Status status = UpnpResponse.Status.getByStatusCode(answer.statusCode());
                StreamResponseMessage response = new StreamResponseMessage(
                        new UpnpResponse(answer.statusCode(), status != null ? status.getStatusMsg() : ""));
                response.setHeaders(new UpnpHeaders(answer.headers().map()));
                byte[] body = answer.body();
                if (body.length > 0 && response.isContentTypeMissingOrText()) response.setBodyCharacters(body);
                else if (body.length > 0) response.setBody(UpnpMessage.BodyType.BYTES, body);
                return response;
            } catch (IOException | IllegalArgumentException e) {
                return null;
            }
        }

        /**
         * Nothing is shut down in this stub, whereas Cling's stream client stops its HTTP client
         * here.
         */
        @Override
        public void stop() {
        }

        @Override
        public StreamClientConfiguration getConfiguration() {
            return configuration;
        }
    }
}
