package l.a.a;

import java.time.LocalDateTime;

/**
 * Stand-in for the time library's local date-time under its short name, holding a
 * java.time.LocalDateTime; the zone rules only pass it through.
 */
public final class g_2 {
  public final LocalDateTime dateTime;

  public g_2(LocalDateTime dateTime) {
    this.dateTime = dateTime;
  }
}
