/*
 * Defines zone offset rules and a Fixed subclass that the static factory of builds from one
 * ZoneOffset; of rejects a null offset with a message naming it. Fixed answers every query from
 * its one offset alone: the same offset for any instant, no transition, a one-element list of
 * valid offsets, and validity only for an equal offset. Its equality also accepts a java.time
 * ZoneRules that reports a fixed offset and gives the same offset at the epoch.
 */
package l.a.a.y;

import java.io.Serializable;
import java.time.Instant;
import java.time.LocalDateTime;
import java.time.ZoneOffset;
import java.time.zone.ZoneOffsetTransition;
import java.util.Collections;
import java.util.List;
import java.util.Objects;

/**
 * Rules for a zone; only the fixed-offset form is built here, through of.
 */
public abstract class ZoneRules {
  /**
   * Package-private, so subclasses can only be declared within this package.
   */
  ZoneRules() {
  }
  
  public static ZoneRules of(ZoneOffset offset) {
    Objects.requireNonNull(offset, "offset must not be null");
    return new Fixed(offset);
  }
  
  public abstract ZoneOffset getOffset(Instant instant);
  
  public abstract ZoneOffsetTransition getTransition(LocalDateTime dateTime);
  
  public abstract List<ZoneOffset> getValidOffsets(LocalDateTime dateTime);
  
  public abstract boolean isFixedOffset();
  
  public abstract boolean isValidOffset(LocalDateTime dateTime, ZoneOffset offset);
  
  static final class Fixed extends ZoneRules implements Serializable {
    private final ZoneOffset offset;
    
    Fixed(ZoneOffset offset) {
      this.offset = offset;
    }
    
    @Override
    public ZoneOffset getOffset(Instant instant) {
      return this.offset;
    }
    
    @Override
    public ZoneOffsetTransition getTransition(LocalDateTime dateTime) {
      // A fixed offset never changes, so there is no gap or overlap to report.
      return null;
    }
    
    @Override
    public List<ZoneOffset> getValidOffsets(LocalDateTime dateTime) {
      return Collections.singletonList(this.offset);
    }
    
    @Override
    public boolean isFixedOffset() {
      return true;
    }
    
    @Override
    public boolean isValidOffset(LocalDateTime dateTime, ZoneOffset offset) {
      return this.offset.equals(offset);
    }
    
    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      if (other instanceof Fixed)
        return this.offset.equals(((Fixed)other).offset); 
      if (other instanceof java.time.zone.ZoneRules) {
        java.time.zone.ZoneRules rules = (java.time.zone.ZoneRules)other;
        return (rules.isFixedOffset() && this.offset.equals(rules.getOffset(Instant.EPOCH)));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      // Built only from the offset's hash, so two Fixed rules with equal offsets hash alike.
      return this.offset.hashCode() + 31 ^ 1 ^ 1 ^ this.offset.hashCode() + 31 ^ 1;
    }
    
    @Override
    public String toString() {
      return "FixedRules:" + this.offset;
    }
  }
}
