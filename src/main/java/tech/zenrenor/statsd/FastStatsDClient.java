package tech.zenrenor.statsd;

import java.math.BigDecimal;
import java.nio.BufferOverflowException;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.concurrent.ThreadLocalRandom;

/**
 * StatsD client that writes each metric straight into a per-thread buffer and hands it to the
 * sender, one packet per call.
 * <p>
 * Line format: {@code prefix.name:value|type[|@sampleRate][|#tag:value,tag:value]} with the types
 * {@code g} (gauge), {@code c} (count), {@code ms} (time), {@code h} (histogram), {@code s} (set)
 * and {@code m} (meter). A sample rate below 1 sends only that fraction of the calls and is
 * written into the line, so the server can scale the values back. Errors never reach the caller;
 * they go to the error handler.
 */
public class FastStatsDClient implements StatsDClient {
  /**
   * Largest packet; fits a single UDP datagram on an Ethernet link without fragmenting.
   */
  private static final int MAX_PACKET_SIZE = 1432;

  private static final byte[] GAUGE = "g".getBytes(StandardCharsets.US_ASCII);
  private static final byte[] COUNT = "c".getBytes(StandardCharsets.US_ASCII);
  private static final byte[] TIME = "ms".getBytes(StandardCharsets.US_ASCII);
  private static final byte[] HISTOGRAM = "h".getBytes(StandardCharsets.US_ASCII);
  private static final byte[] SET = "s".getBytes(StandardCharsets.US_ASCII);
  private static final byte[] METER = "m".getBytes(StandardCharsets.US_ASCII);

  private static final char NO_SIGN = 0;

  private static final ThreadLocal<ByteBuffer> BUFFER =
      ThreadLocal.withInitial(() -> ByteBuffer.allocate(MAX_PACKET_SIZE));

  private final byte[] prefix;
  private final Sender sender;
  private final StatsDClientErrorHandler errorHandler;

  /**
   * @param prefix prefix put before every metric name, separated by a dot; null or empty for none
   * @param sender transport for the packets
   */
  public FastStatsDClient(String prefix, Sender sender) {
    this(prefix, sender, StatsDClientErrorHandler.NO_OP_HANDLER);
  }

  /**
   * @param prefix prefix put before every metric name, separated by a dot; null or empty for none
   * @param sender transport for the packets
   * @param errorHandler receives the errors; null for none
   */
  public FastStatsDClient(String prefix, Sender sender, StatsDClientErrorHandler errorHandler) {
    this.prefix = prefix == null || prefix.isEmpty()
        ? new byte[0]
        : (prefix + ".").getBytes(StandardCharsets.UTF_8);
    this.sender = sender;
    this.errorHandler = errorHandler == null ? StatsDClientErrorHandler.NO_OP_HANDLER : errorHandler;
  }

  @Override
  public void gauge(byte[] name, long value, Tag... tags) {
    send(name, NO_SIGN, value, GAUGE, 1.0, tags);
  }

  @Override
  public void gauge(byte[] name, char sign, long value, Tag... tags) {
    if (isValidSign(sign)) {
      send(name, sign, value, GAUGE, 1.0, tags);
    }
  }

  @Override
  public void gauge(byte[] name, long value, double sampleRate, Tag... tags) {
    send(name, NO_SIGN, value, GAUGE, sampleRate, tags);
  }

  @Override
  public void gauge(byte[] name, double value, Tag... tags) {
    send(name, NO_SIGN, value, GAUGE, 1.0, tags);
  }

  @Override
  public void gauge(byte[] name, char sign, double value, Tag... tags) {
    if (isValidSign(sign)) {
      send(name, sign, value, GAUGE, 1.0, tags);
    }
  }

  @Override
  public void gauge(byte[] name, double value, double sampleRate, Tag... tags) {
    send(name, NO_SIGN, value, GAUGE, sampleRate, tags);
  }

  @Override
  public void count(byte[] name, long value, Tag... tags) {
    send(name, NO_SIGN, value, COUNT, 1.0, tags);
  }

  @Override
  public void count(byte[] name, long value, double sampleRate, Tag... tags) {
    send(name, NO_SIGN, value, COUNT, sampleRate, tags);
  }

