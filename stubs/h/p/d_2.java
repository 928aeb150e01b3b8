package h.p;

import java.util.List;

import kotlin.text.StringsKt;

/**
 * Stand-in for the Kotlin standard library's text functions under their short name. As in
 * Kotlin's default-argument calls, a bit set in mask leaves that argument at its default.
 */
public final class d_2 {
  private d_2() {
  }

  /** contains; bit 2 of mask: ignoreCase false */
  public static boolean l(CharSequence text, CharSequence other, boolean ignoreCase, int mask, Object unused) {
    return StringsKt.contains(text, other, (mask & 2) == 0 && ignoreCase);
  }

  /** split; bit 2 of mask: ignoreCase false, bit 4: limit 0 */
  public static List<String> F(CharSequence text, String[] delimiters, boolean ignoreCase, int limit, int mask, Object unused) {
    return StringsKt.split(text, delimiters, (mask & 2) == 0 && ignoreCase, (mask & 4) == 0 ? limit : 0);
  }
}
