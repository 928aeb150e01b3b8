package l.a.a;

import java.time.Instant;

/**
 * Stand-in for the time library's instant under its short name, holding a java.time.Instant;
 * l_3 is the epoch.
 */
public final class e_2 {
  public static final e_2 l_3 = new e_2(Instant.EPOCH);

  public final Instant instant;

  public e_2(Instant instant) {
    this.instant = instant;
  }
}
