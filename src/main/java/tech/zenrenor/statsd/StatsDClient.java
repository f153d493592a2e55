/*
 * Records metrics under byte-array names as gauges, counts, timings, histograms, sets and meters,
 * each with any number of Tag values. Most kinds offer both long and double forms, and most also
 * have an overload that takes a sample rate.
 */
package tech.zenrenor.statsd;

public interface StatsDClient {
  void gauge(byte[] name, long value, Tag... tags);

  /**
   * Takes a separate sign character for the value, which StatsD uses to mark a gauge change
   * relative to its current value.
   */
  void gauge(byte[] name, char sign, long value, Tag... tags);

  void gauge(byte[] name, long value, double sampleRate, Tag... tags);

  void gauge(byte[] name, double value, Tag... tags);

  void gauge(byte[] name, char sign, double value, Tag... tags);

  void gauge(byte[] name, double value, double sampleRate, Tag... tags);

  void count(byte[] name, long value, Tag... tags);

  void count(byte[] name, long value, double sampleRate, Tag... tags);

  void count(byte[] name, double value, Tag... tags);

  void count(byte[] name, double value, double sampleRate, Tag... tags);

  void time(byte[] name, long value, Tag... tags);

  void time(byte[] name, long value, double sampleRate, Tag... tags);

  void histogram(byte[] name, long value, Tag... tags);

  void histogram(byte[] name, long value, double sampleRate, Tag... tags);

  void histogram(byte[] name, double value, Tag... tags);

  void histogram(byte[] name, double value, double sampleRate, Tag... tags);

  void set(byte[] name, long value, Tag... tags);

  void set(byte[] name, long value, double sampleRate, Tag... tags);

  void set(byte[] name, double value, Tag... tags);

  void set(byte[] name, double value, double sampleRate, Tag... tags);

  void meter(byte[] name, long value, Tag... tags);

  void meter(byte[] name, double value, Tag... tags);
}
