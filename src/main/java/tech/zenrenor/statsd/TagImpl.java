package tech.zenrenor.statsd;

import java.util.Objects;

/**
 * Immutable tag; name and value are kept as given, without copying.
 */
public class TagImpl implements Tag {
  private final byte[] name;
  private final byte[] value;

  /**
   * @param name  tag name, not null
   * @param value tag value; null sends the tag name alone
   */
  public TagImpl(byte[] name, byte[] value) {
    this.name = Objects.requireNonNull(name, "name");
    this.value = value;
  }

  @Override
  public byte[] getName() {
    return name;
  }

  @Override
  public byte[] getValue() {
    return value;
  }
}
