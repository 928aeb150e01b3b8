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
import l.a.a.e_2;
import l.a.a.g_2;
import l.a.a.r;
import org.junit.Test;

public class FixedRulesTest {
  private final r plusTwo = new r(ZoneOffset.ofHours(2));
  private final g_2 dateTime = new g_2(LocalDateTime.of(2026, 3, 29, 2, 30));

  @Test
  public void fixedRulesGiveOneOffsetAndNoTransition() {
    f_2 rules = f_2.f(plusTwo);
    assertEquals(plusTwo, rules.a(new e_2(Instant.parse("2026-07-01T12:00:00Z"))));
    assertNull(rules.b(dateTime));
    assertEquals(Collections.singletonList(plusTwo), rules.c(dateTime));
    assertTrue(rules.d());
    assertTrue(rules.e(dateTime, plusTwo));
    assertFalse(rules.e(dateTime, new r(ZoneOffset.UTC)));
    assertEquals("FixedRules:+02:00", rules.toString());
    NullPointerException thrown = assertThrows(NullPointerException.class, () -> f_2.f(null));
    assertTrue(thrown.getMessage().contains("offset"));
  }

  @Test
  public void fixedRulesEqualOnlyRulesFixedAtTheSameOffset() {
    f_2 rules = f_2.f(plusTwo);
    assertEquals(rules, f_2.f(new r(ZoneOffset.ofHours(2))));
    assertEquals(rules.hashCode(), f_2.f(new r(ZoneOffset.ofHours(2))).hashCode());
    assertNotEquals(rules, f_2.f(new r(ZoneOffset.UTC)));
    assertEquals(rules, new b_2(ZoneOffset.ofHours(2).getRules()));
    assertNotEquals(rules, new b_2(ZoneOffset.UTC.getRules()));
    // Cairo was at +02:00 at the epoch, but its rules change
    assertNotEquals(rules, new b_2(ZoneId.of("Africa/Cairo").getRules()));
    assertNotEquals(rules, "+02:00");
  }
}
