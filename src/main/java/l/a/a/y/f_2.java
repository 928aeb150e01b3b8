package l.a.a.y;

import java.io.Serializable;
import java.util.Collections;
import java.util.List;

import l.a.a.r;

/**
 * Rules for a zone; only the fixed-offset form is built here, through f.
 */
public abstract class f_2 {
  f_2() {
  }
  
  /**
   * Fails fast on a null offset, so the fixed form never holds null.
   */
  public static f_2 f(r offset) {
    l.a.a.w.d_2.i(offset, "offset");
    return new a(offset);
  }
  
  public abstract r a(l.a.a.e_2 time);
  
  public abstract d_2 b(l.a.a.g_2 dateTime);
  
  public abstract List<r> c(l.a.a.g_2 dateTime);
  
  public abstract boolean d();
  
  public abstract boolean e(l.a.a.g_2 dateTime, r offset);
  
  /**
   * One offset for every instant, so there is never a transition or a second valid offset.
   */
  static final class a extends f_2 implements Serializable {
    private final r j;
    
    a(r offset) {
      this.j = offset;
    }
    
    @Override
    public r a(l.a.a.e_2 time) {
      return this.j;
    }
    
    @Override
    public d_2 b(l.a.a.g_2 dateTime) {
      // Null: a fixed offset has no transition at any local time.
      return null;
    }
    
    @Override
    public List<r> c(l.a.a.g_2 dateTime) {
      return Collections.singletonList(this.j);
    }
    
    @Override
    public boolean d() {
      return true;
    }
    
    @Override
    public boolean e(l.a.a.g_2 dateTime, r offset) {
      return this.j.equals(offset);
    }
    
    @Override
    public boolean equals(Object other) {
      if (this == other)
        return true; 
      if (other instanceof a)
        return this.j.equals(((a)other).j); 
      // A rule set of the other type equals this one only if it is fixed and gives the same
      // offset.
      if (other instanceof b_2) {
        b_2 rules = (b_2)other;
        return (rules.d() && this.j.equals(rules.a(l.a.a.e_2.l_3)));
      } 
      return false;
    }
    
    @Override
    public int hashCode() {
      return this.j.hashCode() + 31 ^ 1 ^ 1 ^ this.j.hashCode() + 31 ^ 1;
    }
    
    @Override
    public String toString() {
      return "FixedRules:" + this.j;
    }
  }
}
