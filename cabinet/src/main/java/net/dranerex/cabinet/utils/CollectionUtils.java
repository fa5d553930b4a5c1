package net.dranerex.cabinet.utils;

import java.util.Collections;
import java.util.Map;

/**
 * Collection helpers.
 *
 */
public final class CollectionUtils {

  private CollectionUtils() {
  }

  /**
   * A map of one entry. The value may be null.
   */
  public static <K, V> Map<K, V> mapOf(K key, V value) {
    return Collections.singletonMap(key, value);
  }
}
