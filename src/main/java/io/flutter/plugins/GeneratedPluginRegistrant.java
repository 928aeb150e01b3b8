package io.flutter.plugins;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Registers the app's Flutter plugins with an engine.
 */
public final class GeneratedPluginRegistrant {
  /**
   * MainActivityTest reads the plugin at index 0, so this must stay first.
   */
  public static void registerWith(FlutterEngine flutterEngine) {
    flutterEngine.getPlugins().add(new es.antonborri.home_widget.HomeWidgetPlugin());
  }
}
