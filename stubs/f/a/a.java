package f.a;

import io.flutter.embedding.engine.h.c_2;

/**
 * Stand-in for the Flutter injector: d() the one instance, b() its Flutter loader.
 */
public final class a {
  private static final a instance = new a();

  private final c_2 loader = new c_2();

  public static a d() {
    return instance;
  }

  public c_2 b() {
    return this.loader;
  }
}
