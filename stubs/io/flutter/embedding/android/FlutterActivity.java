package io.flutter.embedding.android;

import android.app.Activity;
import android.os.Bundle;

import io.flutter.embedding.engine.FlutterEngine;

/**
 * Stand-in for the Flutter host activity: no Flutter engine runs here. When created it makes a
 * plain engine and hands it to configureFlutterEngine, where the app configures it.
 */
public class FlutterActivity extends Activity {
  private FlutterEngine flutterEngine;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    this.flutterEngine = new FlutterEngine();
    configureFlutterEngine(this.flutterEngine);
  }

  public FlutterEngine getFlutterEngine() {
    return this.flutterEngine;
  }

  /**
   * Empty here, whereas Flutter's registers the generated plugins.
   */
  public void configureFlutterEngine(FlutterEngine flutterEngine) {
  }
}
