package io.flutter.plugins;

import io.flutter.embedding.engine.b_2;

/**
 * Registers the app's Flutter plugins with an engine.
 */
public final class GeneratedPluginRegistrant {
  public static void registerWith(b_2 flutterEngine) {
    flutterEngine.getPlugins().add(new es.antonborri.home_widget.HomeWidgetPlugin());
  }
}
