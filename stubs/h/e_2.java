package h;

/**
 * Stand-in for the Kotlin standard library's pair under its short name: holds a kotlin.Pair,
 * c() the first value, d() the second.
 */
public final class e_2<A, B> {
  private final kotlin.Pair<A, B> pair;

  e_2(kotlin.Pair<A, B> pair) {
    this.pair = pair;
  }

  public final A c() {
    return this.pair.getFirst();
  }

  public final B d() {
    return this.pair.getSecond();
  }
}
