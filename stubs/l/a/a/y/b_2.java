package l.a.a.y;

import java.time.zone.ZoneRules;

import l.a.a.e_2;
import l.a.a.r;

/**
 * Stand-in for the time library's standard (region) zone rules under their short name, handing
 * on to java.time.zone.ZoneRules.
 */
public final class b_2 {
  private final ZoneRules rules;

  public b_2(ZoneRules rules) {
    this.rules = rules;
  }

  /** whether the rules are a fixed offset */
  public boolean d() {
    return this.rules.isFixedOffset();
  }

  /** the offset at that instant */
  public r a(e_2 instant) {
    return new r(this.rules.getOffset(instant.instant));
  }
}
