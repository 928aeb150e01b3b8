/*
 * Checks rules from ZoneRules.of at +02:00: each query answers from that one offset, a null offset
 * fails with a message naming it, and equality holds only against rules fixed at +02:00, whether
 * Fixed or java.time ones.
 */
package l.a.a.y;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.ZoneOffset;
import java.util.Collections;
import org.junit.Test;

public class FixedRulesTest {
  private final ZoneOffset plusTwo = ZoneOffset.ofHours(2);
  /**
   * Any local date-time would do, since Fixed never reads it.
   */
  private final LocalDateTime dateTime = LocalDateTime.of(2026, 3, 29, 2, 30);

  @Test
  public void fixedRulesGiveOneOffsetAndNoTransition() {
    ZoneRules rules = ZoneRules.of(plusTwo);
    // An instant away from the epoch still yields +02:00, since the offset never depends on time.
    assertEquals(plusTwo, rules.getOffset(Instant.parse("2026-07-01T12:00:00Z")));
    assertNull(rules.getTransition(dateTime));
    assertEquals(Collections.singletonList(plusTwo), rules.getValidOffsets(dateTime));
    assertTrue(rules.isFixedOffset());
    assertTrue(rules.isValidOffset(dateTime, plusTwo));
    assertFalse(rules.isValidOffset(dateTime, ZoneOffset.UTC));
    assertEquals("FixedRules:+02:00", rules.toString());
    NullPointerException thrown = assertThrows(NullPointerException.class, () -> ZoneRules.of(null));
    assertTrue(thrown.getMessage().contains("offset"));
  }

  @Test
  public void fixedRulesEqualOnlyRulesFixedAtTheSameOffset() {
    ZoneRules rules = ZoneRules.of(plusTwo);
    assertEquals(rules, ZoneRules.of(ZoneOffset.ofHours(2)));
    assertEquals(rules.hashCode(), ZoneRules.of(ZoneOffset.ofHours(2)).hashCode());
    assertNotEquals(rules, ZoneRules.of(ZoneOffset.UTC));
    // Goes through the branch for java.time rules: ZoneOffset rules are fixed and give +02:00 at
    // the epoch.
    assertEquals(rules, ZoneOffset.ofHours(2).getRules());
    assertNotEquals(rules, ZoneOffset.UTC.getRules());
    // Cairo was at +02:00 at the epoch, but its rules change
    assertNotEquals(rules, ZoneId.of("Africa/Cairo").getRules());
    // A string is neither kind of rules, so equals falls through to false.
    assertNotEquals(rules, "+02:00");
  }
}
