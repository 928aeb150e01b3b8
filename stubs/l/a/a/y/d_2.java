package l.a.a.y;

import java.time.zone.ZoneOffsetTransition;

/**
 * Stand-in for the time library's offset transition under its short name, holding a
 * java.time.zone.ZoneOffsetTransition; the zone rules only return it.
 */
public final class d_2 {
  public final ZoneOffsetTransition transition;

  public d_2(ZoneOffsetTransition transition) {
    this.transition = transition;
  }
}
