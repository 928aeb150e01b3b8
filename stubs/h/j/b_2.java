package h.j;

import kotlin.collections.ArraysKt;

/**
 * Stand-in for the Kotlin standard library's array functions under their short name.
 */
public final class b_2 {
  private b_2() {
  }

  /** asIterable */
  public static <T> Iterable<T> e(T[] array) {
    return ArraysKt.asIterable(array);
  }
}
