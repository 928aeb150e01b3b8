package h.j;

import java.util.List;

import kotlin.collections.CollectionsKt;

/**
 * Stand-in for the Kotlin standard library's collection functions under their short name.
 */
public final class h_2 {
  private h_2() {
  }

  /** toList */
  public static <T> List<T> s(Iterable<? extends T> iterable) {
    return CollectionsKt.toList(iterable);
  }

  /** lastIndex */
  public static <T> int e(List<? extends T> list) {
    return CollectionsKt.getLastIndex(list);
  }
}
