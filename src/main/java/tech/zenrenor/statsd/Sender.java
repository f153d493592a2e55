/*
 * Hands a buffer of outgoing bytes to a transport chosen by each implementation.
 */
package tech.zenrenor.statsd;

import java.nio.ByteBuffer;

public interface Sender {
  void send(ByteBuffer buffer);
}
