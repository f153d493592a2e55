/*
 * A tag as a name and a value, both given as raw bytes.
 */
package tech.zenrenor.statsd;

public interface Tag {
  byte[] getName();

  byte[] getValue();
}
