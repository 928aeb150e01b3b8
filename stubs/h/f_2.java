package h;

import kotlin.TuplesKt;

/**
 * Stand-in for the Kotlin standard library's tuple functions under their short name.
 */
public final class f_2 {
  private f_2() {
  }

  /** first to second */
  public static <A, B> e_2<A, B> a(A first, B second) {
    return new e_2<>(TuplesKt.to(first, second));
  }
}
