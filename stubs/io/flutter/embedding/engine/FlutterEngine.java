package io.flutter.embedding.engine;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for the Flutter engine: runs no Dart, only holds the plugins registered with it.
 */
public class FlutterEngine {
  private final List<Object> plugins = new ArrayList<>();

  /**
   * A plain list here, whereas Flutter's returns a PluginRegistry.
   */
  public List<Object> getPlugins() {
    return this.plugins;
  }
}