  @Override
  public void count(byte[] name, double value, Tag... tags) {
    send(name, NO_SIGN, value, COUNT, 1.0, tags);
  }

  @Override
  public void count(byte[] name, double value, double sampleRate, Tag... tags) {
    send(name, NO_SIGN, value, COUNT, sampleRate, tags);
  }

  @Override
  public void time(byte[] name, long value, Tag... tags) {
    send(name, NO_SIGN, value, TIME, 1.0, tags);
  }

  @Override
  public void time(byte[] name, long value, double sampleRate, Tag... tags) {
    send(name, NO_SIGN, value, TIME, sampleRate, tags);
  }

  @Override
  public void histogram(byte[] name, long value, Tag... tags) {
    send(name, NO_SIGN, value, HISTOGRAM, 1.0, tags);
  }

  @Override
  public void histogram(byte[] name, long value, double sampleRate, Tag... tags) {
    send(name, NO_SIGN, value, HISTOGRAM, sampleRate, tags);
  }

  @Override
  public void histogram(byte[] name, double value, Tag... tags) {
    send(name, NO_SIGN, value, HISTOGRAM, 1.0, tags);
  }

  @Override
  public void histogram(byte[] name, double value, double sampleRate, Tag... tags) {
    send(name, NO_SIGN, value, HISTOGRAM, sampleRate, tags);
  }

  @Override
  public void set(byte[] name, long value, Tag... tags) {
    send(name, NO_SIGN, value, SET, 1.0, tags);
  }

  @Override
  public void set(byte[] name, long value, double sampleRate, Tag... tags) {
    send(name, NO_SIGN, value, SET, sampleRate, tags);
  }

  @Override
  public void set(byte[] name, double value, Tag... tags) {
    send(name, NO_SIGN, value, SET, 1.0, tags);
  }

  @Override
  public void set(byte[] name, double value, double sampleRate, Tag... tags) {
    send(name, NO_SIGN, value, SET, sampleRate, tags);
  }

  @Override
  public void meter(byte[] name, long value, Tag... tags) {
    send(name, NO_SIGN, value, METER, 1.0, tags);
  }

  @Override
  public void meter(byte[] name, double value, Tag... tags) {
    send(name, NO_SIGN, value, METER, 1.0, tags);
  }

  private boolean isValidSign(char sign) {
    if (sign == '+' || sign == '-') {
      return true;
    }
    errorHandler.handle("Invalid gauge sign '%s', expected '+' or '-'", sign);
    return false;
  }

  private static boolean isSampled(double sampleRate) {
    return sampleRate >= 1.0 || ThreadLocalRandom.current().nextDouble() < sampleRate;
  }

  /**
   * With a sign the value is a change of the gauge: '+' adds the value and '-' subtracts it.
   */
  private void send(byte[] name, char sign, long value, byte[] type, double sampleRate, Tag[] tags) {
    if (!isSampled(sampleRate)) {
      return;
    }
    try {
      ByteBuffer buffer = BUFFER.get();
      buffer.clear();
      if (sign == NO_SIGN && type == GAUGE && value < 0) {
        // A leading minus would make the server subtract from the gauge, so it is set to zero first.
        putLine(buffer, name, 0L, type, sampleRate, tags);
        buffer.put((byte) '\n');
      }
      if (sign == NO_SIGN) {
        putLine(buffer, name, value, type, sampleRate, tags);
      } else {
        long delta = sign == '-' ? -value : value;
        putName(buffer, name);
        if (delta >= 0) {
          buffer.put((byte) '+');
        }
        putLong(buffer, delta);
        putSuffix(buffer, type, sampleRate, tags);
      }
      flush(buffer);
    } catch (BufferOverflowException e) {
      errorHandler.handle("Metric %s does not fit into %s bytes", new String(name, StandardCharsets.UTF_8),
          MAX_PACKET_SIZE);
    } catch (RuntimeException e) {
      errorHandler.handle(e);
    }
  }

