package tech.zenrenor.statsd;

import java.io.Closeable;
import java.io.IOException;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.DatagramChannel;
import java.util.Objects;

/**
 * Sends each packet as one UDP datagram on the calling thread.
 */
public class SynchronousSender implements Sender, Closeable {
  private final String host;
  private final int port;
  private final DatagramChannel channel;
  private volatile InetSocketAddress address;

  private SynchronousSender(String host, int port) {
    this.host = host;
    this.port = port;
    this.address = new InetSocketAddress(host, port);
    try {
      this.channel = DatagramChannel.open();
    } catch (IOException e) {
      throw new UncheckedIOException("Cannot open UDP channel for " + host + ":" + port, e);
    }
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Sends the remaining bytes of the buffer. A host that could not be resolved before is resolved
   * again, so a name server that was unavailable at start does not disable sending for good.
   *
   * @throws UncheckedIOException if the datagram cannot be sent
   */
  @Override
  public void send(ByteBuffer buffer) {
    InetSocketAddress target = address;
    if (target.isUnresolved()) {
      target = new InetSocketAddress(host, port);
      address = target;
      if (target.isUnresolved()) {
        throw new UncheckedIOException(new IOException("Cannot resolve StatsD host " + host));
      }
    }
    try {
      channel.send(buffer, target);
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  @Override
  public void close() {
    try {
      channel.close();
    } catch (IOException e) {
      throw new UncheckedIOException(e);
    }
  }

  public static class Builder {
    private String host;
    private int port;

    private Builder() {
    }

    public Builder withHostAndPort(String host, int port) {
      this.host = host;
      this.port = port;
      return this;
    }

    /**
     * @throws NullPointerException     if no host was given
     * @throws IllegalArgumentException if the port is outside 0-65535
     */
    public SynchronousSender build() {
      Objects.requireNonNull(host, "StatsD host");
      return new SynchronousSender(host, port);
    }
  }
}
