/*
 * Receives client errors either as exceptions or as a format string with arguments.
 */
package tech.zenrenor.statsd;

public interface StatsDClientErrorHandler {

  /**
   * Shared handler that ignores both kinds of error.
   */
  StatsDClientErrorHandler NO_OP_HANDLER = new StatsDClientErrorHandler() {
    @Override public void handle(Exception e) {
    }

    @Override
    public void handle(String errorFormat, Object... args) {
    }
  };

  void handle(Exception exception);

  void handle(String errorFormat, Object... args);
}
