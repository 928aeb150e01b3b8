package l.a.a;

import java.time.ZoneOffset;

/**
 * Stand-in for the time library's zone offset under its short name, handing on to
 * java.time.ZoneOffset; its string is the offset's id, such as +02:00.
 */
public final class r {
  private final ZoneOffset offset;

  public r(ZoneOffset offset) {
    this.offset = offset;
  }

  @Override
  public boolean equals(Object other) {
    return other instanceof r && this.offset.equals(((r)other).offset);
  }

  @Override
  public int hashCode() {
    return this.offset.hashCode();
  }

  @Override
  public String toString() {
    return this.offset.getId();
  }
}
