package io.flutter;

import io.flutter.embedding.engine.loader.FlutterLoader;

/**
 * Stand-in for the Flutter injector: the one instance and its Flutter loader.
 */
public final class FlutterInjector {
  private static final FlutterInjector instance = new FlutterInjector();

  private final FlutterLoader loader = new FlutterLoader();

  public static FlutterInjector instance() {
    return instance;
  }

  public FlutterLoader flutterLoader() {
    return this.loader;
  }
}