  private void send(byte[] name, char sign, double value, byte[] type, double sampleRate, Tag[] tags) {
    if (Double.isNaN(value) || Double.isInfinite(value)) {
      errorHandler.handle("Invalid value %s for metric %s", value, new String(name, StandardCharsets.UTF_8));
      return;
    }
    if (!isSampled(sampleRate)) {
      return;
    }
    try {
      ByteBuffer buffer = BUFFER.get();
      buffer.clear();
      if (sign == NO_SIGN && type == GAUGE && value < 0) {
        // A leading minus would make the server subtract from the gauge, so it is set to zero first.
        putLine(buffer, name, 0L, type, sampleRate, tags);
        buffer.put((byte) '\n');
      }
      putName(buffer, name);
      if (sign == NO_SIGN) {
        putDouble(buffer, value);
      } else {
        double delta = sign == '-' ? -value : value;
        if (delta >= 0) {
          buffer.put((byte) '+');
        }
        putDouble(buffer, delta);
      }
      putSuffix(buffer, type, sampleRate, tags);
      flush(buffer);
    } catch (BufferOverflowException e) {
      errorHandler.handle("Metric %s does not fit into %s bytes", new String(name, StandardCharsets.UTF_8),
          MAX_PACKET_SIZE);
    } catch (RuntimeException e) {
      errorHandler.handle(e);
    }
  }

  private void flush(ByteBuffer buffer) {
    buffer.flip();
    sender.send(buffer);
  }

  private void putLine(ByteBuffer buffer, byte[] name, long value, byte[] type, double sampleRate, Tag[] tags) {
    putName(buffer, name);
    putLong(buffer, value);
    putSuffix(buffer, type, sampleRate, tags);
  }

  /**
   * Writes {@code prefix.name:}.
   */
  private void putName(ByteBuffer buffer, byte[] name) {
    buffer.put(prefix);
    putCleaned(buffer, name, true);
    buffer.put((byte) ':');
  }

  /**
   * Writes {@code |type}, then {@code |@rate} when sampled and {@code |#name:value,...} when tagged.
   */
  private static void putSuffix(ByteBuffer buffer, byte[] type, double sampleRate, Tag[] tags) {
    buffer.put((byte) '|').put(type);
    if (sampleRate < 1.0) {
      buffer.put((byte) '|').put((byte) '@');
      putDouble(buffer, sampleRate);
    }
    if (tags == null) {
      return;
    }
    boolean first = true;
    for (Tag tag : tags) {
      if (tag == null) {
        continue;
      }
      buffer.put(first ? (byte) '|' : (byte) ',');
      if (first) {
        buffer.put((byte) '#');
        first = false;
      }
      putCleaned(buffer, tag.getName(), true);
      if (tag.getValue() != null) {
        buffer.put((byte) ':');
        putCleaned(buffer, tag.getValue(), false);
      }
    }
  }

  /**
   * Copies the bytes, replacing the characters that separate the parts of a line by '_': line
   * breaks, '|' and ',' always, and ':' in names, where it would end the name.
   */
  private static void putCleaned(ByteBuffer buffer, byte[] bytes, boolean isName) {
    for (byte b : bytes) {
      if (b == '\n' || b == '\r' || b == '|' || b == ',' || (isName && b == ':')) {
        buffer.put((byte) '_');
      } else {
        buffer.put(b);
      }
    }
  }

  private static void putLong(ByteBuffer buffer, long value) {
    if (value == Long.MIN_VALUE) {
      buffer.put(Long.toString(value).getBytes(StandardCharsets.US_ASCII));
      return;
    }
    if (value < 0) {
      buffer.put((byte) '-');
      value = -value;
    }
    int start = buffer.position();
    do {
      buffer.put((byte) ('0' + (int) (value % 10)));
      value /= 10;
    } while (value != 0);
    // The digits were written lowest first; reverse them in place.
    for (int left = start, right = buffer.position() - 1; left < right; left++, right--) {
      byte digit = buffer.get(left);
      buffer.put(left, buffer.get(right));
      buffer.put(right, digit);
    }
  }

  /**
   * Whole numbers are written without a fraction, all others in plain decimal notation (never with
   * an exponent, which StatsD servers do not parse).
   */
  private static void putDouble(ByteBuffer buffer, double value) {
    if (value == Math.rint(value) && Math.abs(value) < 1e15) {
      putLong(buffer, (long) value);
    } else {
      buffer.put(BigDecimal.valueOf(value).stripTrailingZeros().toPlainString().getBytes(StandardCharsets.US_ASCII));
    }
  }
}
