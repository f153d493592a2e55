package com.dortenex.comxerv.comtrader.jfx.components.filter;

import java.util.Collection;

/**
 * An object that provides an API to append multiple items at a time.
 *
 * @param <T> The type of item that is appended.
 */
public interface BulkAppender<T> {

  /**
   * Appends multiple items at once.
   *
   * @param items The items to append.
   */
  void bulkAppend(Collection<? extends T> items);
}
