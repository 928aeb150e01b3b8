package l.a.a.w;

import java.util.Objects;

/**
 * Stand-in for the time library's argument checks under their short name.
 */
public final class d_2 {
  private d_2() {
  }

  /** the object; a NullPointerException naming the argument when it is null */
  public static <T> T i(T object, String name) {
    return Objects.requireNonNull(object, name + " must not be null");
  }
}
